/*
 * Pairs a binding holder with its layout id; both fields are read by BaseMuiltyAdapter.register in
 * the same package.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base;

/**
 * One row kind for BaseMuiltyAdapter: the holder that binds it and the layout it inflates.
 */
public class MuiltyBean {
    final BaseMuiltyViewHolder mHolder;
    final int mLayoutId;

    public MuiltyBean(BaseMuiltyViewHolder holder, int layoutId) {
        mHolder = holder;
        mLayoutId = layoutId;
    }
}
