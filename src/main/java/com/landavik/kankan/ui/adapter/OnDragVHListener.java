/*
 * Two callbacks: one when an item is selected and one when it finishes.
 */
package com.landavik.kankan.ui.adapter;

public interface OnDragVHListener {

    void onItemSelected();
    void onItemFinish();

}
