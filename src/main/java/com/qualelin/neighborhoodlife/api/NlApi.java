/*
 * Builds OkGo GET and POST requests without executing them. A url that starts with "http" is used
 * as it is; any other url is appended to NlConfig.BASE_URL. The tag is attached, and the map
 * becomes request parameters when it is not null.
 */
package com.qualelin.neighborhoodlife.api;

import android.util.Log;

import com.qualelin.neighborhoodlife.config.NlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class NlApi {

    private final String TAG = "NlApi";

    public static GetRequest get(String url, Map<String, String> map, String tag) {
        GetRequest request;
        // The "http" prefix also matches "https". A relative path such as "/journal/get" becomes
        // BASE_URL + "/journal/get".
        if (url.startsWith("http")) {
            request = (GetRequest) OkGo.get(url).tag(tag);
        } else {
            request = (GetRequest) OkGo.get(NlConfig.BASE_URL + url).tag(tag);
            Log.d("---Api---", NlConfig.BASE_URL + url);
        }
        // A null map adds no parameters; the request is still returned.
        if (map != null) {
            request.params(map);
        }
        return request;
    }


    public static PostRequest post(String url, Map<String, String> map, String tag) {
        PostRequest request;
        if (url.startsWith("http")) {
            request = (PostRequest) OkGo.post(url).tag(tag);
        } else {
            request = (PostRequest) OkGo.post(NlConfig.BASE_URL + url).tag(tag);
        }
        if (map != null) {
            request.params(map);
        }
        return request;
    }
}
