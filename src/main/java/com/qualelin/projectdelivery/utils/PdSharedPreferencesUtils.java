/*
 * Keeps one process-wide SharedPreferences file, opened by created(), and wraps typed reads and
 * writes over it. created must run first. Until then every put, remove and clear does nothing, and
 * every getter returns its default (null for getObject). Each write opens its own editor and calls
 * apply, so the in-memory value changes at once and the disk write happens in the background.
 * Objects are stored as JSON strings through Gson, so putObject and getObject must use the same
 * key and a class Gson can map.
 */
package com.qualelin.projectdelivery.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * 描    述: 偏好设置的辅助类, 用于存储一些简单数据
 */
public class PdSharedPreferencesUtils {
    /**
     * Null until created runs. It is public, so other code can read or replace it directly.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * Opens the file only on the first call; later calls keep the existing instance even if they
     * pass another Application.
     */
    public static void created(Application application) {
        if (sharedPreferences == null) {
            sharedPreferences = application.getApplicationContext().getSharedPreferences("ProjectDelivery", Context.MODE_PRIVATE);
        }
    }

    public static void putString(String key, String value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * df is returned both when the key is missing and when created has not run, so callers cannot
     * tell the two cases apart.
     */
    public static String getString(String key, String df) {
        return sharedPreferences != null ? sharedPreferences.getString(key, df) : df;
    }

    public static void putInt(String key, int value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static int getInt(String key, int df) {
        return sharedPreferences != null ? sharedPreferences.getInt(key, df) : df;
    }

    public static void putFloat(String key, float value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static float getFloat(String key, float df) {
        return sharedPreferences != null ? sharedPreferences.getFloat(key, df) : df;
    }

    public static void putBoolean(String key, boolean value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBoolean(String key, boolean df) {
        return sharedPreferences != null ? sharedPreferences.getBoolean(key, df) : df;
    }

    public static void putLong(String key, long value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong(String key, long df) {
        return sharedPreferences != null ? sharedPreferences.getLong(key, df) : df;
    }

    /**
     * A missing key is read as an empty string and passed to the parser. A plain string stored by
     * putString is parsed as JSON, so keys should not be shared between the two kinds of writer.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        if (sharedPreferences == null) return null;
        String string = sharedPreferences.getString(key, "");
        Gson gson = new Gson();
        return !(gson instanceof Gson) ? gson.fromJson(string, clazz)
                : NBSGsonInstrumentation.fromJson((Gson) gson, string, clazz);
    }

    public static <T> void putObject(String key, T t) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Gson gson = new Gson();
        edit.putString(key, !(gson instanceof Gson) ? gson.toJson(t) : NBSGsonInstrumentation.toJson((Gson) gson, t));
        edit.apply();
    }

    /**
     * Removes each key in the ProjectDelivery file, including keys written by any other caller of
     * this class.
     */
    public static void clear() {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.apply();
    }

    public static void remove(String key) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(key);
        edit.apply();
    }

}
