package com.velbelia.tools.volley;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的Volley请求队列
 */
public class VolleyUtil {

    private static VolleyUtil sInstance;
    private RequestQueue mRequestQueue;

    public static synchronized VolleyUtil getInstance() {
        if (sInstance == null) {
            sInstance = new VolleyUtil();
        }
        return sInstance;
    }

    public void init(Application application) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(application);
        }
    }

    public void addToRequestQueue(Request<?> request) {
        mRequestQueue.add(request);
    }

    /**
     * 取消该接口的请求(请求以element.getAction()为tag)
     */
    public void cancelPendingRequests(BaseElement element) {
        if (mRequestQueue != null && element != null) {
            mRequestQueue.cancelAll(element.getAction());
        }
    }
}
