/*
 * Feedback screen with two tabs, "feedback" and "replies", which a ViewPager shows through a
 * TabLayout. newIntent stores the starting tab in the "index" extra, and initView reads it once
 * the pager is set up. The titles and fragments are kept in two lists in the same order, and the
 * pager adapter reads both by position, so the tab at position i shows fragment i.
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
import com.landavik.kankan.ui.fragment.user.FeedBackAListFragment;
import com.landavik.kankan.ui.fragment.user.FeedBackQFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView mTvTitle;
	/**
	 * Colour used for the tab indicator below the selected tab.
	 */
	private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");
	public static final int INDEX_RECORD = 3;
	/**
	 * Matches mTitles position by position. Adding a fragment without a title would make
	 * getPageTitle throw for that position.
	 */
	private List<Fragment> mFragments = new ArrayList<>();
	private List<String> mTitles = new ArrayList<>();


	public static void newIntent(Context mContext) {
		// With no index given, the activity opens on the first tab, position 0.
		newIntent(mContext,0);
	}

	public static void newIntent(Context mContext, int index) {
		Intent intent = new Intent(mContext, FeedBackActivity.class);
		intent.putExtra("index", index);
		mContext.startActivity(intent);
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_feed_back_layout;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		// The index defaults to 0 when the extra is absent.
		int index = getIntent().getIntExtra("index", 0);
		mTvTitle.setText("问题反馈");
		mTitles.add("反馈");
		mTitles.add("回复");

		mFragments.add(new FeedBackQFragment());
		mFragments.add(new FeedBackAListFragment());

		TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabLayout.setTabIndicatorFullWidth(false);
		tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Returns the fragment instances created in initView instead of creating new ones
				// for each call.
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
		// The offscreen limit equals the page count, so both fragments stay alive while the user
		// switches tabs.
		viewPager.setOffscreenPageLimit(mFragments.size());
		tabLayout.setupWithViewPager(viewPager);
		// ViewPager clamps an out-of-range index to the last valid position. For example, an index
		// of 3 opens the replies tab at position 1.
		viewPager.setCurrentItem(index);
	}

	@Override
	protected void initData() {
		// Adds nothing beyond the base class's data setup.
		super.initData();

	}

	@OnClick(R.id.tv_back)
	public void clickBack(){
		finish();
	}



}
