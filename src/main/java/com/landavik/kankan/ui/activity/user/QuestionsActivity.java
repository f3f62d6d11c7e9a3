/*
 * Title screen whose shared container layout is filled with a new QuestionsFragmentNew in
 * initView. ContactKeFuActivity uses the same container with another fragment.
 */
package com.landavik.kankan.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity;
import com.landavik.kankan.ui.fragment.user.QuestionsFragmentNew;

/**
 * 常见问题: hosts QuestionsFragmentNew.
 */
public class QuestionsActivity extends BaseTitleActivity {

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_mine_container;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitle("常见问题");
        // commit runs asynchronously, so the fragment appears after initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_mine_container, new QuestionsFragmentNew()).commit();
    }
}
