// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: a request's callback: convertResponse
// runs on OkHttp's thread, the others on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** 网络不通、HTTP 错误或转换失败 */
    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
