/*
 * Title screen whose body container is filled with a new KeFuFragment in initView, which runs once
 * each time the screen is created.
 */
package com.landavik.kankan.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity;
import com.landavik.kankan.ui.fragment.KeFuFragment;

/**
 * 联系客服: hosts KeFuFragment.
 */
public class ContactKeFuActivity extends BaseTitleActivity {

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_mine_container;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitle("联系客服");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_mine_container, new KeFuFragment()).commit();
    }
}
