/*
 * One column: id and name come from the server, and itemtype and channelType are set on the
 * client. Being Serializable, a column can be written out whole with both client fields.
 */
package com.landavik.kankan.net.bean.news;

import java.io.Serializable;

/**
 * A news or video column. itemtype and channelType are set on the client for the channel menu and
 * kept with the column when it is stored.
 */
public class HomeTabBean implements Serializable {
    private int id;
    private String name;
    private int itemtype;
    private int channelType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * NewAdapter.TYPE_MY here is what MenuTabPresenter counts as selected.
     */
    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
