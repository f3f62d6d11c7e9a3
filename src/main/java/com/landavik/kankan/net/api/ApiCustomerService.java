/*
 * Customer-service contact request run by HttpManager.doHttpDeal. It extends BaseParamsApi for its
 * constructor, and the listener's onNext gets the unwrapped CustomerBean.
 */
package com.landavik.kankan.net.api;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.CustomerBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Customer-service contacts; the map is kept but nothing is sent from it.
 */
public class ApiCustomerService extends BaseParamsApi<CustomerBean> {

    public ApiCustomerService(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new ApiServices proxy is created from the Retrofit that doHttpDeal builds for this
        // request.
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.getCustomerService();
    }
}
