/*
 * Base for the app's screens. onCreate fixes the start order: content layout, view binding,
 * initView, then initData; subclasses supply the layout and fill the two hooks. It also offers
 * shared helpers for toasts, one reusable progress dialog and the logged-in user, which lives in
 * MyApplication so every screen sees the same user.
 */
package com.landavik.kankan.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landavik.kankan.MyApplication;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of every screen: inflates getContentLayout, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Answer of checkLogin; exactly one of the two methods runs per call.
     */
    public interface CheckLoginCallBack {
        void loginSuccess();

        void loginFaild();
    }

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    public abstract int getContentLayout();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and passed to setContentView, which subclasses may
        // override to add views before binding.
        View rootView = getLayoutInflater().inflate(getContentLayout(), null);
        setContentView(rootView);
        // Binding must follow setContentView, or the bound fields would find no views.
        mUnbinder = ButterKnife.bind(this);
        initView(rootView, savedInstanceState);
        // initData runs after initView, so it may use every view set up there.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes, then releases the bindings.
        dismissDialog();
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        // Created on first use and reused after that; the message is set only once.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public MyApplication getMyApplication() {
        return (MyApplication) getApplication();
    }

    public UserBean getUserBean() {
        return getMyApplication().getUserBean();
    }

    public void updateUser(UserBean userBean) {
        getMyApplication().updateUser(userBean);
    }

    public boolean isLogin() {
        // Logged in means only that a user object is stored; no token is checked.
        return getUserBean() != null;
    }

    /**
     * Runs loginSuccess for a logged-in user; otherwise opens the login screen and runs loginFaild.
     */
    public void checkLogin(CheckLoginCallBack callBack) {
        if (isLogin()) {
            callBack.loginSuccess();
        } else {
            // loginFaild runs right after the login screen is started, not when that screen
            // closes.
            startActivity(new Intent(this, LoginActivity.class));
            callBack.loginFaild();
        }
    }

    /**
     * Lets the content draw under a transparent status bar; a given view keeps clear of it.
     */
    public void setStatusBarImmersive(View view) {
        if (view != null) {
            view.setFitsSystemWindows(true);
        }
        // Below API 21 only the fitsSystemWindows step applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lays the content under the status bar, and LAYOUT_STABLE keeps the
            // insets steady when the bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
