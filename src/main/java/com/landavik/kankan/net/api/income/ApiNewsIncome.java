/*
 * Fetches news income as a List of IncomeBean. It passes null for the map, and getObservable calls
 * ApiServices.newsIncome with no arguments.
 */
package com.landavik.kankan.net.api.income;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.net.bean.income.IncomeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiNewsIncome extends BaseParamsApi<List<IncomeBean>> {
    public ApiNewsIncome(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity, null);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);

        // The call takes no arguments, which is why the constructor can pass a null map.
        return apiServices.newsIncome();
    }
}
