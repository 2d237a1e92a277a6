/*
 * Builds OkGo GET and POST requests without running them. A url beginning with "http" is used
 * unchanged; any other url is appended to PdConfig.BASE_URL. Each request gets the caller's tag
 * and, if given, the params map.
 */
package com.qualelin.projectdelivery.api;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class PdApi {


    public static GetRequest get(String url, Map<String, String> params, String tag) {
        GetRequest getRequest;
        // The prefix test matches both http and https; e.g. "user/info" becomes BASE_URL +
        // "user/info".
        if (url.startsWith("http")){
            getRequest = (GetRequest) OkGo.get(url).tag(tag);
        } else {
            getRequest = (GetRequest) OkGo.get(com.qualelin.projectdelivery.config.PdConfig.BASE_URL + url).tag(tag);
            Log.d("---Api---",com.qualelin.projectdelivery.config.PdConfig.BASE_URL + url);
        }
        // With null params the request is sent with no parameters.
        if (params != null) getRequest.params(params);
        return getRequest;
    }

    public static PostRequest post(String url, Map<String, String> params, String tag) {
        PostRequest postRequest;
        // Same base URL rule as get, but without logging the resolved URL.
        if (url.startsWith("http")){
            postRequest = (PostRequest) OkGo.post(url).tag(tag);
        } else {
            postRequest = (PostRequest) OkGo.post(com.qualelin.projectdelivery.config.PdConfig.BASE_URL + url).tag(tag);
        }
        if (params != null) postRequest.params(params);
        return postRequest;
    }
}
