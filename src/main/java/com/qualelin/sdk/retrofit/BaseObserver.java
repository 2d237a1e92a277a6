/*
 * Adapts RxJava's Observer to the server envelope {code, msg, data}. onNext routes by the envelope
 * code to onSuccess or onFailed. When the stream ends, through onComplete or onError, the optional
 * loading dialog is dismissed and then onFinish is called. onSubscribe shows that dialog, which
 * exists only when loading was requested with an Activity context. A token-failure code is also
 * posted on the default EventBus before onFailed runs.
 */
package com.qualelin.sdk.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualelin.sdk.retrofit.param.BaseResParams;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描    述: 接口回调, 解析返回外层 {code, msg, data}
 */
public abstract class BaseObserver<T> implements Observer<BaseResParams<T>> {

    /** 请求成功 */
    public static final int CODE_SUCCESS = 8000;
    /** token失效 */
    public static final int CODE_TOKEN_FAILED = 8001;
    /** 网络异常 */
    public static final int CODE_NETWORK_ERROR = -1;

    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    public BaseObserver(Context context) {
        this(context, false);
    }

    public BaseObserver(Context context, boolean showLoading) {
        mContext = context;
        // A ProgressDialog needs an Activity window, so with any other context no dialog is
        // created and nothing is reported.
        if (showLoading && context instanceof Activity) {
            mLoadingDialog = new ProgressDialog(context);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    public abstract void onSuccess(T data);

    public void onFailed(int code, String msg) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The cast holds because the dialog is created only for Activity contexts. A finishing
        // Activity is skipped because adding a window to it can throw.
        if (mLoadingDialog != null && !((Activity) mContext).isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onNext(BaseResParams<T> params) {
        if (params.getCode() == CODE_SUCCESS) {
            onSuccess(params.getData());
        } else {
            if (params.getCode() == CODE_TOKEN_FAILED) {
                // Posted before onFailed, so subscribers to TokenFailedEvent still react when a
                // subclass overrides onFailed.
                EventBus.getDefault().post(new TokenFailedEvent());
            }
            onFailed(params.getCode(), params.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // Any transport or parsing error is reported as code -1 with a fixed message, which the
        // default onFailed shows as a toast.
        onFailed(CODE_NETWORK_ERROR, "网络异常，请稍后重试");
        onFinish();
    }

    @Override
    public void onComplete() {
        dismissLoading();
        onFinish();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
