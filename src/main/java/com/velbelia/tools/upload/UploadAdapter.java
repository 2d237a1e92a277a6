/*
 * Bridges OSSUploadUtil's per-image callbacks to a listener on the UI thread. Tasks are queued by
 * index. After each result, OSSUploadUtil is asked whether all tasks are finished, and if so
 * completion is also reported. destroy drops the listener first, so results still queued on the UI
 * thread are discarded.
 */
package com.velbelia.tools.upload;

import android.app.Activity;
import android.graphics.Bitmap;

import com.velbelia.tools.upload.OSSUpload.OSSUploadUtil;

/**
 * 图片上传到OSS, 在主线程回调每张图片的结果, 全部结束后回调onUploadCompleted
 */
public class UploadAdapter implements OSSUploadUtil.OSSUploadListener {

    public interface UploadFinishedListener {
        /**
         * @param errorCode 0 成功, 1 上传失败, 2 未取得存储配置
         * @param id        上传成功时为图片地址
         */
        void onUploadFinished(int index, int errorCode, String id);

        void onUploadCompleted();
    }

    private Activity mActivity;
    private UploadFinishedListener mListener;
    private OSSUploadUtil mOSSUploadUtil;

    public UploadAdapter(Activity activity, UploadFinishedListener listener) {
        mActivity = activity;
        mListener = listener;
        mOSSUploadUtil = new OSSUploadUtil(this);
        mOSSUploadUtil.init(activity);
    }

    public void addUploadTask(int index, Bitmap bitmap) {
        mOSSUploadUtil.addUploadTask(index, bitmap);
    }

    @Override
    public void onOSSUploadFinished(final int index, final int rsp, final String key) {
        // Callbacks may arrive on any thread, so delivery is moved to the Activity's UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                mListener.onUploadFinished(index, rsp, key);
                // Checked after every result, so the completion callback follows the last
                // per-image callback.
                if (mOSSUploadUtil.isTaskFinished()) {
                    mListener.onUploadCompleted();
                }
            }
        });
    }

    public void destroy() {
        mListener = null;
        mOSSUploadUtil.destroy();
    }
}
