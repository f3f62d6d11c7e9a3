/*
 * Base for every request. A subclass supplies getObservable, and HttpManager.doHttpDeal reads the
 * listener, activity and progress flag from it. On failure, doHttpDeal calls handleException after
 * the listener's onError.
 */
package com.bratevik.library.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.bratevik.library.RxRetrofitApp;
import com.bratevik.library.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * One request: what to call (getObservable), who gets the answer and the screen it belongs to.
 */
public abstract class BaseApi<T> {
    private final HttpOnNextListener listener;
    /**
     * May be null. HttpManager then shows no dialog and skips lifecycle binding, and
     * handleException toasts with the application context instead.
     */
    private final RxAppCompatActivity rxAppCompatActivity;
    /**
     * Defaults to false, so no dialog appears unless a caller sets it before doHttpDeal.
     */
    private boolean showProgress;

    public BaseApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        this.listener = listener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public abstract Observable getObservable(Retrofit retrofit);

    public HttpOnNextListener getListener() {
        return listener;
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        return rxAppCompatActivity;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Called after the listener's onError; shows the error's message.
     */
    public void handleException(Throwable e) {
        // A null or empty message shows nothing; for example, a refused envelope whose msg is
        // absent.
        if (!TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(rxAppCompatActivity != null ? rxAppCompatActivity : RxRetrofitApp.getContext(),
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
