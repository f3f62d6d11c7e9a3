/*
 * Requests an SMS code and, through defaultSend, drives a send-code button. The button is disabled
 * before the request, counts down after success, and is re-enabled on failure or when the
 * countdown ends. getObservable sends whatever map defaultSend or another caller built.
 */
package com.landavik.kankan.net.api;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Asks the server to send an SMS code ("phone", "type") to a phone number.
 */
public class ApiSMSSend extends BaseParamsApi<ResEmpty> {

    public ApiSMSSend(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, rxAppCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices apiServices = retrofit.create(ApiServices.class);
        return apiServices.smsCode(mParamsMap);
    }

    /**
     * Asks for a code, then counts the button down for 60 s ("59s" ...) before it can ask again.
     * A failed request enables it at once.
     */
    public static void defaultSend(RxAppCompatActivity activity, final TextView textView, String phone, String type) {
        // Saved so onFinish can restore the original label after the countdown text.
        final CharSequence text = textView.getText();
        // Disabled at once so repeated taps cannot start a second request while this one runs.
        textView.setEnabled(false);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("type", type);
        ApiSMSSend apiSMSSend = new ApiSMSSend(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // Sixty seconds in one-second ticks, started only after the server accepted the
                // send.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds by integer division: 4,800 ms left shows "4s".
                        textView.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        textView.setText(text);
                        textView.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the label was never changed, so only the enabled state needs
                // restoring. HttpManager also toasts the message afterwards.
                textView.setEnabled(true);
            }
        }, activity, paramsMap);
        HttpManager.getInstance().doHttpDeal(apiSMSSend);
    }
}
