/*
 * Binds withdrawal records to rows in a layout chosen by the caller, showing the type name, the
 * amount and the time to the minute.
 */
package com.landavik.kankan.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.WithDrawListBean;
import com.landavik.kankan.utils.FormatUtils;

public class WithdrawListAdapter extends BaseQuickAdapter<WithDrawListBean.ResultsBean,BaseViewHolder> {

    public WithdrawListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListBean.ResultsBean item) {
        helper.setText(R.id.tv_moneyTypeName,item.getTypeName());
        // The sign here is a plus, so a cmoney of 20 shows as +20.
        helper.setText(R.id.tv_money,"+"+item.getCmoney());
        helper.setText(R.id.tv_time,FormatUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
    }
}
