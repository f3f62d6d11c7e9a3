/*
 * Fetches the apprentice list as a List of ApprenticeBean. It takes no parameters and passes null
 * for the map, and getObservable calls ApiServices.apprenticeList with no arguments.
 */
package com.landavik.kankan.net.api.apprentice;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.net.bean.apprentice.ApprenticeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiApprenticeList extends  BaseParamsApi<List<ApprenticeBean>> {


    public ApiApprenticeList(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity){
        // Null is passed because getObservable never reads mParamsMap.
        super(listener, rxAppCompatActivity,null);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices=retrofit.create(ApiServices.class);
        return apiServices.apprenticeList();
    }
}
