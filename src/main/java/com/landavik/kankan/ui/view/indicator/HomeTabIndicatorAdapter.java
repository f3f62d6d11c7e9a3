package com.landavik.kankan.ui.view.indicator;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.landavik.kankan.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Column titles over the pager; tapping a title shows its page.
 */
public class HomeTabIndicatorAdapter extends CommonNavigatorAdapter {
    private List<String> mTitles;
    private final Context mContext;
    private final ViewPager mViewPager;

    public HomeTabIndicatorAdapter(List<String> titles, Context context, ViewPager viewPager) {
        mTitles = titles;
        mContext = context;
        mViewPager = viewPager;
    }

    public void refreshData(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(mTitles.get(index));
        titleView.setTextSize(16);
        titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.tab_text_normal));
        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.tab_text_selected));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(mContext, R.color.tab_text_selected));
        return indicator;
    }
}
