/*
 * Wraps each subclass's body in a shared title layout, so a subclass gives only a body layout and
 * a title.
 */
package com.landavik.kankan.ui.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;

/**
 * A screen under a title bar with a back button; its body comes from getBodyLayoutId.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Package-private, because view binding sets these fields from its generated binder.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    public abstract int getBodyLayoutId();

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_title;
    }

    /**
     * Runs inside BaseActivity.onCreate before binding, so body views inflated into fl_body get
     * bound together with the title bar.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getLayoutInflater().inflate(getBodyLayoutId(), (ViewGroup) view.findViewById(R.id.fl_body));
    }

    /**
     * Works only after binding, for example in initView.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setBackText(String backText) {
        mTvBack.setText(backText);
    }

    @OnClick(R.id.ll_back)
    public void onClickTitleBack() {
        finish();
    }
}
