/*
 * Shows withdrawal records in three tabs: all, in progress and completed. Each tab is a
 * WithdrawRecordFragment built with the status key "0", "1" or "2". newIntent starts the screen
 * with an optional tab index in the "index" extra. initView fills the labels and fragments in
 * matching order, puts them in a ViewPager, links the TabLayout and then opens the requested tab.
 */
package com.landavik.kankan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.fragment.money.WithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsListActivity extends BaseActivity {


    /**
     * Parsed once and used as the selected tab's indicator color.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");

    /**
     * mFragments and mTitles are parallel. Position i's page and its tab label must stay at the
     * same index, because getPageTitle indexes mTitles with positions counted from mFragments.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void newIntent(Context context) {
        // With no index given, the first tab (all records) opens.
        newIntent(context, 0);
    }

    public static void newIntent(Context context, int index) {
        Intent intent = new Intent(context, WithdrawalsListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_withdrawals_list_layout;
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The index is 0 when the extra is absent.
        int index=getIntent().getIntExtra("index",0);
        mTvTitle.setText("提现记录");
        mTitles.add("全部记录");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mFragments.add(WithdrawRecordFragment.getInstance("0"));
        mFragments.add(WithdrawRecordFragment.getInstance("1"));
        mFragments.add(WithdrawRecordFragment.getInstance("2"));



        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // A limit equal to the page count (3) keeps every fragment alive while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // The tabs are built from the adapter's page titles, so this must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // This runs after the tabs are linked, so the selected tab and indicator follow the chosen
        // page.
        viewPager.setCurrentItem(index);
    }



    @OnClick(R.id.iv_nav_back)
    public void clickBack() {
        finish();
    }



}
