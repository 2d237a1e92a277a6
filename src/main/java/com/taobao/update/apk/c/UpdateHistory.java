/*
 * Persists update bookkeeping in the app's default SharedPreferences, under keys built from
 * "update_history": a JSON-serialized install record, the downloaded file's MD5, a cache MD5, a
 * retry counter and a batch id. Every writer uses apply(), so the write is queued rather than
 * finished when the method returns. Readers fall back to "" or 0, or to null for the record, when
 * nothing is stored. InstallProcessor writes the record, file MD5 and batch id and clears the
 * retry count just before it launches the installer.
 */
package com.taobao.update.apk.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 更新历史 记录
 */
public class UpdateHistory {

    /**
     * Filled by InstallProcessor.installApk: versionName is the running app's version name at
     * install time, version is the target update version, and path is the APK file handed to the
     * installer.
     */
    public static class HistoryRecord implements Serializable{
        public String versionName;
        public String version;
        public String path;
    }




    /**
     * Base key; the other entries append "_f_md5", "_c_md5", "_r_num" or "_batch_bid", so
     * clearRecord, which removes only this key, leaves them in place.
     */
    private static final String HISTORY_KEY = "update_history";

    public static void saveRecord(Context context, HistoryRecord record){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        // Only one record is kept, and each save replaces the previous one.
        edit.putString(HISTORY_KEY, JSON.toJSONString(record));
        edit.apply();
    }


    public static void saveFileMd5(Context context, String md5){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(HISTORY_KEY + "_f_md5", md5);
        edit.apply();
    }

    public static void saveCacheMd5(Context context, String md5){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(HISTORY_KEY + "_c_md5", md5);
        edit.apply();
    }

    public static String getCacheMd5(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "" when no cache MD5 has been saved.
        return sp.getString(HISTORY_KEY + "_c_md5", "");
    }

    public static void clearFileMd5(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(HISTORY_KEY + "_f_md5");
        edit.apply();
    }
    public static void saveRetryNum(Context context, int num){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(HISTORY_KEY + "_r_num", num);
        edit.apply();
    }

    public static int getRetryNum(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 when nothing was saved or after clearRetryNum.
        return sp.getInt(HISTORY_KEY + "_r_num", 0);
    }
    public static void clearRetryNum(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(HISTORY_KEY + "_r_num");
        edit.apply();
    }


    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed, so
     * callers must check for null.
     */
    public static HistoryRecord getRecord(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = sharedPreferences.getString(HISTORY_KEY, "");
        if(TextUtils.isEmpty(string)){
            return null;
        }
        HistoryRecord record = null;
        try {
            record = JSON.parseObject(string, HistoryRecord.class);
        }catch (Throwable e){}
        return record;
    }

    public static String getFileMd5(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "" when no file MD5 has been saved or after clearFileMd5.
        String string = sharedPreferences.getString(HISTORY_KEY + "_f_md5", "");
        return string;
    }

    public static void clearRecord(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(HISTORY_KEY);
        edit.apply();
    }

    public static String getBatchBid(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = sharedPreferences.getString(HISTORY_KEY + "_batch_bid", "");
        return string;
    }

    public static void saveBatchBid(Context context, String bid){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(HISTORY_KEY+"_batch_bid", bid);
        edit.apply();
    }



}
