/*
 * Caches a storage configuration fetched by the subclass's blocking getBucketBean. A cached bean
 * is handed back at once on the calling thread. Otherwise a new thread fetches the bean, and the
 * result is stored and delivered on the main thread. destroy stops any delivery that has not yet
 * happened.
 */
package com.velbelia.tools.upload.OSSUpload;

import android.os.Handler;
import android.os.Looper;

/**
 * 在后台线程取得存储配置(getBucketBean), 在主线程回调; 取得后缓存
 */
public abstract class OSSBucketProvider {

    public interface OnBucketListener {
        void onBucketResult(OSSBucketBean ossBucketBean);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile OSSBucketBean mBucketBean;
    private volatile boolean isDestroyed;

    public abstract OSSBucketBean getBucketBean();

    public void getValidBucketBean(final OnBucketListener listener) {
        // A null result is stored too but fails this check, so the next call fetches again. Calls
        // made before the first result arrives each start their own thread.
        if (mBucketBean != null) {
            listener.onBucketResult(mBucketBean);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final OSSBucketBean bean = getBucketBean();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag covers a post made after destroy removed the queued callbacks,
                        // since the worker thread can still post later.
                        if (!isDestroyed) {
                            mBucketBean = bean;
                            listener.onBucketResult(bean);
                        }
                    }
                });
            }
        }).start();
    }

    public void destroy() {
        isDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }
}
