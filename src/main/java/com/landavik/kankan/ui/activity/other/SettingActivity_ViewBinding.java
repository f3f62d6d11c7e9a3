/*
 * Binds SettingActivity's views and click handlers for Butter Knife. The constructor finds each
 * required view in the source tree, assigns the target's fields, and attaches
 * DebouncingOnClickListener wrappers that call the matching onClick method. Clickable views are
 * kept in this object's fields so unbind can detach their listeners. unbind clears the target
 * fields, removes the listeners, then calls the parent unbind, and can succeed only once per
 * binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value means the binding has already been cleared.
     */
    private SettingActivity target;

    private View mLlUserinfoView;
    private View mLlAboutUsView;
    private View mLlExitView;
    private View mLlClearCacheView;
    private View mLlAlterNicknameView;
    private View mLlHelpView;
    private View mLlCodeView;
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // For an activity, the decor view is used as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The parent binding fills BaseTitleActivity's fields before this class binds its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mIvIconUser = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'mIvIconUser'", CircleImageView.class);
        View view;
        // The description names both the field and the method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'mLlUserinfo' and method 'onClickUserInfo'");
        target.mLlUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'mLlUserinfo'", LinearLayout.class);
        // The view is kept so unbind can remove its listener; ll_clear_cache, ll_alter_nickname,
        // ll_help and ll_code below bind only a method, not a field.
        mLlUserinfoView=view;
        // DebouncingOnClickListener is shared by all Butter Knife bindings and drops rapid repeat
        // clicks, so each handler runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickUserInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onClickAboutUs'");
        target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
        mLlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exit, "field 'mLlExit' and method 'onClickQuit'");
        target.mLlExit = Utils.castView(view, R.id.ll_exit, "field 'mLlExit'", LinearLayout.class);
        mLlExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickQuit();
            }
        });
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClickClearCache'");
        mLlClearCacheView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickClearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alter_nickname, "method 'onClickAlterNickName'");
        mLlAlterNicknameView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAlterNickName();
            }
        });
         view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClickHelp'");
        mLlHelpView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClickCode'");
        mLlCodeView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCode();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the field cleanup, which makes any later unbind
        // fail at the check above.
        this.target = null;

        target.mIvIconUser = null;
        target.mLlUserinfo = null;
        target.mLlAboutUs = null;
        target.mLlExit = null;
        target.mTvNickName = null;
        target.mTvClearCache = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click handlers.
        mLlUserinfoView.setOnClickListener(null);
        mLlUserinfoView=null;
        mLlAboutUsView.setOnClickListener(null);
        mLlAboutUsView = null;
        mLlExitView.setOnClickListener(null);
        mLlExitView = null;
        mLlClearCacheView.setOnClickListener(null);
        mLlClearCacheView = null;
        mLlAlterNicknameView.setOnClickListener(null);
        mLlAlterNicknameView = null;
        mLlHelpView.setOnClickListener(null);
        mLlHelpView = null;
        mLlCodeView.setOnClickListener(null);
        mLlCodeView = null;

        // The parent unbind runs last and clears the base-class fields.
        super.unbind();
    }
}
