/*
 * Converts a feed of HomeInfoBean items into typed entries for a multi-type list. filterData keeps
 * feed order, sends news items to getNews, which picks a layout by picture count, wraps video
 * items directly and drops anything else.
 */
package com.landavik.kankan.presenter.news;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.MyApplication;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsNoImageBean;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsRightImageBean;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsThreeImageBean;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsVideoBean;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoFlowPresenter {
    public NewsInfoFlowPresenter() {
    }

    /**
     * 各数据类型的实体化，
     * 外面的数据可以根据不同的类型定义不同的数据结构
     */
    public List<MultiItemEntity> filterData(List<HomeInfoBean> list) {
        List<MultiItemEntity> mLatestItemBeans = new ArrayList<>();
        // A null feed yields an empty list rather than null.
        if (list != null) {
            for (HomeInfoBean homeInfoBean : list) {
                // News is checked first, so an item reporting both types becomes a news entry.
                if (homeInfoBean.isNews()) {
                    mLatestItemBeans.add(getNews(homeInfoBean));
                } else if (homeInfoBean.isVideo()) {
                    mLatestItemBeans.add(getVideo(homeInfoBean));
                }
            }
        }
        return mLatestItemBeans;
    }

    private MultiItemEntity getVideo(HomeInfoBean homeInfoBean) {
        return new NewsVideoBean(homeInfoBean);
    }

    private MultiItemEntity getNews(HomeInfoBean homeInfoBean) {
        MultiItemEntity multiItemEntity;
        /*3图*/
        if (homeInfoBean.picList != null && homeInfoBean.picList.size() > 2) {
            multiItemEntity = new NewsThreeImageBean(homeInfoBean);
            /*1-2图*/
        } else if (homeInfoBean.picList != null && homeInfoBean.picList.size() > 0) {
            multiItemEntity = new NewsRightImageBean(homeInfoBean);
        } else {
            /*无图*/
            multiItemEntity = new NewsNoImageBean(homeInfoBean);
        }
        return multiItemEntity;
    }

    public void destory() {
    }

    public Context getContext() {
        return MyApplication.mContext;
    }
}
