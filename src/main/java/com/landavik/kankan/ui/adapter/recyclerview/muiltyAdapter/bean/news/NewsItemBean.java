/*
 * Abstract list item that wraps the HomeInfoBean given at construction; subclasses supply
 * getItemType, and holders read the wrapped bean through getHomeInfoBean.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.net.bean.news.HomeInfoBean;

public abstract class NewsItemBean implements MultiItemEntity {
    HomeInfoBean mHomeInfoBean;

    public NewsItemBean(HomeInfoBean homeInfoBean) {
        mHomeInfoBean = homeInfoBean;
    }

    public HomeInfoBean getHomeInfoBean() {
        return mHomeInfoBean;
    }
}
