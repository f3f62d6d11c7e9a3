/*
 * Binder for rows without images: it adds nothing to BaseNewsHolder, so only the tag, title,
 * price, payout and click handling are bound.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsNoImageBean;

public class NewsNoImageHolder extends BaseNewsHolder<NewsNoImageBean> {
    @Override
    public void init(NewsNoImageBean newsNoImageBean, BaseViewHolder holder, Context context) {
        super.init(newsNoImageBean, holder, context);
    }
}
