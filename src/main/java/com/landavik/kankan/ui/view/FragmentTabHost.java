/*
 * setup must come before addTab, because it stores the manager and the container and registers
 * this class as the tab listener. addTab records each tab's tag, class and arguments and gives
 * TabHost an empty placeholder view. On every tab change one transaction walks all recorded tabs:
 * it adds the chosen fragment on first use, shows it after that, and hides any other fragment that
 * is visible.
 */
package com.landavik.kankan.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments in one container: each is added once under its tab's tag,
 * and switching tabs hides the shown one and shows the chosen one.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private static class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for each tab; the real content lives in the container, so a blank
        // View is enough.
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(mContext);
            }
        });
        // Recorded before addTab(tabSpec), since TabHost selects its first tab inside that call
        // and onTabChanged must then find the tab in mTabs.
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabInfo tab : mTabs) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.tag.equals(tabId)) {
                if (fragment == null) {
                    // Created from the class name with the stored arguments, so the class needs a
                    // public no-argument constructor; the tag lets findFragmentByTag find it on
                    // later switches.
                    ft.add(mContainerId, Fragment.instantiate(mContext, tab.clss.getName(), tab.args), tab.tag);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        // commitNow runs the transaction at once, so a fragment added here is found by tag on the
        // next change.
        ft.commitNow();
    }
}
