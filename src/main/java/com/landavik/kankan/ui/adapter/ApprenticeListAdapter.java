/*
 * Binds one row per ApprenticeBean, showing the member's name and registration time to the second.
 * The caller passes the row layout, and it must contain tv_user_name and tv_time.
 */
package com.landavik.kankan.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.apprentice.ApprenticeBean;
import com.landavik.kankan.utils.FormatUtils;

public class ApprenticeListAdapter extends BaseQuickAdapter<ApprenticeBean,BaseViewHolder> {

    public ApprenticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprenticeBean item) {
        helper.setText(R.id.tv_user_name,item.memberName);
        helper.setText(R.id.tv_time, FormatUtils.formatDate(item.registerTime,"yyyy-MM-dd HH:mm:ss"));
    }

}
