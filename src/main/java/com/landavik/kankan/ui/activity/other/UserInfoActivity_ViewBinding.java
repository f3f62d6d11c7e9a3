/*
 * Binds UserInfoActivity's text and layout fields to the views under a root view, and connects
 * five clickable views to the activity's click handlers through debouncing listeners. Each
 * clickable view is also stored in its own field, so that unbind() can remove its listener later.
 * unbind() clears the activity's bound fields, drops the target, removes the listeners and finally
 * runs the base class unbind. A second call throws IllegalStateException.
 */
package com.landavik.kankan.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private UserInfoActivity target;

  /**
   * Keeps the sex row so that unbind() can remove its click listener. The other view fields below
   * do the same for their own rows and for the save button.
   */
  private View view2131296507;

  private View view2131296481;

  private View view2131296479;

  private View view2131296492;

  private View view2131296797;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so all views in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws an exception that includes the quoted description if the view is
    // missing or has the wrong type, so a layout change that drops one of these IDs fails here.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The same view is used both for the field and as the click source, so it is found once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mLlSex' and method 'onClickSex'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    view2131296507 = view;
    // The debouncing listener drops repeated clicks that arrive too close together, so a double
    // tap runs onClickSex() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSex();
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday' and method 'onClickBirthday'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'mLlArea' and method 'onClickArea'");
    target.mLlArea = Utils.castView(view, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // The phone row is bound as a field only; unlike the other rows, it has no click handler.
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onClickEmail'");
    target.mLlEmail = Utils.castView(view, R.id.ll_email, "field 'mLlEmail'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    // The save button gets only a click binding and no field, so its view reference exists only
    // here and in view2131296797.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A null target means unbind() already ran; calling it twice throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSex = null;
    target.mLlSex = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mTvArea = null;
    target.mLlArea = null;
    target.mTvPhoneNumber = null;
    target.mLlPhone = null;
    target.mTvEmail = null;
    target.mLlEmail = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity's handlers.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;

    // The base class unbind runs last, clearing the title fields it bound in its own constructor.
    super.unbind();
  }
}
