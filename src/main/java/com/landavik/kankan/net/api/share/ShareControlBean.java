/*
 * Plain holder for the share-control reply that ApiShareControll requests. It holds a parameter
 * key, its value and a description as public strings.
 */
package com.landavik.kankan.net.api.share;

public class ShareControlBean {
    public String paramKey;
    public String paramValue;
    public String paramDesc;
}
