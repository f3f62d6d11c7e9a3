/*
 * Connects WithdrawalsActivity2 to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. It also attaches debounced click listeners that
 * call the activity's request, trading-records and back handlers. The three clicked views are kept
 * here so that unbind can detach their listeners. unbind can run once; afterwards the activity's
 * view fields are null.
 */
package com.landavik.kankan.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;

public class WithdrawalsActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private WithdrawalsActivity2 target;

  private View tvRequestView;

  private View tvWithdrawdesRecordsView;

  private View ivNavBackView;

  @UiThread
  public WithdrawalsActivity2_ViewBinding(WithdrawalsActivity2 target) {
    // The decor view spans the whole window, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity2_ViewBinding(final WithdrawalsActivity2 target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent or the view is another type, and
    // the quoted field description names the culprit.
    target.mEtPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_username, "field 'mEtPayNumber'", EditText.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'mEtAliAccount'", EditText.class);
    target.mEtWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_money, "field 'mEtWithdrawalsMoney'", EditText.class);
    target.mTvCanWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawals_money, "field 'mTvCanWithdrawalsMoney'", TextView.class);
    // tv_request is both a field and a click source, so it is found once as a plain View, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'mTvRequest' and method 'onClickRequestWithdrawals'");
    target.mTvRequest = Utils.castView(view, R.id.tv_request, "field 'mTvRequest'", TextView.class);
    tvRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestWithdrawals();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_alipay_show = Utils.findRequiredViewAsType(source, R.id.ll_alipay_show, "field 'll_alipay_show'", LinearLayout.class);
    target.tv_withdrawdes = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdes, "field 'tv_withdrawdes'", TextView.class);
    // ll_trading_records has no field on the activity; only this reference is kept, for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_trading_records, "method 'onMyMoneyClick'");
    tvWithdrawdesRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onClickBack'");
    ivNavBackView = view;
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
    WithdrawalsActivity2 target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPayNumber = null;
    target.mEtRealName = null;
    target.mEtAliAccount = null;
    target.mEtWithdrawalsMoney = null;
    target.mTvCanWithdrawalsMoney = null;
    target.mTvRequest = null;
    target.rv = null;
    target.ll_alipay_show = null;
    target.tv_withdrawdes = null;

    // Detaching listeners stops the views from calling back into the activity after unbind.
    tvRequestView.setOnClickListener(null);
    tvRequestView = null;
    tvWithdrawdesRecordsView.setOnClickListener(null);
    tvWithdrawdesRecordsView = null;
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
