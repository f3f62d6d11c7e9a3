/*
 * Shows recommended content with its title, reward per read, total paid out and thumbnail, and
 * opens the matching detail screen on tap. A tap also finishes the current screen, so the chosen
 * item replaces the list.
 */
package com.landavik.kankan.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.activity.news.NewsDetailActivity;
import com.landavik.kankan.ui.activity.video.VideoDetailActivity;
import com.landavik.kankan.utils.ImageUtils;

public class RecommendListAdapter extends BaseQuickAdapter<HomeInfoBean, BaseViewHolder> {
    public RecommendListAdapter() {
        super(R.layout.list_item_recommend);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, final HomeInfoBean item) {
        helper.setText(R.id.tv_news_title, item.contentTitle);
        helper.setText(R.id.tv_unit_price, String.format("%s元/阅读", item.readAward));
        // The %d conversion needs getAwardTotal to return an integral type; a floating-point value
        // would throw IllegalFormatConversionException when the row binds.
        helper.setText(R.id.tv_has_send_money, String.format("%d元", item.getAwardTotal()));
        ImageUtils.loadImage(mContext, item.getThumb(), (ImageView) helper.getView(R.id.iv_news_img));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isNews()) {
                    NewsDetailActivity.newIntent(mContext, item.contentId);
                } else if (item.isVideo()) {
                    VideoDetailActivity.newIntent(mContext, item);
                }
                ((Activity)mContext).finish();
            }
        });
    }
}
