// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: the response body as text.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert {
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
