/*
 * Fetches one video's detail, reusing ResNewsDetailBean as the response type, keyed by whatever
 * the caller puts in the map.
 */
package com.landavik.kankan.net.api.video;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.ResNewsDetailBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiVideoDetail extends BaseApi<ResNewsDetailBean> {

    private final HashMap<String, Object> mParamsMap;

    /**
     * As in ApiNewsDetail, the map comes before the activity. It is stored by reference, not
     * copied, so edits the caller makes before the request are sent.
     */
    public ApiVideoDetail(HttpOnNextListener listener, HashMap<String, Object> paramsMap, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        mParamsMap = paramsMap;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.getVideoDetail(mParamsMap);
    }
}
