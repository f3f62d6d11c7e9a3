/*
 * Lists income records in a RecyclerView with several row types: each IncomeBean's item type picks
 * a layout and a branch in convert. Types 10 and 2 share the general row layout but read different
 * fields. Type 5 uses a news layout with a cover image loaded through Glide, which needs the
 * stored context.
 */
package com.landavik.kankan.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.income.IncomeBean;
import com.landavik.kankan.utils.FormatUtils;

import java.util.List;

public class MoneyIncomeAdapter extends BaseMultiItemQuickAdapter<IncomeBean,BaseViewHolder> {
    private Context context;

    /**
     * Registering two types against list_item_income_all lets both reuse the views
     * tv_moneyTypeName, tv_money and tv_time.
     */
    public MoneyIncomeAdapter(List<IncomeBean > data, Context context) {
        super(data);
        this.context = context;
        addItemType(10,R.layout.list_item_income_all);
        addItemType(5,R.layout.list_item_income_news);
        addItemType(2,R.layout.list_item_income_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        switch (helper.getItemViewType()){
            case 10:
                helper.setText(R.id.tv_moneyTypeName,item.typeName);
                helper.setText(R.id.tv_money,"+"+item.umoney);
                helper.setText(R.id.tv_time,FormatUtils.formatDate(item.createTime,"yyyy-MM-dd HH:mm"));
                break;
           case 5:
               Glide.with(context).load(item.contentPic).into((ImageView)helper.getView(R.id.img_cover));
                helper.setText(R.id.tv_title,item.contentTitle);
                helper.setText(R.id.tv_money,"+"+item.umoney);
                helper.setText(R.id.tv_time,FormatUtils.formatDate(item.createTime,"yyyy-MM-dd HH:mm"));
               break;
            // Unlike type 10, this branch reads moneyTypeName and money instead of typeName and
            // umoney. Amounts get a leading plus, so 3.5 shows as +3.5.
            case 2:
                helper.setText(R.id.tv_moneyTypeName,item.moneyTypeName);
                helper.setText(R.id.tv_money,"+"+item.money);
                helper.setText(R.id.tv_time,FormatUtils.formatDate(item.createTime,"yyyy-MM-dd HH:mm"));

        }
    }
}
