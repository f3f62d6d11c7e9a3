/*
 * Feeds a pager with one fragment per column. It keeps its own copy of the columns and tracks the
 * page the pager shows. On refresh it swaps the copy and makes the pager rebuild every page.
 */
package com.landavik.kankan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.landavik.kankan.ui.fragment.news.HomeTabFragmentNews;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per selected column; a refresh rebuilds every page from the new columns.
 */
public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<HomeTabBean> mTabs = new ArrayList<>();
    private BaseLoadingRecyclerViewFragment mCurrentFragment;

    public HomeViewPagerAdapter(FragmentManager fm, List<HomeTabBean> tabs) {
        super(fm);
        mTabs.addAll(tabs);
    }

    /**
     * Subclasses may return another page type, but it must be a BaseLoadingRecyclerViewFragment,
     * because setPrimaryItem casts to it.
     */
    protected Fragment newPage(HomeTabBean tab) {
        return HomeTabFragmentNews.newInstance(tab);
    }

    @Override
    public Fragment getItem(int position) {
        return newPage(mTabs.get(position));
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
        // refresh recreates all of them.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentFragment = (BaseLoadingRecyclerViewFragment) object;
    }

    /**
     * Null before the pager picks a page and right after refresh.
     */
    public BaseLoadingRecyclerViewFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void refresh(List<HomeTabBean> tabs) {
        mTabs.clear();
        mTabs.addAll(tabs);
        // Cleared so no page of the old columns is handed out; the pager sets the new one when it
        // next picks its primary item.
        mCurrentFragment = null;
        notifyDataSetChanged();
    }
}
