/*
 * Base for binders whose init fills a BaseViewHolder's views from one item of type T.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseMuiltyViewHolder<T> {

    public abstract void init(T t, BaseViewHolder helper, Context context);

}
