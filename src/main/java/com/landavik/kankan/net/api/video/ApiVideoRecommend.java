/*
 * Requests recommended videos through ApiServices.getVideoRecommend and passes along the caller's
 * parameter map, and a successful reply is a list of HomeInfoBean. The constructor adds a fixed
 * limit of 5 to that map, so each request asks for five items.
 */
package com.landavik.kankan.net.api.video;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiVideoRecommend extends BaseApi<List<HomeInfoBean>> {


    /**
     * Public key name for a parameter that callers may place in the map.
     */
    public static final String CID = "cid";

    private final HashMap<String, Object> mParamsMap;

    public ApiVideoRecommend(HttpOnNextListener listener, HashMap<String, Object> paramsMap, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        mParamsMap = paramsMap;
        // Writes into the caller's own map and replaces any "limit" the caller set, so that map
        // carries limit=5 afterwards.
        mParamsMap.put("limit", 5);
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.getVideoRecommend(mParamsMap);
    }

}
