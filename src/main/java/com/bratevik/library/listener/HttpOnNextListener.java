/*
 * Callers must implement onNext; by default onError only logs.
 */
package com.bratevik.library.listener;

import android.util.Log;

/**
 * Answer of one request, delivered on the main thread.
 */
public abstract class HttpOnNextListener<T> {

    public abstract void onNext(T t);

    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null".
        Log.w("HttpOnNextListener", String.valueOf(e.getMessage()));
    }
}
