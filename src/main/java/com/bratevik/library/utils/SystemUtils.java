/*
 * Gives a per-install device id stored in preferences. It is read through RxRetrofitApp's context,
 * so init must run first.
 */
package com.bratevik.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratevik.library.RxRetrofitApp;

import java.util.UUID;

public class SystemUtils {

    /**
     * Device id: made once, then kept in the app's preferences so it stays the same across starts.
     */
    public static synchronized String getUUID() {
        SharedPreferences sp = RxRetrofitApp.getContext().getSharedPreferences("rx_retrofit", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        // synchronized makes two concurrent first calls share one id. apply writes to disk in the
        // background, but later reads see the new value at once.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
