/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.landavik.kankan.net.bean.user;

public class ResTask {
}
