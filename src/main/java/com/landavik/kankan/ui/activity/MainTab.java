/*
 * Lists the main screen's four tabs. The declared order is the tab order, and each constant
 * carries its label string id, icon drawable id and fragment class.
 */
package com.landavik.kankan.ui.activity;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.fragment.apprentice.ApprenticeFragment;
import com.landavik.kankan.ui.fragment.news.HomeFragment;
import com.landavik.kankan.ui.fragment.user.UserFragment;
import com.landavik.kankan.ui.fragment.video.NewVideoFragment;

/**
 * The main screen's tabs in order; each name is also its fragment's tag.
 */
public enum MainTab {
    /**
     * Reordering these constants changes their ordinal values and so any position taken from them.
     */
    HOME(R.string.main_tab_name_home, R.drawable.tab_icon_home, HomeFragment.class),
    VIDEO(R.string.main_tab_name_video, R.drawable.tab_icon_video, NewVideoFragment.class),
    APPRENTICE(R.string.main_tab_name_apprentice, R.drawable.tab_icon_apprentice, ApprenticeFragment.class),
    USER(R.string.main_tab_name_user, R.drawable.tab_icon_user, UserFragment.class);

    private final int descResource;
    private final int drawableResource;
    /**
     * Holds a class, not an instance; nothing here creates the fragment.
     */
    private final Class<?> fragmentClazz;

    MainTab(int descResource, int drawableResource, Class<?> fragmentClazz) {
        this.descResource = descResource;
        this.drawableResource = drawableResource;
        this.fragmentClazz = fragmentClazz;
    }

    public int getDescResource() {
        return descResource;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public Class<?> getFragmentClazz() {
        return fragmentClazz;
    }
}
