/*
 * A process-wide singleton that loads a project's module list and tracks the load as one of four
 * statuses. loadModules cancels a request still in flight, marks loading and queues a request
 * through VolleyUtil. The success callback stores the parsed list, and the error callback drops
 * it. Each then sets the final status and reports it to the single registered listener. getModules
 * returns the last stored list. destroy cancels any pending request, resets the status and drops
 * both the listener and the list.
 */
package com.qualelin.client.kinclient.models.module;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyUtil;

import java.util.List;

/**
 * desc：模块加载对象
 */

public class ModuleHelper {

    private GetModuleElement mGetModuleElement;
    private final String TAG = "ModuleHelper";

    public static final int STATUS_NONE = 0; //初始状态
    public static final int STATUS_LOADING = 1; //正在加载状态
    public static final int STATUS_SUCCESS = 2; //加载成功状态
    public static final int STATUS_FAILURE = 3; //加载失败状态

    private int mLoadStatus;
    private List<ModuleInfo> mList;
    private ModuleLoadingListener mListener;

    /**
     * The holder class is initialized only when getInstance first runs, and Java class
     * initialization creates the instance exactly once.
     */
    private static class Holder {
        private static final ModuleHelper instance = new ModuleHelper();
    }

    public static ModuleHelper getInstance() {
        return Holder.instance;
    }

    private ModuleHelper() {
        mGetModuleElement = new GetModuleElement();
        mLoadStatus = STATUS_NONE;
    }

    public void setModuleLoadingListener(ModuleLoadingListener listener) {
        mListener = listener;
    }

    public int getLoadStatus() {
        return mLoadStatus;
    }

    public void loadModules(String projectId) {
        LogUtil.e(TAG, "load modules... projectId: " + projectId);
        // A second call while a load is pending first cancels the request for the shared element,
        // then queues a new one.
        if (mLoadStatus == STATUS_LOADING) {
            VolleyUtil.getInstance().cancelPendingRequests(mGetModuleElement);
        }

        mLoadStatus = STATUS_LOADING;
        mGetModuleElement.setParams(projectId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGetModuleElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply that fails to parse still sets STATUS_SUCCESS, with mList null, so
                // listeners should also check getModules for null.
                mList = mGetModuleElement.parseResponse(response);
                mLoadStatus = STATUS_SUCCESS;
                loadingStatus(mLoadStatus);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a failure getModules returns null rather than the list from an earlier
                // successful load.
                if (mList != null) {
                    mList.clear();
                    mList = null;
                }
                mLoadStatus = STATUS_FAILURE;
                loadingStatus(mLoadStatus);
            }
        }));
    }

    public List<ModuleInfo> getModules() {
        return mList;
    }

    public void destroy() {
        LogUtil.e(TAG, "destroy...");
        if (mLoadStatus == STATUS_LOADING) {
            VolleyUtil.getInstance().cancelPendingRequests(mGetModuleElement);
        }
        mLoadStatus = STATUS_NONE;
        mListener = null;

        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    private void loadingStatus(int status) {
        LogUtil.e(TAG, "loadingStatus: " + status);
        // With no listener set, the status change is only logged.
        if (mListener != null) mListener.onModuleLoading(status);
    }

    public interface ModuleLoadingListener {
        void onModuleLoading(int status);
    }
}
