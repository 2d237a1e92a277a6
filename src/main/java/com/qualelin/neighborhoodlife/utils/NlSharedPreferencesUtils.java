/*
 * Stores strings and JSON-encoded objects in one private preferences file. putObject and getObject
 * go through NlGsonUtil, so an object survives only if Gson can round-trip it.
 */
package com.qualelin.neighborhoodlife.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualelin.module.base.app.BaseApplication;

/**
 * 描    述: 邻里生活的偏好设置（基础数据缓存），存于应用的 "NeighborhoodLife" 文件
 */
public class NlSharedPreferencesUtils {

    private static SharedPreferences preferences() {
        // Looked up on every call; the framework caches the instance per file name.
        return BaseApplication.getInstance().getSharedPreferences("NeighborhoodLife", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk asynchronously, but later reads in the same process see the new
        // value at once.
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String df) {
        return preferences().getString(key, df);
    }

    public static void putObject(String key, Object object) {
        putString(key, NlGsonUtil.gsonString(object));
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // An absent key falls back to an empty string before parsing.
        return NlGsonUtil.gsonToBean(getString(key, ""), clazz);
    }
}
