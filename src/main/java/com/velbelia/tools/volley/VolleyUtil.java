/*
 * Process-wide holder of one Volley RequestQueue: getInstance creates the holder lazily, init must
 * run with the Application before any addToRequestQueue, and later init calls are ignored.
 */
package com.velbelia.tools.volley;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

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
            // 与Volley.newRequestQueue相同(HttpURLConnection), 不经过引用Apache HttpClient的Volley类
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(application.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            // start() launches the cache and network dispatcher threads; queued requests run only
            // after this.
            mRequestQueue.start();
        }
    }

    public void addToRequestQueue(Request<?> request) {
        // Needs init first: with no queue yet, this call throws NullPointerException.
        mRequestQueue.add(request);
    }

    /**
     * 取消该接口的请求(请求以element.getAction()为tag)
     */
    public void cancelPendingRequests(BaseElement element) {
        if (mRequestQueue != null && element != null) {
            // Volley's cancelAll compares tags with ==, so only requests tagged with this very
            // String object are cancelled; a null action makes it throw IllegalArgumentException.
            mRequestQueue.cancelAll(element.getAction());
        }
    }
}
