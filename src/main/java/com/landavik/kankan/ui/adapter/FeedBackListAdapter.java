/*
 * Shows one feedback entry per row: its text content and its creation time formatted to the
 * minute, in a layout chosen by the caller.
 */
package com.landavik.kankan.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.FeedBackBean;
import com.landavik.kankan.utils.FormatUtils;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackBean.ResultsBean,BaseViewHolder> {
    private Context context;

    public FeedBackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean.ResultsBean item) {
        // The pattern drops seconds, so a time of 14:05:33 shows as 14:05.
        helper.setText(R.id.tv_time, FormatUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_aContent,item.getContent());


    }
}
