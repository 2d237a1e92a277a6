/*
 * Gathers client facts for H5 pages: platform, app version, OS release and device model. The facts
 * go into one JSON object, and getCommon returns its text.
 */
package com.qualelin.client.kinclient.config;

import android.app.Application;
import android.os.Build;

import com.velbelia.tools.utils.AppUtil;

import org.json.JSONObject;

/**
 * 客户端公共信息(平台、版本、机型), 以JSON文本交给H5页面
 */
public class UrlHeaderManager {

    private final Application mApplication;

    public UrlHeaderManager(Application application) {
        mApplication = application;
    }

    /**
     * Builds a new JSON object on each call. If a put throws, the trace is printed and the keys
     * added before the failure are still returned.
     */
    public String getCommon() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "android");
            json.put("appVersion", AppUtil.getVersionName(mApplication));
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
