/*
 * Saves profile changes by sending exactly the entries in the caller's map. The response type is
 * ResEmpty, so onNext only confirms success.
 */
package com.landavik.kankan.net.api.user.userInfo;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Saves the given profile fields of the logged-in user.
 */
public class ApiAlterUserInfo extends BaseParamsApi<ResEmpty> {

    public ApiAlterUserInfo(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The UserBean held by MyApplication is not touched here; callers update it with
        // updateUser after onNext if needed.
        return retrofit.create(ApiServices.class).alterUserInfo(mParamsMap);
    }
}
