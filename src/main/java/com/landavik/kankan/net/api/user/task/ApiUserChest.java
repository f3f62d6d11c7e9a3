/*
 * Builds the request that opens the chest through ApiServices.chest, while BaseApi takes the
 * listener and the activity for the call's lifecycle, and a successful reply comes back as
 * ResAward. On failure it shows the error text as a toast. When that text mentions sharing, it
 * first opens a dialog telling the user to share an article. When there is no text, it shows a
 * fixed "open the chest a bit later" toast.
 */
package com.landavik.kankan.net.api.user.task;

import android.text.TextUtils;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.news.ResAward;
import com.landavik.kankan.utils.ToastUtil;
import com.landavik.kankan.utils.UIUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * A successful chest call answers the award (ResAward).
 */
public class ApiUserChest extends BaseApi<ResAward> {
    /**
     * Kept so handleException can open its dialog on the same activity that was passed to BaseApi.
     */
    RxAppCompatActivity activity;


    public ApiUserChest(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        this.activity = rxAppCompatActivity;

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.chest();
    }


    /**
     * Does not call super.handleException, so only the messages below are shown for a failed chest
     * call.
     */
    @Override
    public void handleException(Throwable e) {
        String msg = e.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("分享")) {
                // The dialog is skipped when the activity has no base context; the toast below is
                // still shown.
                if(activity.getBaseContext()!=null){
                    UIUtils.showDialog(activity, "分享任意一篇文章被有效阅读后即可开宝箱");
                }
            }
            ToastUtil.show(msg);
        } else {
            ToastUtil.show("稍晚点再开宝箱");
        }

    }

}
