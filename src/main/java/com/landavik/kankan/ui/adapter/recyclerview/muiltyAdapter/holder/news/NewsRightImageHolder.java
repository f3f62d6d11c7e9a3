/*
 * Binds the shared news fields through BaseNewsHolder first, then loads the first entry of picList
 * into iv_news_img.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsRightImageBean;
import com.landavik.kankan.utils.ImageUtils;

public class NewsRightImageHolder extends BaseNewsHolder<NewsRightImageBean> {
    @Override
    public void init(NewsRightImageBean newsRightImageBean, BaseViewHolder holder, Context context) {
        super.init(newsRightImageBean, holder, context);
        // picList must be non-null and hold at least one entry; otherwise get(0) throws while
        // binding.
        ImageUtils.loadImage(context, newsRightImageBean.getHomeInfoBean().picList.get(0).contentPic, (ImageView) holder.getView(R.id.iv_news_img));
    }
}
