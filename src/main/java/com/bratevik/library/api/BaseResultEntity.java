/*
 * HttpManager unwraps this envelope, which the Gson converter fills; data passes on only when code
 * equals SUCCESS.
 */
package com.bratevik.library.api;

/**
 * Envelope of every response: {"code": 200, "msg": "...", "data": ...}; code 200 is success, any
 * other code is a refusal whose msg is shown.
 */
public class BaseResultEntity<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
