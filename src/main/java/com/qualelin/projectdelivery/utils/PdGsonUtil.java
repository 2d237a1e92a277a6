/*
 * Thin wrappers around one shared Gson instance for converting objects to JSON and JSON back to
 * objects.
 */
package com.qualelin.projectdelivery.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Json 与对象互转
 */
public class PdGsonUtil {
    private static final Gson gson = new Gson();

    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * Json 数组转为 List（如 ["a","b"] 转为 List<String>）
     */
    public static <T> List<T> gsonToList(String gsonString, Class<T> cls) {
        // getParameterized builds the List<cls> type at runtime, so elements come back as cls
        // objects instead of Gson's default maps.
        return gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
    }
}
