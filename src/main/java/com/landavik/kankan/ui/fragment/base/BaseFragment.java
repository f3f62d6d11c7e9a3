/*
 * Runs one setup order for every fragment in onCreateView: keep the container, build the view,
 * bind its fields, then call initView and initData. The remaining methods forward to the host
 * activity, so they work only while the fragment is attached to a BaseActivity.
 */
package com.landavik.kankan.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of every fragment: its view comes from getContentView, is bound, then initView and initData run.
 * It lives in a BaseActivity, which answers the user and login questions.
 */
public abstract class BaseFragment extends RxFragment {
    private Unbinder mUnbinder;
    private ViewGroup mContainer;

    protected abstract View getContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored first because getContentView normally calls inflatLayout, which uses it as the
        // layout parent.
        mContainer = container;
        View view = getContentView();
        // Bound before initView so subclasses see their views there; the Unbinder is released in
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected View inflatLayout(int layoutId) {
        // attachToRoot is false because the framework adds the returned view itself; the parent
        // only supplies layout params.
        return LayoutInflater.from(getActivity()).inflate(layoutId, mContainer, false);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is another activity type, and returns null when
        // the fragment is not attached.
        return (BaseActivity) getActivity();
    }

    public void toast(String msg) {
        getBaseActivity().toast(msg);
    }

    public UserBean getUserBean() {
        return getBaseActivity().getUserBean();
    }

    public boolean isLogin() {
        return getBaseActivity().isLogin();
    }

    public void checkLogin(BaseActivity.CheckLoginCallBack callBack) {
        getBaseActivity().checkLogin(callBack);
    }
}
