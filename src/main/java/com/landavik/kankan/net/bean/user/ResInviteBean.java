/*
 * Holds one string, yqurl, behind a plain getter and setter.
 */
package com.landavik.kankan.net.bean.user;

public class ResInviteBean {

    private String yqurl;

    public String getYqurl() {
        return yqurl;
    }

    public void setYqurl(String yqurl) {
        this.yqurl = yqurl;
    }
}
