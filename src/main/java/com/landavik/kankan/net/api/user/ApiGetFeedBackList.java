/*
 * Fetches a page of the user's feedback as a FeedBackBean, whose results the listener reads.
 * Paging entries come from the map passed in.
 */
package com.landavik.kankan.net.api.user;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.model.bean.FeedBackBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * One "page" of the user's feedback.
 */
public class ApiGetFeedBackList extends BaseParamsApi<FeedBackBean> {

    public ApiGetFeedBackList(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // An empty page arrives through onNext as an empty or null results list, not through
        // onError.
        return apiServices.getListFeedBack(mParamsMap);
    }
}
