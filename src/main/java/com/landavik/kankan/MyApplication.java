/*
 * Application entry point that wires up the network layer at process start and owns the logged-in
 * user. onCreate stores the context, base URL and saved token into RxRetrofitApp and reads the
 * saved user. updateUser and updateTokenAndUid later write both memory and the sp_user
 * preferences, so the next start restores the same state.
 */
package com.landavik.kankan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bratevik.library.RxRetrofitApp;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.utils.GsonUtils;

/**
 * Keeps the logged-in user and token across starts and hands the token and base URL to the network layer.
 */
public class MyApplication extends Application {
    public static MyApplication sInstance;
    public static Context mContext;
    public static String INVITEURL_NEW;

    private static final String SP_USER = "sp_user";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";

    private UserBean mUserBean;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mContext = getApplicationContext();
        // Must run before any request, because HttpManager and SystemUtils read this context.
        RxRetrofitApp.init(this);
        RxRetrofitApp.setBaseUrl(getString(R.string.server_url));
        SharedPreferences sp = getUserSp();
        // Null until updateTokenAndUid has saved a token.
        RxRetrofitApp.setToken(sp.getString(KEY_TOKEN, null));
        mUserBean = GsonUtils.getInstance().toBean(sp.getString(KEY_USER, null), UserBean.class);
    }

    private SharedPreferences getUserSp() {
        return getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    public UserBean getUserBean() {
        return mUserBean;
    }

    public void updateUser(UserBean userBean) {
        mUserBean = userBean;
        // A null user stores null, which SharedPreferences treats as removing the key.
        getUserSp().edit().putString(KEY_USER, userBean == null ? null : GsonUtils.getInstance().toJson(userBean)).apply();
    }

    public void updateTokenAndUid(String token, String uid) {
        // Memory is updated first, so the next request uses the new token before apply finishes.
        RxRetrofitApp.setToken(token);
        getUserSp().edit().putString(KEY_TOKEN, token).putString(KEY_UID, uid).apply();
    }

    public String getInviteUrl() {
        return INVITEURL_NEW;
    }
}
