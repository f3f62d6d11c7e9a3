/*
 * Title screen that only sets its title; the body layout activity_my_message holds the whole
 * content.
 */
package com.landavik.kankan.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity;

/**
 * 我的消息: the server offers no messages, so the screen shows its empty state.
 */
public class MyMessageActivity extends BaseTitleActivity {

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitle("我的消息");
    }
}
