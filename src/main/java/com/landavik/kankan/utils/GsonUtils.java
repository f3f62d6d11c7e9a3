package com.landavik.kankan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson mGson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Null for null or unparseable text.
     */
    public <T> T toBean(String json, Class<T> clazz) {
        try {
            return mGson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }
}
