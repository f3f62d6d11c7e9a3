/*
 * Generic base for lists with several layouts, where each item reports its own view type;
 * subclasses register the layouts.
 */
package com.landavik.kankan.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseAdsAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

  public BaseAdsAdapter(List<T> data) {
    super(data);

  }

  /**
   * Binds nothing, so a subclass must override this to fill its rows.
   */
  @Override
  protected void convert(BaseViewHolder helper, T item) {


  }

}
