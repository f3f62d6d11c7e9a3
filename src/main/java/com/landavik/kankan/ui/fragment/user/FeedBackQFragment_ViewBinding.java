/*
 * Connects FeedBackQFragment's two text fields and its submit button to the inflated view, and
 * detaches them again. The constructor finds each view by id, failing if one is missing, and
 * routes button clicks to postQuestion. unbind clears all of it, and it may run only once.
 */
package com.landavik.kankan.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;

public class FeedBackQFragment_ViewBinding implements Unbinder {
  private FeedBackQFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewTvPostQuestion;

  @UiThread
  public FeedBackQFragment_ViewBinding(final FeedBackQFragment target, View source) {
    this.target = target;

    target.et_feedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feedBackContent, "field 'et_feedBackContent'", EditText.class);
    target.et_feedBackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedBackPhone, "field 'et_feedBackPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_postQuestion, "method 'postQuestion'");
    viewTvPostQuestion = view;
    // ButterKnife's debouncing listener drops clicks that follow another too closely, so one tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackQFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedBackContent = null;
    target.et_feedBackPhone = null;

    viewTvPostQuestion.setOnClickListener(null);
    viewTvPostQuestion = null;
  }
}
