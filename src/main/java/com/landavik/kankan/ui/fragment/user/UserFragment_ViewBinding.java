/*
 * Connects a UserFragment to the views under a root view and later takes those connections apart.
 * The constructor looks up each required view by id and assigns the nine typed views to the
 * fragment's fields. It keeps every clickable view in its own field and gives it a
 * DebouncingOnClickListener that forwards the click to a fragment method. unbind must run once,
 * after construction: it drops the fragment reference, nulls the fragment's view fields and strips
 * every listener. Several views share a handler: onCashClick is reached from three views, and
 * onMyMoneyClick, onClickUserIcon, onClickTodayMoney and onClickTotalBalance from two each.
 */
package com.landavik.kankan.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what makes a second unbind
   * call fail.
   */
  private UserFragment target;

  /**
   * Each view… field holds one view that got a click listener in the constructor, so unbind can
   * detach that listener. There are 22 such fields, one per listener.
   */
  private View view2131296445;

  private View view2131296824;

  private View view2131296826;

  private View view2131296724;

  private View view2131296503;

  private View view2131296831;

  private View view2131296476;

  private View view2131296484;

  private View view2131296461;

  private View view2131296462;

  private View view2131296459;

  private View view2131296511;

  private View view2131296512;

  private View view2131296500;

  private View view2131296753;

  private View view2131296494;

  private View view2131296447;

  private View view2131296487;

  private View view2131296800;

  private View view2131296825;

  private View view2131296827;

  private View view2131296497;

  /**
   * Must run on the main thread. The description strings only label the error Utils raises when a
   * view is missing or has the wrong type, so a layout lacking any of these ids fails here rather
   * than later.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Views that carry both a field and a handler are found untyped first, then cast, so the same
    // reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_icon_user, "field 'mIvUserIcon' and method 'onClickUserIcon'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_icon_user, "field 'mIvUserIcon'", ImageView.class);
    // Kept only so unbind can clear this view's listener.
    view2131296445 = view;
    // Each anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind removes the listener. Debouncing drops a click that arrives before
    // the previous one has been handled, so a quick double tap calls onClickUserIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    // Views with no handler are fetched already typed and are not kept in a view… field, because
    // unbind has no listener to remove from them.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_money, "field 'mTvTodayMoney' and method 'onClickTodayMoney'");
    target.mTvTodayMoney = Utils.castView(view, R.id.tv_today_money, "field 'mTvTodayMoney'", TextView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTodayMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_balance, "field 'mTvTotalBalance' and method 'onClickTotalBalance'");
    target.mTvTotalBalance = Utils.castView(view, R.id.tv_total_balance, "field 'mTvTotalBalance'", TextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalBalance();
      }
    });
    // Tapping the number in mTvFriednNumber calls onClickMyFriends.
    view = Utils.findRequiredView(source, R.id.tv_apprentice_number, "field 'mTvFriednNumber' and method 'onClickMyFriends'");
    target.mTvFriednNumber = Utils.castView(view, R.id.tv_apprentice_number, "field 'mTvFriednNumber'", TextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyFriends();
      }
    });
    target.mTvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'mTvSignDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phoneNum, "field 'linearLayoutPhoneNum' and method 'onPhoneNumClickHandler'");
    target.linearLayoutPhoneNum = Utils.castView(view, R.id.ll_phoneNum, "field 'linearLayoutPhoneNum'", LinearLayout.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumClickHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_inviteCode, "field 'tv_user_inviteCode' and method 'cpinviteCode'");
    target.tv_user_inviteCode = Utils.castView(view, R.id.tv_user_inviteCode, "field 'tv_user_inviteCode'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cpinviteCode();
      }
    });
    // From here on the views are bound for clicks only, so no fragment field is assigned and the
    // target only needs the method.
    view = Utils.findRequiredView(source, R.id.ll_add_invite_code, "method 'onAddInviteCode'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddInviteCode();
      }
    });
    // ll_cash, iv_withdraw and iv_withdraw_desc all route to onCashClick, so any of the three taps
    // behaves the same.
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onCashClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw, "method 'onCashClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw_desc, "method 'onCashClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'sign'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    // ll_withdrawals_record and ll_withdrawals_record_1 both call onMyMoneyClick.
    view = Utils.findRequiredView(source, R.id.ll_withdrawals_record, "method 'onMyMoneyClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawals_record_1, "method 'onMyMoneyClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_detail, "method 'onTaskClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedBack, "method 'goFeedBack'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "method 'onGuideClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_message, "method 'onClickMyMessage'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClickContactKeFu'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactKeFu();
      }
    });
    // tv_setting reuses onClickUserIcon, the same handler as iv_icon_user, so both open the same
    // screen path.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickUserIcon'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    // The description labels under the money values route to the same handlers as the values
    // themselves, widening the tap target for onClickTodayMoney and onClickTotalBalance.
    view = Utils.findRequiredView(source, R.id.tv_today_money_desc, "method 'onClickTodayMoney'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTodayMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_balance_desc, "method 'onClickTotalBalance'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickInvite'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
  }

  /**
   * Overrides must call this implementation, or the fragment fields and listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and the field is nulled before any cleanup. A second call
    // therefore throws IllegalStateException instead of touching views that were already cleared.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields assigned in the constructor are nulled; handler-only views never had a
    // fragment field.
    target.mIvUserIcon = null;
    target.mTvUsername = null;
    target.mTvUserId = null;
    target.mTvTodayMoney = null;
    target.mTvTotalBalance = null;
    target.mTvFriednNumber = null;
    target.mTvSignDays = null;
    target.linearLayoutPhoneNum = null;
    target.tv_user_inviteCode = null;

    // Removing each listener breaks the view-to-listener-to-fragment chain that the captured
    // target created. Nulling the field then lets the view itself be released.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
