/*
 * Connects ProfitDetailActivity's view fields and its back-button click to the inflated layout,
 * and releases them again. The constructor looks up each required view by id, assigns it into the
 * activity's fields and attaches a click listener that calls onClickBack. unbind clears those same
 * fields and the listener, and can succeed only once per binding.
 */
package com.landavik.kankan.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View ivBackView;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when a required view is missing or has
    // another type.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.tv_leiji_money = Utils.findRequiredViewAsType(source, R.id.tv_leiji_money, "field 'tv_leiji_money'", TextView.class);
    target.tv_shishi_money = Utils.findRequiredViewAsType(source, R.id.tv_shishi_money, "field 'tv_shishi_money'", TextView.class);
    target.tv_haoyou_money = Utils.findRequiredViewAsType(source, R.id.tv_haoyou_money, "field 'tv_haoyou_money'", TextView.class);
    target.tv_task_money = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tv_task_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls onClickBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.tv_leiji_money = null;
    target.tv_shishi_money = null;
    target.tv_haoyou_money = null;
    target.tv_task_money = null;

    // Removing the listener stops the view from calling back into a released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
