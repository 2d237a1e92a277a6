/*
 * Converts between objects and JSON through one shared Gson instance; Gson instances are
 * thread-safe, so sharing one is fine.
 */
package com.qualelin.neighborhoodlife.utils;

import com.google.gson.Gson;

/**
 * Json 与对象互转
 */
public class NlGsonUtil {
    private static final Gson gson = new Gson();

    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Throws Gson's parse exception on malformed JSON.
     */
    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
