/*
 * Second SharedPreferences wrapper, holding its own static instance over the file named by DB_NAME
 * and offering one overloaded put and get per value type. create must be called before use. Before
 * that, writes are dropped and reads return their defaults, or null for the class-typed get. Each
 * write method opens a fresh editor and calls apply, so values are visible in memory at once and
 * flushed to disk in the background. Objects go through Gson as JSON strings.
 */
package com.qualelin.sdk.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * 描    述: 偏好设置的辅助类
 */
public class SharedPreUtils {

    /** 存储数据文件夹名称 */
    public static final String     DB_NAME      = "JinMaohui";
    public static final String MEMBER_IDENTITY_KEY = "member_identity_key";

    /**
     * Null until create runs, and separate from PdSharedPreferencesUtils, which opens a file with
     * a different name.
     */
    public static SharedPreferences sSharedPreferences;

    public static void create(Application application) {
        if (sSharedPreferences == null) {
            sSharedPreferences = application.getApplicationContext().getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Writes every supported entry through one editor and a single apply. Values of other types,
     * such as Double, and null values match no branch and are skipped without notice.
     */
    public static void put(ArrayMap<String, Object> data) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            Object object = data.valueAt(i);
            if (object instanceof String) {
                editor.putString(data.keyAt(i), (String) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(data.keyAt(i), (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(data.keyAt(i), (Float) object);
            } else if (object instanceof Integer) {
                editor.putInt(data.keyAt(i), (Integer) object);
            } else if (object instanceof Long) {
                editor.putLong(data.keyAt(i), (Long) object);
            }
        }
        editor.apply();
    }

    /**
     * Overload choice matters here. A String value lands in this method and is stored as-is. A
     * boxed Integer, Long or Boolean variable matches the generic put(String, T) before any
     * unboxing overload is considered, so it is stored as JSON text.
     */
    public static void put(String key, String value) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static String get(String key, String df) {
        if (sSharedPreferences == null) { return df; }
        return sSharedPreferences.getString(key, df);
    }

    public static void put(String key, int value) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int get(String key, int df) {
        if (sSharedPreferences == null) { return df; }
        return sSharedPreferences.getInt(key, df);
    }

    public static void put(String key, float value) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static float get(String key, float df) {
        if (sSharedPreferences == null) { return df; }
        return sSharedPreferences.getFloat(key, df);
    }

    public static void put(String key, boolean value) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean get(String key, boolean df) {
        if (sSharedPreferences == null) { return df; }
        return sSharedPreferences.getBoolean(key, df);
    }

    public static void put(String key, long value) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long get(String key, long df) {
        if (sSharedPreferences == null) { return df; }
        return sSharedPreferences.getLong(key, df);
    }

    /**
     * A missing key is read as an empty string before parsing. A value saved by put(String,
     * String) is parsed as JSON, so such values should be read back with get(String, String)
     * instead.
     */
    public static <T> T get(String key, Class<T> tClass) {
        if (sSharedPreferences == null) {
            return null;
        } else {
            String string = sSharedPreferences.getString(key, "");
            Gson gson = new Gson();
            return !(gson instanceof Gson) ? gson.fromJson(string, tClass)
                    : NBSGsonInstrumentation.fromJson((Gson) gson, string, tClass);
        }

    }

    public static <T> void put(String key, T t) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor edit = sSharedPreferences.edit();
        Gson gson = new Gson();
        edit.putString(key, !(gson instanceof Gson) ? gson.toJson(t) : NBSGsonInstrumentation.toJson((Gson) gson, t));
        edit.apply();
    }

    /**
     * Removes all keys in the DB_NAME file in one apply.
     */
    public static void clear() {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public static void remove(String key) {
        if (sSharedPreferences == null) { return; }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

}
