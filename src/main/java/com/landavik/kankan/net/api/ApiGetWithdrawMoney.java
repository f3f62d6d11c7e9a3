/*
 * Fetches the withdrawal amount options. HttpManager unwraps the envelope, so the listener's
 * onNext receives the List of TxNum directly.
 */
package com.landavik.kankan.net.api;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.ui.adapter.bean.TxNum;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The withdrawal amount options; the map is kept but nothing is sent from it.
 */
public class ApiGetWithdrawMoney extends BaseParamsApi<List<TxNum>> {

    public ApiGetWithdrawMoney(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // An empty list still arrives through onNext, not onError, because only the envelope code
        // decides success.
        return apiServices.getWithdrawMoney();
    }
}
