/*
 * Performs one blocking GET. Parameters are appended to the URL as an encoded query string,
 * headers are set on the connection, and the whole body is read as UTF-8 text. Every exception
 * ends in a null result, including the IOException that getInputStream throws for an HTTP error
 * status.
 */
package com.velbelia.tools.upload.OSSUpload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步GET请求(须在后台线程调用), 返回响应文本, 失败返回null
 */
public class HttpConnectionUtil {

    public static String get(String url, Map<String, String> headers, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder sb = new StringBuilder(url);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Uses '?' for the first parameter unless the URL already has one, then '&'.
                    // For example, base .../p with {a: "x y"} becomes .../p?a=x+y. Only values are
                    // encoded, and a null value throws, so the method returns null.
                    sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(sb.toString()).openConnection();
            connection.setConnectTimeout(20 * 1000);
            connection.setReadTimeout(20 * 1000);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks and decodes only at the end, so multi-byte UTF-8
                // characters split across two chunks stay intact.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // disconnect runs on success and on failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
