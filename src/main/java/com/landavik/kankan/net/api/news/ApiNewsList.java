/*
 * Fetches one page of articles for a column. The listener gets a BasePageEntity whose results list
 * holds HomeInfoBean items.
 */
package com.landavik.kankan.net.api.news;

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
 * One page (PAGE_NUM) of the articles of the column in "columnId".
 */
public class ApiNewsList extends BaseParamsApi<BasePageEntity<HomeInfoBean>> {

    public ApiNewsList(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // Paging values travel only in mParamsMap. To load another page, a caller builds a new
        // ApiNewsList with the changed map and runs it through doHttpDeal.
        return apiServices.getNewsList(mParamsMap);
    }
}
