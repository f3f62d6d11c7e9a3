/*
 * Plain holder of the server's version code and update link, read only through getters.
 */
package com.landavik.kankan.net.bean;

/**
 * The app's current version code on the server and the link of its update file.
 */
public class VersionBean {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
