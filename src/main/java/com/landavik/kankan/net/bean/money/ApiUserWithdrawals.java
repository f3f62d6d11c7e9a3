/*
 * Sends a withdrawal request through ApiServices.requestWithdrawalsMoney, using the parameter map
 * the caller supplies, and shows progress during the call. A successful reply carries no data, so
 * it is typed ResEmpty. The string constants are key names and the int constants are payment type
 * values for callers to use when they fill the map.
 */
package com.landavik.kankan.net.bean.money;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserWithdrawals extends BaseApi<ResEmpty> {

    public static final String MONEY = "money";
    public static final String ACCOUNT_NAME = "accountName";
    public static final String PayType = "paytype";
    public static final String ALIPAYACCOUNT = "alipay";

    /**
     * Values meant for the "paytype" key: 0 for Alipay and 1 for WeChat.
     */
    public static final int PayType_ALIPAY = 0;
    public static final int PayType_WX = 1;

    /**
     * The constructor replaces this empty map with the caller's map, so requests use only what the
     * caller put in.
     */
    HashMap<String, Object> mParamsMap = new HashMap<>();

    public ApiUserWithdrawals(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity);
        mParamsMap = paramsMap;
        setShowProgress(true);
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.requestWithdrawalsMoney(mParamsMap);
    }

}
