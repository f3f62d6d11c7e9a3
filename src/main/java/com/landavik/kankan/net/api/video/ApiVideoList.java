/*
 * Fetches one page of videos for a column. The listener gets a BasePageEntity whose results list
 * holds HomeInfoBean items.
 */
package com.landavik.kankan.net.api.video;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.bratevik.library.api.BasePageEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * One page (PAGE_NUM) of the videos of the column in "columnId".
 */
public class ApiVideoList extends BaseParamsApi<BasePageEntity<HomeInfoBean>> {

    public ApiVideoList(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // Paging values travel only in mParamsMap. To load another page, a caller builds a new
        // ApiVideoList with the changed map and runs it through doHttpDeal.
        return apiServices.getVideoList(mParamsMap);
    }
}
