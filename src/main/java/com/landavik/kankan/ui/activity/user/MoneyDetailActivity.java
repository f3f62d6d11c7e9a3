/*
 * Hosts four income and expense pages in a swipeable pager with matching tabs, opening on a page
 * the caller picks. newIntent puts the page index into the intent. initView fills two parallel
 * lists, one of titles and one of fragments, wraps them in a pager adapter, links the tab bar to
 * the pager and then jumps to the requested page. The two lists must keep the same order and
 * length, because the adapter looks both up by the same position.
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
import com.landavik.kankan.ui.fragment.money.IncomeRecordFragment;
import com.landavik.kankan.ui.fragment.money.NewsIncomeFragment;
import com.landavik.kankan.ui.fragment.money.OtherIncomeFragment;
import com.landavik.kankan.ui.fragment.money.RealtimeIncomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class MoneyDetailActivity extends BaseActivity {

    //收支记录
    public static final int INDEX_RECORD = 3;

    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Opens on the first page, position 0.
     */
    public static void newIntent(Context context) {
        newIntent(context, 0);
    }

    public static void newIntent(Context context, int index) {
        Intent intent = new Intent(context, MoneyDetailActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        // Without the extra the pager starts at position 0. With INDEX_RECORD (3) it starts on the
        // fourth title added below, the records page.
        int index = getIntent().getIntExtra("index", 0);

        mTvTitle.setText("收支明细");
        mTitles.add("实时收入");
        mTitles.add("新闻收入");
        mTitles.add("其他收入");
        mTitles.add("收支记录");

        mFragments.add(new RealtimeIncomeFragment());
        mFragments.add(new NewsIncomeFragment());
        mFragments.add(new OtherIncomeFragment());
        mFragments.add(new IncomeRecordFragment());

        TabLayout tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);

        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);

        // getItem, getCount and getPageTitle all index the two lists filled above, so a page added
        // to only one list breaks the match between tab and page.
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

        // With a limit equal to the page count (4), every page stays created while the user
        // swipes, so none is rebuilt on return.
        viewPager.setOffscreenPageLimit(mFragments.size());

        // This call comes after setAdapter so the tab bar can build one tab per page from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // This runs last, after the tabs are linked, so the matching tab is selected as well.
        viewPager.setCurrentItem(index);
    }

    @OnClick(R.id.iv_nav_back)
    public void clickBack() {
        finish();
    }
}
