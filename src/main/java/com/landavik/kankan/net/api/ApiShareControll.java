/*
 * Requests one share-control setting. Each instance builds its own parameter map holding a single
 * fixed entry. getObservable passes that map to ApiServices.shareControl, with the reply typed as
 * ShareControlBean.
 */
package com.landavik.kankan.net.api;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.share.ShareControlBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiShareControll extends BaseApi<ShareControlBean> {

    private final HashMap<String,Object> mParamsMap = new HashMap<>();
    public ApiShareControll(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity){
        super(listener, rxAppCompatActivity);
        // The map is filled once here and never changed, so every call from this instance sends
        // the same single entry.
        mParamsMap.put("key","REPEAT_PYQ");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.shareControl(mParamsMap);
    }
}
