/*
 * Fetches articles for sharing as a List of HomeInfoBean via ApiServices.shareTJList; HttpManager
 * delivers the unwrapped list to the listener.
 */
package com.landavik.kankan.net.api.share;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Articles recommended for sharing; takes no parameters.
 */
public class ApiShareTJList extends BaseApi<List<HomeInfoBean>> {

    public ApiShareTJList(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The proxy is built and used in one expression, so nothing is kept between requests.
        return retrofit.create(ApiServices.class).shareTJList();
    }
}
