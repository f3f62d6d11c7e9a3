/*
 * Binds the shared news fields first, then loads the first three entries of picList into iv_img1,
 * iv_img2 and iv_img3, in that order.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsThreeImageBean;
import com.landavik.kankan.utils.ImageUtils;

public class NewsThreeImageHolder extends BaseNewsHolder<NewsThreeImageBean> {

    @Override
    public void init(NewsThreeImageBean newsThreeImageBean, BaseViewHolder holder, Context context) {
        super.init(newsThreeImageBean, holder, context);
        // picList must hold at least three entries. With only two, the first two images load, then
        // get(2) throws and iv_img3 keeps whatever it showed before.
        ImageUtils.loadImage(context, newsThreeImageBean.getHomeInfoBean().picList.get(0).contentPic, (ImageView) holder.getView(R.id.iv_img1));
        ImageUtils.loadImage(context, newsThreeImageBean.getHomeInfoBean().picList.get(1).contentPic, (ImageView) holder.getView(R.id.iv_img2));
        ImageUtils.loadImage(context, newsThreeImageBean.getHomeInfoBean().picList.get(2).contentPic, (ImageView) holder.getView(R.id.iv_img3));

    }

}
