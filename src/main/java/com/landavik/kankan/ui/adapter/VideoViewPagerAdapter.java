/*
 * Supplies a HomeTabFragmentVideo for each video column and otherwise behaves as
 * HomeViewPagerAdapter, starting from an empty column list.
 */
package com.landavik.kankan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.ui.fragment.news.HomeTabFragmentVideo;

import java.util.ArrayList;

/**
 * HomeViewPagerAdapter for video columns.
 */
public class VideoViewPagerAdapter extends HomeViewPagerAdapter {

    public VideoViewPagerAdapter(FragmentManager fm) {
        super(fm, new ArrayList<HomeTabBean>());
    }

    @Override
    protected Fragment newPage(HomeTabBean tab) {
        return HomeTabFragmentVideo.newInstance(tab);
    }
}
