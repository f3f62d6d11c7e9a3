/*
 * Fetches the news columns as a List of HomeTabBean with no parameters; the listener's onNext
 * receives the unwrapped list.
 */
package com.landavik.kankan.net.api.news;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiNewsColumn extends BaseApi<List<HomeTabBean>> {

    public ApiNewsColumn(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // Same shape as ApiVideoColumn, differing only in the ApiServices method it calls.
        return apiServices.getNewsColumn();
    }
}
