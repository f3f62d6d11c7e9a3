/*
 * Binds SearchKeyFragment's views from a source view and wires its clear-all button, then releases
 * them on unbind. The constructor looks up three required views by id into the target's fields and
 * attaches a click listener that calls onClickClearAll. unbind nulls those fields and detaches the
 * listener. It may run only once, because a second call finds target already null and throws.
 */
package com.landavik.kankan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchKeyFragment_ViewBinding implements Unbinder {
  private SearchKeyFragment target;

  private View clearAllHistoryView;

  @UiThread
  public SearchKeyFragment_ViewBinding(final SearchKeyFragment target, View source) {
    this.target = target;

    target.mFlFlowlayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlFlowlayout'", TagFlowLayout.class);
    target.mIvClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
    target.mRvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_all_history, "method 'onClickClearAll'");
    // Kept so that unbind can remove the listener from this same view.
    clearAllHistoryView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClickClearAll call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFlowlayout = null;
    target.mIvClearHistory = null;
    target.mRvSearchList = null;

    clearAllHistoryView.setOnClickListener(null);
    clearAllHistoryView = null;
  }
}
