package com.landavik.kankan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavik.kankan.net.bean.news.HomeTabBean;

import java.util.List;

/**
 * The app's settings file: the saved channel menus (as JSON), app infos and first-open flags.
 */
public class SharedPreferencesUtils {
    private static final String SP_NAME = "sp_kankan";
    private static final String KEY_SHOW_GUIDE = "showGuide";
    private static final String KEY_NEWS_TAB_MENU = "newsTabMenu";
    private static final String KEY_VIDEO_TAB_MENU = "videoTabMenu";
    private static final String KEY_IS_FIRST_OPEN = "isFirstOpen";

    private static final Gson GSON = new Gson();

    private final SharedPreferences mSp;

    private SharedPreferencesUtils(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    /**
     * The version code for which the guide was last shown, "" if never.
     */
    public String isShowGuide(Context context) {
        return mSp.getString(KEY_SHOW_GUIDE, "");
    }

    public void writeString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public List<HomeTabBean> getNewsTabMenu() {
        return getTabMenu(KEY_NEWS_TAB_MENU);
    }

    public void setNewsTabMenu(List<HomeTabBean> tabs) {
        writeString(KEY_NEWS_TAB_MENU, GSON.toJson(tabs));
    }

    public List<HomeTabBean> getVideoTabMenu() {
        return getTabMenu(KEY_VIDEO_TAB_MENU);
    }

    public void setVideoTabMenu(List<HomeTabBean> tabs) {
        writeString(KEY_VIDEO_TAB_MENU, GSON.toJson(tabs));
    }

    private List<HomeTabBean> getTabMenu(String key) {
        return GSON.fromJson(mSp.getString(key, null), new TypeToken<List<HomeTabBean>>() {
        }.getType());
    }

    public void saveIsFirstOpen(boolean isFirstOpen) {
        mSp.edit().putBoolean(KEY_IS_FIRST_OPEN, isFirstOpen).apply();
    }

    public String readString(String key) {
        return mSp.getString(key, null);
    }
}
