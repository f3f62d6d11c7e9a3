/*
 * Fetches app info for sharing, typed as ShareAppBean. The type string given to the constructor is
 * kept and passed unchanged to ApiServices.getAppInfo each time getObservable runs.
 */
package com.landavik.kankan.net.api.share;

import com.landavik.kankan.model.ShareAppBean;
import com.landavik.kankan.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetAppInfo extends BaseApi<ShareAppBean>{
    /**
     * Set once in the constructor and only forwarded, so null here reaches getAppInfo as null.
     */
    private String type;

    public ApiGetAppInfo(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String type){
        super(listener, rxAppCompatActivity);
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.getAppInfo(type);
    }
}
