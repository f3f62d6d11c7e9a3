/*
 * Binds the shared parts of a news row: a tag and title chosen by the homeToped flag, the price
 * per read, the total paid out, and a click that opens the detail screen for contentId. Subclasses
 * call init, which runs setBaseData, before they bind their own image views. The layout must
 * therefore contain tv_tag, tv_news_title, tv_unit_price and tv_has_send_money.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.activity.news.NewsDetailActivity;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyViewHolder;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsItemBean;

public class BaseNewsHolder<T extends NewsItemBean> extends BaseMuiltyViewHolder<T> {

    /**
     * 绑定基本布局 包括 标题 和 收益信息
     */
    @SuppressLint("DefaultLocale")
    protected void setBaseData(NewsItemBean newsItemBean, BaseViewHolder holder, Context context) {
        HomeInfoBean homeInfoBean = newsItemBean.getHomeInfoBean();
        //置顶
        if (homeInfoBean.homeToped == 1) {
            holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_tag, "置顶");
            String contentTxt = "置顶 " + homeInfoBean.contentTitle;
            // The prefix sits at index 0, so for "置顶 News" start is 0 and end is 3, which covers
            // the two characters and the space.
            int start = contentTxt.indexOf("置顶 ");
            int end = start + "置顶 ".length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentTxt);
            // The color is fully transparent, so the prefix keeps its width in the title text
            // while not showing.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00000000"));
            spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setText(R.id.tv_news_title, spannableStringBuilder);
        } else if (homeInfoBean.homeToped == 2) {
            holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_tag, "高价");
            String contentTxt = "高价 " + homeInfoBean.contentTitle;
            int start = contentTxt.indexOf("高价 ");
            int end = start + "高价 ".length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentTxt);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00000000"));
            spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setText(R.id.tv_news_title, spannableStringBuilder);
        } else {
            holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            holder.setText(R.id.tv_news_title, homeInfoBean.contentTitle);
        }
        // 设置单价
        holder.setText(R.id.tv_unit_price, String.format("%s元/阅读", String.valueOf(homeInfoBean.readAward)));
        // 设置已发放钱数
        holder.setText(R.id.tv_has_send_money, String.format("%d元", homeInfoBean.getAwardTotal()));

        // This replaces any listener from an earlier bind of this recycled view, and the closure
        // captures the current item's contentId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.newIntent(context, homeInfoBean.contentId);
            }
        });
    }

    @Override
    public void init(T t, BaseViewHolder helper, Context context) {
        setBaseData(t, helper, context);
    }

}
