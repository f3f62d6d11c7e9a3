/*
 * Binds a video row: the title, a "浏览" view count, a Glide-loaded thumbnail from getThumb2, and a
 * click that passes the whole HomeInfoBean to VideoDetailActivity.newIntent. It does not extend
 * BaseNewsHolder, so no tag, price or payout fields are set.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.activity.video.VideoDetailActivity;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyViewHolder;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsVideoBean;

public class VideoListBeanHolder extends BaseMuiltyViewHolder<NewsVideoBean> {




    @Override
    public void init(NewsVideoBean newsVideoBean, BaseViewHolder helper, Context context) {
        HomeInfoBean homeInfoBean = newsVideoBean.getHomeInfoBean();
        // Any exception inside is printed and swallowed, so binding stops at the failing step and
        // the later views keep values from an earlier bind.
        try {
            helper.setText(R.id.tv_news_title, homeInfoBean.contentTitle);
            helper.setText(R.id.tv_read_num, "浏览" + homeInfoBean.readNum);
            Glide.with(context).load(homeInfoBean.getThumb2()).into((ImageView) helper.getView(R.id.iv_image));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoDetailActivity.newIntent(context, homeInfoBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
