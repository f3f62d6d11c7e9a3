/*
 * Binds NewsDetailActivity's list and multi-state view to its fields and attaches debounced click
 * handlers for back, guide and the two share buttons. The constructor looks each view up by id in
 * the source view. It keeps the clicked views in fields so unbind can detach their listeners and
 * release every reference once.
 */
package com.landavik.kankan.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.view.loading.SimpleMultiStateView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View ivBackView;

  private View tvGuideView;

  private View llWxShareView;

  private View llWxFriendShareView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Without a source view, lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Required lookups fail when an id is missing from the layout, so the layout must contain all
    // six ids.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the previous one has been posted
    // through, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onClicGuide'");
    tvGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "method 'wxShare'");
    llWxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "method 'wxFriendShare'");
    llWxFriendShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mSimpleMultiStateView = null;

    // Listeners are removed before the view references drop, so later taps cannot reach the
    // released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
    llWxShareView.setOnClickListener(null);
    llWxShareView = null;
    llWxFriendShareView.setOnClickListener(null);
    llWxFriendShareView = null;
  }
}
