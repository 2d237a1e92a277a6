/*
 * Checks how BaseObserver handles the response envelope. Parsed BaseResParams are fed through
 * onNext, then onComplete and onError are called. Every callback, plus any TokenFailedEvent posted
 * on the default EventBus, is recorded into one ordered list. The expected list shows code 8000
 * going to onSuccess, code 8001 posting the token event before onFailed, and 8401 reaching
 * onFailed and toasting its message. Both onComplete and onError end with onFinish, and an
 * IOException arrives as code -1 with the network-error text.
 */
package com.qualelin.sdk.retrofit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseObserverTest {

    /**
     * The subscriber and the observer callbacks share this list, so their relative order can be
     * checked.
     */
    private final List<String> calls = new ArrayList<>();

    @Subscribe
    public void onTokenFailed(TokenFailedEvent event) {
        calls.add("token");
    }

    private BaseObserver<String> observer() {
        return new BaseObserver<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(String data) {
                calls.add("success " + data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // super is called before recording, so the base failure handling still runs for
                // each failed code.
                super.onFailed(code, msg);
                calls.add("failed " + code + " " + msg);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        };
    }

    /**
     * Gson's fromJson parses leniently here, which accepts the unquoted keys and single-quoted
     * strings used below. The TypeToken keeps String as the type of data.
     */
    private static BaseResParams<String> res(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResParams<String>>() {}.getType());
    }

    @Test
    public void envelope() {
        // Registering this instance lets onTokenFailed record events. Unregistering in finally
        // stops it from receiving events in later tests even when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            BaseObserver<String> o = observer();
            o.onNext(res("{code:8000,msg:'ok',data:'room'}"));
            o.onNext(res("{code:8001,msg:'登录失效'}"));
            o.onNext(res("{code:8401,msg:'暂无账单'}"));
            assertEquals("暂无账单", ShadowToast.getTextOfLatestToast());
            o.onComplete();
            o.onError(new IOException());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("success room", "token", "failed 8001 登录失效", "failed 8401 暂无账单", "finish",
                "failed -1 网络异常，请稍后重试", "finish"), calls);
    }
}
