/*
 * Builds the sign-in request through ApiServices.sign, and a successful reply comes back as
 * ResSign. On failure BaseApi's own handling runs first. Then, when the error text mentions
 * sharing, a dialog says that sign-in needs a shared article that gets read, and the text is also
 * shown as a toast.
 */
package com.landavik.kankan.net.api.user.task;

import android.text.TextUtils;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.ResSign;
import com.landavik.kankan.utils.ToastUtil;
import com.landavik.kankan.utils.UIUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserSign extends BaseApi<ResSign> {
    RxAppCompatActivity activity;


    public ApiUserSign(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        this.activity = rxAppCompatActivity;
        // Asks BaseApi to show progress while the sign-in call runs.
        setShowProgress(true);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.sign();
    }


    @Override
    public void handleException(Throwable e) {
        // Runs before the dialog and toast, so both the base handling and these messages apply; an
        // empty message adds nothing here.
        super.handleException(e);
        String msg = e.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("分享")) {
                UIUtils.showDialog(activity, "分享任意一篇文章被有效阅读后即可签到");
            }
            ToastUtil.show(msg);
        }

    }

}
