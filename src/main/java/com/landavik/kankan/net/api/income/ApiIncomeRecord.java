/*
 * Fetches the income record, with the reply typed as a BasePageEntity of OutcomeBean. No parameter
 * map is given, and getObservable calls ApiServices.incomeRecord with no arguments.
 */
package com.landavik.kankan.net.api.income;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.BaseParamsApi;
import com.landavik.kankan.net.bean.income.OutcomeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BasePageEntity;
import com.bratevik.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiIncomeRecord extends BaseParamsApi<BasePageEntity<OutcomeBean>> {

   public ApiIncomeRecord(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity){
       super(listener, rxAppCompatActivity,null);

   }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices serviceInterface=retrofit.create(ApiServices.class);
        // No paging values are sent even though the reply type is paged, so the page sent is
        // whatever incomeRecord requests.
        return serviceInterface.incomeRecord();
    }
}
