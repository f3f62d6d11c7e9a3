/*
 * Keeps one shared holder object per row kind and routes each row's binding to it by item type.
 * Subclasses must call register before rows are bound.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.ui.adapter.BaseAdsAdapter;

import java.util.List;

/**
 * Multi-kind list: a row's view type is the hash code of its holder's class (as the beans return),
 * and the registered holder of that type binds the row.
 */
public abstract class BaseMuiltyAdapter extends BaseAdsAdapter<MultiItemEntity> {
    private final SparseArray<BaseMuiltyViewHolder> mHolders = new SparseArray<>();

    public BaseMuiltyAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    protected void register(List<MuiltyBean> muiltyBeans) {
        for (MuiltyBean bean : muiltyBeans) {
            // Two beans whose holders share a class get the same type, and the later one replaces
            // the earlier.
            int type = bean.mHolder.getClass().hashCode();
            mHolders.put(type, bean.mHolder);
            addItemType(type, bean.mLayoutId);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item whose type was never registered finds no holder here.
        mHolders.get(item.getItemType()).init(item, helper, mContext);
    }
}
