/*
 * Builds a Volley string request whose method, URL, headers and form parameters come from a
 * BaseElement, tagged with the element's action. For GET the parameters are appended to the URL as
 * a query string. For other methods they are returned from getParams, which Volley form-encodes
 * into the body. Headers come from the element when it has any. Responses go through the same
 * status, data and message envelope handling as the JSON variant, and retries are disabled with a
 * fixed 20-second timeout.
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
import com.android.volley.toolbox.StringRequest;
import com.velbelia.tools.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListStringRequest extends StringRequest {
    /**
     * Assigned after the superclass constructor, so getParams, getHeaders and response parsing can
     * read it later.
     */
    private BaseElement<?> baseElement;

    private ListStringRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public ListStringRequest(BaseElement baseElement, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        // The URL is computed statically because this(...) must come first; for GET it already
        // contains the query string.
        this(baseElement.getMethod(), getUrl(baseElement), listener, errorListener);
        this.baseElement = baseElement;
        this.setTag(baseElement.getAction());
    }

    private static String getUrl(BaseElement baseElement) {
        if (baseElement.getMethod() == Method.GET) {
            String url = baseElement.getUrl();
            if (baseElement != null && baseElement.getUrl() != null && baseElement.getParams() != null) {
                url = jointUrl(baseElement.getUrl(), baseElement.getParams());
            }
            LogUtil.i("ListStringRequest:" + baseElement.getAction(), url);
            return url;
        }
        return baseElement.getUrl();
    }

    /**
     * Appends each non-empty key with its value encoded by Uri.encode, in the map's iteration
     * order. A null value becomes the text "null" through String.valueOf, and an empty value
     * leaves nothing after '='.
     */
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
                sb.append(android.net.Uri.encode(encodeValue(String.valueOf(entry.getValue()), "UTF-8")));
            } else {
                sb.append("?");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(android.net.Uri.encode(encodeValue(String.valueOf(entry.getValue()), "UTF-8")));
                hasQuestion = true;
            }
        }
        return sb.toString();
    }

    // Returns the value unchanged, or "" when the value or the encoding is empty
    private static String encodeValue(String value, String paramsEncoding) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(paramsEncoding)) {
            return value;
        }
        return "";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The element's own header map is returned as is; without one, Volley's default header map
        // is used.
        if (baseElement != null && baseElement.getHeaders() != null) {
            LogUtil.i("ListStringRequest:" + baseElement.getAction(), baseElement.getHeaders().toString());
            return baseElement.getHeaders();
        } else {
            return super.getHeaders();
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // The URL built here is only logged. The returned map carries the same non-empty keys with
        // raw, unencoded values, which Volley encodes when it writes the body.
        if (baseElement != null && baseElement.getParams() != null) {
            LogUtil.i("ListStringRequest:" + baseElement.getAction(),
                    jointUrl(baseElement.getUrl(), baseElement.getParams()));
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, Object> entry : baseElement.getParams().entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                params.put(entry.getKey(), encodeValue(String.valueOf(entry.getValue()), "UTF-8"));
            }
            return params;
        }
        // With no element params, the superclass result applies.
        return super.getParams();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decoding uses the response's declared charset; text that is not a JSON object ends
            // in a ParseError.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtil.i("ListStringRequest:" + baseElement.getAction(), "parseNetworkResponse:" + json);
            JSONObject jsonObject = new JSONObject(json);
            // Status is compared as text via optString, so a numeric 200 matches too; a missing
            // status gives "" and ends in UnkonwStatusException.
            if ("200".equals(jsonObject.optString("status"))) {
                return Response.success(jsonObject.optString("data"), HttpHeaderParser.parseCacheHeaders(response));
            } else if ("10000".equals(jsonObject.optString("status"))) {
                return Response.error(new LoginTimeOutException());
            } else if ("10001".equals(jsonObject.optString("status"))) {
                return Response.error(new OldVersionException(jsonObject.optString("data"),
                        jsonObject.optString("message")));
            }  else if ("2020".equals(jsonObject.optString("status"))) {
                return Response.error(new AlertException(jsonObject.optString("message")));
            }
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
        // Whatever policy is passed in is replaced by a 20 000 ms timeout with 0 retries, so a
        // timed-out request is never resent.
        retryPolicy = new DefaultRetryPolicy(
                20 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        return super.setRetryPolicy(retryPolicy);
    }

}
