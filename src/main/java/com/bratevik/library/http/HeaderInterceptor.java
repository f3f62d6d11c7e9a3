/*
 * Adds identification and client headers to every outgoing OkHttp request, then hands the rebuilt
 * request on down the chain. The token and the device identity are read fresh on each call, so
 * changes to them apply to the next request.
 */
package com.bratevik.library.http;

import android.content.Context;
import android.util.Log;

import com.bratevik.library.RxRetrofitApp;
import com.bratevik.library.utils.SystemUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：创建请求头部的拦截器
 */
public class HeaderInterceptor implements Interceptor {
    private final static String TAG = "HeaderInterceptor";
    public Context mContext;


    public HeaderInterceptor(Context context) {
        this.mContext = context;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                .build();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.url(modifiedUrl);
        String token = RxRetrofitApp.getToken();
        // A missing token is sent as an empty header value, because OkHttp's addHeader does not
        // accept a null value.
        token = token == null ? "" : token;
        // addHeader appends rather than replaces, so a same-named header already on the original
        // request is sent twice.
        requestBuilder.addHeader("identity", SystemUtils.getUUID());
        // seconds since epoch
        requestBuilder.addHeader("time", String.valueOf(System.currentTimeMillis() / 1000));
        requestBuilder.addHeader("token", token);
        requestBuilder.addHeader("client", "android");
        requestBuilder.addHeader("version", "1.0");
        requestBuilder.addHeader("market", "official");
        requestBuilder.addHeader("network", "2");
        requestBuilder.addHeader("vpn", "0");
        requestBuilder.addHeader("gyro", "0");
        requestBuilder.method(originalRequest.method(),
                originalRequest.body());

        Request newRequest = requestBuilder.build();

        Log.i(TAG,"identity -> "+ SystemUtils.getUUID());

        // Any IOException from the rest of the chain passes straight to the caller.
        return chain.proceed(newRequest);

    }
}
