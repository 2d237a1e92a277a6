/*
 * Feeds canned responses straight into JsonStringRequest and ListStringRequest parsing and checks
 * that both map each status to the same result or exception type. It also checks that FormRequest
 * sends already-encoded values unchanged, and that VolleyUtil cancels a queued request through the
 * element it was built from.
 */
package com.velbelia.tools.volley;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测工具类, 不启动应用的初始化
public class VolleyEnvelopeTest {

    /**
     * The action ends in System.nanoTime(), so each element made in these tests gets a different
     * action.
     */
    private static class Element extends BaseElement<String> {
        private final String mAction = "Action.Test" + System.nanoTime();
        private final int mMethod;
        private final Map<String, Object> mParams;

        Element(int method, Map<String, Object> params) {
            mMethod = method;
            mParams = params;
        }

        public String getAction() { return mAction; }
        public String getUrl() { return "http://127.0.0.1:1/app/test"; }
        public int getMethod() { return mMethod; }
        public Map<String, Object> getParams() { return mParams; }
        public Map<String, String> getHeaders() { return new HashMap<>(); }
        public String parseResponse(String response) { return response; }
        public void clear() { }
    }

    /**
     * Builds a 200 response whose headers declare UTF-8 JSON, so the body's charset is stated
     * explicitly.
     */
    private static NetworkResponse body(String json) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        return new NetworkResponse(200, json.getBytes(StandardCharsets.UTF_8), headers, false);
    }

    @Test
    public void envelope() {
        Element element = new Element(Request.Method.GET, null);
        JsonStringRequest json = new JsonStringRequest(element, null, null);
        ListStringRequest list = new ListStringRequest(element, null, null);
        // Pass 0 runs JsonStringRequest and pass 1 runs ListStringRequest; every case below must
        // give the same outcome for both.
        for (int i = 0; i < 2; i++) {
            // The status is a string in one case and a number in the other; in both cases the data
            // field is expected back as its raw JSON text.
            Response<String> ok = i == 0 ? json.parseNetworkResponse(body("{\"status\":\"200\",\"data\":{\"a\":1}}"))
                    : list.parseNetworkResponse(body("{\"status\":200,\"data\":3}"));
            assertEquals(i == 0 ? "{\"a\":1}" : "3", ok.result);
            // The expected mapping is: 10000 gives a login timeout, 10001 an old version, 2020 an
            // alert carrying the message, any other status an unknown-status error with code and
            // message, and non-JSON gives a ParseError.
            assertTrue(error(i, "{\"status\":\"10000\"}") instanceof LoginTimeOutException);
            assertTrue(error(i, "{\"status\":\"10001\",\"message\":\"请升级\"}") instanceof OldVersionException);
            assertEquals("库存不足", ((AlertException) error(i, "{\"status\":\"2020\",\"message\":\"库存不足\"}")).getDesc());
            UnkonwStatusException unknown = (UnkonwStatusException) error(i, "{\"status\":\"500\",\"message\":\"失败\",\"data\":\"x\"}");
            assertEquals("500", unknown.getCode());
            assertEquals("失败", unknown.getDescribe());
            assertTrue(error(i, "<html>") instanceof ParseError);
        }
    }

    /**
     * Uses a fresh request for each case and returns Response.error, which is null on success, so
     * every caller here expects a failure.
     */
    private static VolleyError error(int kind, String json) {
        Element element = new Element(Request.Method.POST, null);
        Response<String> r = kind == 0 ? new JsonStringRequest(element, null, null).parseNetworkResponse(body(json))
                : new ListStringRequest(element, null, null).parseNetworkResponse(body(json));
        return r.error;
    }

    @Test
    public void formBodyIsNotEncodedTwiceAndCancelUsesAction() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "a%2Bb%3D");
        Element element = new Element(Request.Method.POST, params);
        FormRequest form = new FormRequest(element, null, null);
        // The value already holds %2B and %3D, and the body must keep them as they are rather than
        // encoding % again as %25.
        assertArrayEquals("key=a%2Bb%3D".getBytes(StandardCharsets.UTF_8), form.getBody());

        // init runs before the request is queued, and the request is cancelled right after it is
        // added, so the test checks only that cancelPendingRequests marks it cancelled.
        VolleyUtil.getInstance().init(RuntimeEnvironment.getApplication());
        VolleyUtil.getInstance().addToRequestQueue(form);
        VolleyUtil.getInstance().cancelPendingRequests(element);
        assertTrue(form.isCanceled());
    }
}
