/*
 * Holds the news and video channel tab lists; there are no setters, so only field-level filling
 * sets them.
 */
package com.landavik.kankan.net.bean.news;

import java.util.List;

public class ResHomeTabs {
    List<HomeTabBean> news_channels;
    List<HomeTabBean> video_channels;

    public List<HomeTabBean> getNews_channels() {
        return news_channels;
    }

    public List<HomeTabBean> getVideo_channels() {
        return video_channels;
    }
}
