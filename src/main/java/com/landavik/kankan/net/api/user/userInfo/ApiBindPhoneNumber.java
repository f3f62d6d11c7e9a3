/*
 * Binds a phone number using the entries in the map. On success the listener's onNext receives the
 * envelope's data as a String.
 */
package com.landavik.kankan.net.api.user.userInfo;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Binds "phone" after checking its SMS "verify_code".
 */
public class ApiBindPhoneNumber extends BaseParamsApi<String> {

    public ApiBindPhoneNumber(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // Refusals come back as onError carrying the server's msg, followed by a toast.
        return apiServices.bindPhoneNumber(mParamsMap);
    }
}
