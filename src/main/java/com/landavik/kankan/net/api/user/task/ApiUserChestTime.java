/*
 * Fetches the chest timer as a ChestBoxTime with no parameters; the listener reads getTime from
 * the unwrapped bean.
 */
package com.landavik.kankan.net.api.user.task;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.model.bean.ChestBoxTime;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserChestTime extends BaseApi<ChestBoxTime> {

    public ApiUserChestTime(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // A time field missing from the response leaves getTime at 0.
        return apiServices.chestTime();
    }
}
