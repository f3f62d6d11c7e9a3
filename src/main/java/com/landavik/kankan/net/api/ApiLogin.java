/*
 * Wraps the login request. The caller fills a parameter map using the key constants below and
 * passes it in. getObservable then hands that same map to ApiServices.login, with the reply typed
 * as ResUserInfo. No checks are added here, so the map is sent exactly as the caller built it.
 */
package com.landavik.kankan.net.api;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.user.ResUserInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiLogin extends BaseParamsApi<ResUserInfo> {
    public static final String LOGIN_NAME="loginName";
    public static final String PASSWORD="password";
    public static final String LOGIN_TYPE="type";

    public static final String INVITED_CODE="invitedCode";

    /**
     * The LOGIN_TYPE values are strings, so they go into the map as text, not as numbers.
     */
    public static final String LOGIN_TYPE_SMS="2";

    public static final String LOGIN_TYPE_PASSWORD="1";

    public static final String LOGIN_TYPE_WECHAT="3";
    public ApiLogin(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap){
        super(listener, rxAppCompatActivity,paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices serviceInterface=retrofit.create(ApiServices.class);
        // A new ApiServices proxy is created on each call and is not cached.
        return serviceInterface.login(mParamsMap);
    }

}
