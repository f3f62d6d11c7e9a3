/*
 * Shows recommended content in the share layout with its title, reward per read and picture, and
 * opens the news or video detail screen on tap. Unlike RecommendListAdapter, the current screen
 * stays open.
 */
package com.landavik.kankan.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.activity.news.NewsDetailActivity;
import com.landavik.kankan.ui.activity.video.VideoDetailActivity;
import com.landavik.kankan.utils.ImageUtils;

public class ShareRecommendListAdapter extends BaseQuickAdapter<HomeInfoBean, BaseViewHolder> {
    public ShareRecommendListAdapter() {
        super(R.layout.item_share_recommend_layout);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, final HomeInfoBean item) {
        helper.setText(R.id.tv_shareTitle, item.contentTitle);
        helper.setText(R.id.tv_shareSource, String.format("%s元/阅读", item.readAward));
        // The image comes directly from contentPicLink instead of a thumbnail getter.
        ImageUtils.loadImage(mContext, item.contentPicLink, (ImageView) helper.getView(R.id.img_shareIcon));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // News opens by content id alone, while video receives the whole item. An item
                // that is neither does nothing when tapped.
                if (item.isNews()) {
                    NewsDetailActivity.newIntent(mContext, item.contentId);
                } else if (item.isVideo()) {
                    VideoDetailActivity.newIntent(mContext, item);
                }
            }
        });
    }
}
