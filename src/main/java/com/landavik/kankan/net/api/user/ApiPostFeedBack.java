/*
 * Submits a feedback entry from the caller's map. The response type is ResEmpty, so the only
 * success signal is onNext being called.
 */
package com.landavik.kankan.net.api.user;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends a feedback: "phone" and "content".
 */
public class ApiPostFeedBack extends BaseParamsApi<ResEmpty> {

    public ApiPostFeedBack(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // A refusal surfaces as onError with the server's msg, followed by a toast from
        // handleException.
        return apiServices.addFeedBack(mParamsMap);
    }
}
