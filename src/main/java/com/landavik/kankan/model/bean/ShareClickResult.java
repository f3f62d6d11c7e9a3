package com.landavik.kankan.model.bean;

/**
 * Result of a share-click report; the caller reads nothing from it.
 */
public class ShareClickResult {
}
