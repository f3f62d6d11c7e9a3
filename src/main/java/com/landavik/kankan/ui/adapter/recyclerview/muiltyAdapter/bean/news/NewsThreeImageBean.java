/*
 * News item whose item type is the hash code of NewsThreeImageHolder's Class object, an identity
 * value that can change between process runs and so cannot be stored.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsThreeImageHolder;

public class NewsThreeImageBean extends NewsItemBean {

    public NewsThreeImageBean(HomeInfoBean homeInfoBean) {
        super(homeInfoBean);
    }

    @Override
    public int getItemType() {
        return NewsThreeImageHolder.class.hashCode();
    }
}
