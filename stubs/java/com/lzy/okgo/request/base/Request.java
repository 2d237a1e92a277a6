// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: a request being built; execute
// sends it through OkHttp, converts the body on OkHttp's thread and hands it to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String mUrl;
    protected final Map<String, String> mParams = new LinkedHashMap<>();
    private Object mTag;

    protected Request(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        mParams.putAll(params);
        return (R) this;
    }

    /** 由子类把地址、参数和请求体拼成 OkHttp 的请求 */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * No onStart or onFinish is called around the request, unlike the library's callbacks. An
     * error reaches onError as a Response built from null alone, so it carries no exception to
     * inspect.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(generateRequest().tag(mTag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(new Response<>(body)));
                } catch (Throwable e) {
                    main.post(() -> callback.onError(new Response<>(null)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
