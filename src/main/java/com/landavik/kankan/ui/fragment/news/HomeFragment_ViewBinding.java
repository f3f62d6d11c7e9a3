/*
 * Binds HomeFragment's view fields and click handlers from a root view by id, and releases them in
 * unbind. The constructor looks up each view with ButterKnife's Utils, which throws when a
 * required id is missing, and casts it to the field's type. Three views also get
 * DebouncingOnClickListener wrappers that collapse rapid repeated clicks into one call on the
 * fragment. The listened-to views are kept in fields so that unbind can detach their listeners.
 * unbind may run only once: it clears the target reference, nulls every bound field and removes
 * the three listeners.
 */
package com.landavik.kankan.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.view.NewsRefreshBanner;
import com.landavik.kankan.ui.view.TabMenuView;
import com.landavik.kankan.ui.view.VeticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * The search view is held for listener removal in unbind.
   */
  private View view2131296798;

  private View view2131296401;

  private View view2131296436;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only ends up in the error message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131296798 = view;
    // The View is passed through, so HomeFragment.onClick can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds and casts in one call; a wrong view type fails here instead of later.
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    target.mTmvTabMenu = Utils.findRequiredViewAsType(source, R.id.tmv_tab_menu, "field 'mTmvTabMenu'", TabMenuView.class);
    target.mVdlLayout = Utils.findRequiredViewAsType(source, R.id.vdl_layout, "field 'mVdlLayout'", VeticalDrawerLayout.class);
    target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mLlNavigation'", LinearLayout.class);
    target.mLlNavigationNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_navigation_default, "field 'mLlNavigationNoLogin'", LinearLayout.class);
    target.mTvNavigationText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_notify_title, "field 'mTvNavigationText'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.fl_open_box, "field 'fl_open_box' and method 'openBox'");
    target.fl_open_box = Utils.castView(view, R.id.fl_open_box, "field 'fl_open_box'", FrameLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBox();
      }
    });
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.mRefreshBanner = Utils.findRequiredViewAsType(source, R.id.nrb_refresh_banner, "field 'mRefreshBanner'", NewsRefreshBanner.class);
    // The add button is bound only for its click, so no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickAdd'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mVpViewpager = null;
    target.mTmvTabMenu = null;
    target.mVdlLayout = null;
    target.mLlNavigation = null;
    target.mLlNavigationNoLogin = null;
    target.mTvNavigationText = null;
    target.mMagicIndicator = null;
    target.fl_open_box = null;
    target.tv_timer = null;
    target.mRefreshBanner = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // unbind.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
