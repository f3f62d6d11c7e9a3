/*
 * Holds the preview for a share: a title, a description, a picture, a URL and a numeric share
 * record id. The getters and setters copy values with no checks, so strings that are never set
 * stay null and the id stays 0.
 */
package com.landavik.kankan.net.bean;

public class ResSharePreView {
    private String share_description;
    private String share_picture;
    private int share_record_id;
    private String share_title;
    private String share_url;

    public String getShare_description() {
        return share_description;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    public String getShare_picture() {
        return share_picture;
    }

    public void setShare_picture(String share_picture) {
        this.share_picture = share_picture;
    }

    public int getShare_record_id() {
        return share_record_id;
    }

    public void setShare_record_id(int share_record_id) {
        this.share_record_id = share_record_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
