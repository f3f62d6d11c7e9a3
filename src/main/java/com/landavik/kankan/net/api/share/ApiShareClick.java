/*
 * Reports a share click, with the reply typed as ShareClickResult. The constructor stores cid and
 * stp, and getObservable forwards both to ApiServices.shareClick.
 */
package com.landavik.kankan.net.api.share;

import com.landavik.kankan.model.bean.ShareClickResult;
import com.landavik.kankan.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiShareClick extends BaseApi<ShareClickResult> {

    private String cid;
    private String stp;
    public ApiShareClick(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, String cid, String stp){
        super(listener, rxAppCompatActivity);
        this.cid = cid;
        this.stp = stp;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        // Order matters: cid goes first and stp second, matching shareClick's parameter order, and
        // both are sent as given.
        return apiServices.shareClick(cid,stp);
    }
}
