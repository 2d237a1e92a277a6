/*
 * Builds a Volley POST request whose body is the JSON form of a BaseElement's parameter map,
 * tagged with the element's action. The constructor derives the URL and body statically, then
 * keeps the element so getHeaders and parseNetworkResponse can read its headers and action. Every
 * response is read as a JSON envelope with status, data and message fields. Status "200" delivers
 * the data field as a String to the listener; other statuses and unparseable bodies reach the
 * error listener as VolleyError subclasses. Retries are disabled with a fixed 20-second timeout.
 */
package com.velbelia.tools.volley;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.velbelia.tools.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStringRequest extends JsonRequest<String> {
    /**
     * Source of the headers and action; assigned right after the superclass constructor has run.
     */
    private BaseElement baseElement;

    /**
     * Reached only through the public constructor, which supplies an already serialized body.
     */
    private JsonStringRequest(int method, String url, String requestBody, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener,
                errorListener);
    }

    public JsonStringRequest(BaseElement baseElement, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        // The body is built in a static helper because this(...) must be the first statement,
        // before any field can be set; the method is POST whatever the element holds.
        this(Request.Method.POST, baseElement.getUrl(), getJsonString(baseElement), listener, errorListener);
        this.baseElement = baseElement;
        // Tagging by action lets RequestQueue.cancelAll(action) drop every pending request of that
        // action.
        this.setTag(baseElement.getAction());
    }

    /**
     * Picks the body. With a URL and params, the params map is serialized as a JSON object, e.g. a
     * map id→5 becomes {"id":5}. With a URL but no params, the element's own toString() is sent as
     * is. With no element or no URL it returns null, so the request has no body.
     */
    private static String getJsonString(BaseElement baseElement) {
        if (baseElement != null && baseElement.getUrl() != null && baseElement.getParams() != null) {
            JSONObject json = new JSONObject(baseElement.getParams());
            String jstr = (json instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(json) : json.toString();
            LogUtil.i("JsonStringRequest:" + baseElement.getAction(), baseElement.getUrl() + " " + jstr);
            return jstr;
        } else if (baseElement != null && baseElement.getUrl() != null && baseElement.getParams() == null) {
            LogUtil.i("JsonStringRequest:" + baseElement.getAction(), baseElement.getUrl() + " " + baseElement.toString());
            return baseElement.toString();
        }
        return null;
    }

    private static String jointUrl(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuestion = url.contains("?");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            if (hasQuestion) {
                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
            } else {
                sb.append("?");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                hasQuestion = true;
            }
        }
        return sb.toString();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // When the element has headers, Accept and Content-Type are written into that same map, so
        // the element keeps them after this call; otherwise a fresh map with only these two
        // entries is returned.
        if (baseElement != null && baseElement.getHeaders() != null) {
            LogUtil.i("JsonStringRequest:" + baseElement.getAction(), baseElement.getHeaders().toString());
            baseElement.getHeaders().put("Accept", "application/json");
            baseElement.getHeaders().put("Content-Type", "application/json; charset=UTF-8");
            return baseElement.getHeaders();
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json; charset=UTF-8");
            return headers;
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the charset named in the response's Content-Type header; a
            // body that is not a JSON object throws JSONException and becomes a ParseError.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtil.i("JsonStringRequest:" + baseElement.getAction(), "parseNetworkResponse:" + json);
            JSONObject jsonObject = new JSONObject(json);
            // optString turns a numeric status into text, so both "status":200 and "status":"200"
            // match; a missing status yields "" and falls through to UnkonwStatusException. The
            // data field is delivered as text too, e.g. {"id":1} arrives as the string {"id":1}.
            if ("200".equals(jsonObject.optString("status"))) {
                // Cache metadata comes from the HTTP headers, so Volley's usual cache rules apply
                // to this response.
                return Response.success(jsonObject.optString("data"), HttpHeaderParser.parseCacheHeaders(response));
            } else if ("10000".equals(jsonObject.optString("status"))) {
                return Response.error(new LoginTimeOutException());
            } else if ("10001".equals(jsonObject.optString("status"))) {
                return Response.error(new OldVersionException(jsonObject.optString("data"),
                        jsonObject.optString("message")));
            } else if ("2020".equals(jsonObject.optString("status"))) {
                return Response.error(new AlertException(jsonObject.optString("message")));
            }
            // Any status not matched above keeps message, status and data so the error listener
            // can inspect them.
            return Response.error(new UnkonwStatusException(jsonObject.optString("message"),
                    jsonObject.optString("status"), jsonObject.optString("data")));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        super.deliverResponse(response);
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // The argument is ignored: every call installs a 20 000 ms timeout with 0 retries and
        // default backoff, so a timed-out request is never resent.
        retryPolicy = new DefaultRetryPolicy(
                20 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        return super.setRetryPolicy(retryPolicy);
    }

}
