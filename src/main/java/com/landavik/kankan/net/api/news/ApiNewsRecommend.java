/*
 * Fetches a short list of recommended articles for the article the map identifies. The listener
 * receives it as a List of HomeInfoBean.
 */
package com.landavik.kankan.net.api.news;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Recommendations under an article (params: cid); the article counterpart of ApiVideoRecommend.
 */
public class ApiNewsRecommend extends BaseApi<List<HomeInfoBean>> {
    private final HashMap<String, Object> mParamsMap;

    public ApiNewsRecommend(HttpOnNextListener listener, HashMap<String, Object> paramsMap, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        mParamsMap = paramsMap;
        // Writes into the caller's own map, so the caller sees the added limit of 5 afterwards. An
        // existing limit entry is overwritten, and a null map fails here at construction.
        mParamsMap.put("limit", 5);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getNewsRecommend(mParamsMap);
    }
}
