/*
 * Declares an empty class with no fields or methods.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base;

public class BaseAdsAdapter {

}
