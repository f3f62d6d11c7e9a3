/*
 * Lists outgoing money records. Only item type 1 is registered, so every row uses the general
 * income row layout and shows the type name, the amount with a minus sign, and the time.
 */
package com.landavik.kankan.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.income.OutcomeBean;
import com.landavik.kankan.utils.FormatUtils;

import java.util.List;

public class MoneyOutAdapter extends BaseMultiItemQuickAdapter<OutcomeBean,BaseViewHolder> {
    private Context context;

    public MoneyOutAdapter(List<OutcomeBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1,R.layout.list_item_income_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutcomeBean item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tv_moneyTypeName,item.getTypeName());
                // The sign is added here, so a stored cmoney of 10 displays as -10.
                helper.setText(R.id.tv_money,"-"+item.getCmoney());
                helper.setText(R.id.tv_time,FormatUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
                break;


        }
    }
}
