/*
 * One shared runner for every request. Each doHttpDeal reuses one lazily made OkHttpClient and
 * builds a new Retrofit from the current base URL. It then takes the api's Observable, unwraps the
 * envelope, moves work off the main thread, binds the stream to the activity and subscribes. The
 * progress dialog closes on completion, or on error before the listener hears of it.
 */
package com.bratevik.library.http;

import android.app.ProgressDialog;

import com.bratevik.library.RxRetrofitApp;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.api.BaseResultEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs a BaseApi: the call goes off the main thread, its answer comes back on it, bound to the
 * activity's life. A success envelope's data goes to onNext; a refusal or a network failure goes to
 * the listener's onError and then to the api's handleException, the refusal with the server's msg.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    /**
     * Built on the first doHttpDeal and reused after that. The interceptor receives
     * RxRetrofitApp's context, which is null if init has not run.
     */
    private OkHttpClient client;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void doHttpDeal(final BaseApi api) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(RxRetrofitApp.getContext())).build();
        }
        // Rebuilt on every call, so a base URL set after startup applies to the next request.
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(RxRetrofitApp.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        RxAppCompatActivity activity = api.getRxAppCompatActivity();
        // Shows a dialog only when the api asks for one, and never for a null or finishing
        // activity.
        final ProgressDialog dialog = api.isShowProgress() && activity != null && !activity.isFinishing()
                ? ProgressDialog.show(activity, null, "加载中...") : null;
        Observable observable = api.getObservable(retrofit)
                .map(new Func1<BaseResultEntity, Object>() {
                    @Override
                    public Object call(BaseResultEntity result) {
                        // A refusal becomes an exception that carries the server's msg, and map
                        // turns it into onError. For example, code 500 reaches onError and
                        // handleException with that msg as the message.
                        if (result.code != BaseResultEntity.SUCCESS) {
                            throw new RuntimeException(result.msg);
                        }
                        return result.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (activity != null) {
            // Without an activity the stream is not bound and runs until it ends on its own.
            observable = observable.compose(activity.bindToLifecycle());
        }
        observable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                api.getListener().onError(e);
                api.handleException(e);
            }

            @Override
            public void onNext(Object data) {
                // onNext leaves the dialog open; onCompleted closes it after the answer has been
                // delivered.
                api.getListener().onNext(data);
            }

            private void dismiss() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
