/*
 * Submits an inviter's code for the logged-in user. The response type is ResEmpty, so the
 * listener's onNext serves only as a success signal.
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
 * Adds the inviter's code ("recomUser") to the logged-in user.
 */
public class ApiRequestAddInviteCode extends BaseParamsApi<ResEmpty> {

    public ApiRequestAddInviteCode(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // The code travels in mParamsMap exactly as the caller stored it; a refusal reaches
        // onError with the server's msg.
        return apiServices.invitedCode(mParamsMap);
    }
}
