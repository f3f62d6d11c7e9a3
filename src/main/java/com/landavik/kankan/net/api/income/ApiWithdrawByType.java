/*
 * Fetches the user's withdrawal records filtered by the map's entries. getDrawList receives
 * mParamsMap, and the listener gets a WithDrawListBean whose results hold the records.
 */
package com.landavik.kankan.net.api.income;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.model.bean.WithDrawListBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The user's withdrawals of the state in "type" (0 all, 1 in progress, 2 done).
 */
public class ApiWithdrawByType extends BaseParamsApi<WithDrawListBean> {

    public ApiWithdrawByType(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // The map is read when doHttpDeal builds the request, so changes made before that call are
        // sent.
        return apiServices.getDrawList(mParamsMap);
    }
}
