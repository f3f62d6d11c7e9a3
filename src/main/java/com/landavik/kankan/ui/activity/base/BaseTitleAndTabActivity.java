/*
 * Adds a pager and its tab indicator to the title screen. Both fields stay package-private so the
 * binding can set them.
 */
package com.landavik.kankan.ui.activity.base;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A title screen whose body holds a pager under a tab indicator (bound by BaseTitleAndTabActivity_ViewBinding).
 */
public abstract class BaseTitleAndTabActivity extends BaseTitleActivity {
    ViewPager mVpViewpager;
    MagicIndicator mMagicIndicator;
}
