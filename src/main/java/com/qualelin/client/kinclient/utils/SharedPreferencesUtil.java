/*
 * Persists small app settings and cached strings in several private SharedPreferences files, and
 * each static method opens its file by name on every call. Writers stage values on an editor and
 * call commit, which writes synchronously and returns whether the write reached storage. Readers
 * return a fixed default when a key is absent. The login file holds the username, password and
 * several flags, and other files hold search history, version-check data, a push switch, recorded
 * function points, per-user sign-in dates and a cached area payload. Sign-in data is keyed by the
 * stored username, so it follows whatever putLoginStatus last saved.
 */
package com.qualelin.client.kinclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 持久化工具类，基于SharedPreferences存储
 */
public class SharedPreferencesUtil {

    //版本更新
    public static final String KEY_VERSION_UPDATE = "VersionUpdate";

    /**
     * 修改登录状态
     *
     * @param username
     * @param pwd
     * @param isRemember
     */
    public static boolean putLoginStatus(Context context, String username, String pwd, boolean isRemember) {

        // All three login values go into one editor, so a single commit saves them together.
        SharedPreferences.Editor sharedata = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
        sharedata.putString("key_username", username);
        sharedata.putString("key_pwd", pwd);
        sharedata.putBoolean("key_is_remember", isRemember);

        return sharedata.commit();
    }

    /**
     * 修改密码显示状态
     */
    public static boolean putPwdStatus(Context context, boolean isRemember) {

        // Writes the flag that isShowLoginPwd reads back, which is a separate key from the
        // key_is_remember used by putLoginStatus and isLoginRemember.
        SharedPreferences.Editor sharedata = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
        sharedata.putBoolean("login_pwd_is_remember", isRemember);

        return sharedata.commit();
    }

    /**
     * 读取用户名
     */
    public static String getLoginUsername(Context context) {
        // Returns an empty string until putLoginStatus has saved a username, and getUserFilename
        // builds file names from this value.
        String username = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).getString("key_username", "");
        return username;
    }

    /**
     * 读取密码
     */
    public static String getLoginPwd(Context context) {
        // Returns an empty string when no password has been saved.
        String password = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).getString("key_pwd", "");
        return password;
    }

    /**
     * 读取是否保存密码
     */
    public static boolean isLoginRemember(Context context) {
        // Defaults to true, so remember-password counts as on before any login has been saved.
        boolean isRemember = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("key_is_remember", true);
        return isRemember;
    }

    /**
     * 读取是否显示密码
     */
    public static boolean isShowLoginPwd(Context context) {
        // Defaults to false, so the password starts hidden until putPwdStatus stores true.
        boolean isRemember = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_pwd_is_remember", false);
        return isRemember;
    }

    /**
     * putIsFirstEnterHome
     */
    public static boolean putIsFirstEnterHome(Context context, boolean isFirst) {

        // Stored in the login_status file alongside the credentials.
        SharedPreferences.Editor sharedata = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
        sharedata.putBoolean("key_is_first_enter_home", isFirst);

        return sharedata.commit();
    }

    /**
     * isFirstEnterHome
     */
    public static boolean isFirstEnterHome(Context context) {
        // Defaults to true, so a fresh install reports a first entry until putIsFirstEnterHome
        // stores false.
        boolean isFirstEnterHome = context.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("key_is_first_enter_home", true);
        return isFirstEnterHome;
    }

    /**
     * 存储群组搜索记录
     *
     * @param groupSearchHistory
     */
    public static boolean putGroupSearchHistory(Context context, String groupSearchHistory) {

        // Replaces the previous history with the whole string, and any joining or splitting of
        // entries is left to callers.
        SharedPreferences.Editor sharedata = context.getSharedPreferences("group_search_history", Context.MODE_PRIVATE).edit();
        sharedata.putString("key_search_history", groupSearchHistory);

        return sharedata.commit();
    }

    /**
     * 获取群组搜索记录
     */
    public static String getGroupSearchHistory(Context context) {
        String groupSearchHistory = context.getSharedPreferences("group_search_history", Context.MODE_PRIVATE).getString("key_search_history", "");
        return groupSearchHistory;
    }

    /**
     * 存储是否需要检测升级
     *
     * @param isChecked
     */
    public static boolean putIsCheckedVersion(Context context, boolean isChecked) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        edit.putBoolean("key_is_checked_version", isChecked);
        return edit.commit();
    }

    /**
     * 获取是否需要检测升级
     *
     * @return 如果没有值存在，返回false
     */
    public static boolean isCheckedVersion(Context context) {
        return context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).getBoolean
                ("key_is_checked_version", false);
    }

    /**
     * 存储long类型数据
     */
    public static boolean putLong(Context context, String key, long value) {
        // Keys share the VersionUpdate file with key_is_checked_version, so callers must pick
        // distinct keys.
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        return edit.commit();
    }

    /**
     * 获取long类型数据
     */
    public static long getLong(Context context, String key) {
        // Uses -1 as the absent marker, so a stored -1 cannot be told apart from no value.
        return getLong(context, key, -1L);
    }

    /**
     * 获取long类型数据
     *
     * @param defaultValue
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * 删除缓存数据
     */
    public static boolean removeSharedPreferenceByKey(Context context, String preKey) {
        // Removes keys only from the VersionUpdate file, which means keys written by putLong or
        // putIsCheckedVersion and not keys in the other files.
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        edit.remove(preKey);
        return edit.commit();
    }

    /**
     * 获取推送开关开启状态
     */
    public static boolean getPushSwitch(Context context) {
        // Defaults to true, so push counts as enabled until setPushSwitch stores false.
        return context.getSharedPreferences("push_switch", Context.MODE_PRIVATE).getBoolean("push_on", true);
    }

    /**
     * 设置推送开关开启状态
     */
    public static boolean setPushSwitch(Context context, boolean open) {
        SharedPreferences.Editor edit = context.getSharedPreferences("push_switch", Context.MODE_PRIVATE).edit();
        edit.putBoolean("push_on", open);
        return edit.commit();
    }

    /**
     * 保存功能点
     */
    public static boolean putFunctionPoint(Context context, String stat) {
        // Each function point is recorded as a key whose value is always true, so saving the same
        // name twice still leaves one entry.
        SharedPreferences.Editor edit = context.getSharedPreferences("record_function_point", Context
                .MODE_PRIVATE).edit();
        edit.putBoolean(stat, true);
        return edit.commit();
    }

    /**
     * 获取功能点存储的所有名称
     */
    public static List<String> getFunctionPoint(Context context) {
        // Only key names are collected and the stored booleans are ignored; no particular order is
        // imposed on the returned list.
        SharedPreferences preferences = context.getSharedPreferences("record_function_point", Context.MODE_PRIVATE);
        List<String> functionPonit = new ArrayList<String>();
        Map<String, ?> keys = preferences.getAll();
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            functionPonit.add(entry.getKey());
        }
        return functionPonit;
    }

    private static String getUserFilename(Context mContext, String havePrefix) {
        // Appends the saved login username to the prefix, so each user gets their own file; with
        // no saved username the file name is just the prefix, for example sign_in.
        return havePrefix + getLoginUsername(mContext);
    }

    public static String getSignInRemindDate(Context context) {
        // Reads from the per-user sign-in file, so after a different username is saved this
        // returns that user's value or an empty string.
        return context.getSharedPreferences(getUserFilename(context, "sign_in"), Context.MODE_PRIVATE).getString("remind_date", "");
    }

    public static boolean setSignInRemindDate(Context context, String remindDate) {
        // Writes into the file belonging to the username saved at the time of the call.
        SharedPreferences.Editor etitor = context.getSharedPreferences(getUserFilename(context, "sign_in"), Context.MODE_PRIVATE).edit();
        etitor.putString("remind_date", remindDate);
        return etitor.commit();
    }

    public static String getSignInDate(Context context) {
        // Uses the same per-user file as the remind date, under its own key.
        return context.getSharedPreferences(getUserFilename(context, "sign_in"), Context.MODE_PRIVATE).getString("sign_date", "");
    }

    public static boolean setSignInDate(Context context, String date) {
        SharedPreferences.Editor etitor = context.getSharedPreferences(getUserFilename(context, "sign_in"), Context.MODE_PRIVATE).edit();
        etitor.putString("sign_date", date);
        return etitor.commit();
    }

    public static boolean putCacheAreaInfo(Context context, String version, String areaString) {
        // Version and area data are committed together, so both are written in the same commit.
        SharedPreferences.Editor etitor = context.getSharedPreferences("cache_area", Context.MODE_PRIVATE).edit();
        etitor.putString("version", version);
        etitor.putString("area_data", areaString);
        return etitor.commit();
    }

    public static String getCacheAreaVersion(Context context) {
        // Returns an empty string when no area data has been cached yet.
        return context.getSharedPreferences("cache_area", Context.MODE_PRIVATE).getString("version", "");
    }

    public static String getCacheAreaData(Context context) {
        return context.getSharedPreferences("cache_area", Context.MODE_PRIVATE).getString("area_data", "");
    }

}
