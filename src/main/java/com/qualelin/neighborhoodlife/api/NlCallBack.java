/*
 * Base OkGo callback that turns the response body into a String with StringConvert, logs it, and
 * closes the response. Subclasses supply the success and error handling.
 */
package com.qualelin.neighborhoodlife.api;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class NlCallBack extends AbsCallback<String> {

    private StringConvert convert = new StringConvert();


    @Override
    public String convertResponse(Response response) throws Throwable {
        String s = convert.convertResponse(response);
        Log.d("CallBack", "请求返回结果：" + s);
        // The body has already been read into s, so closing here releases the response without
        // losing the result.
        response.close();
        return s;
    }


}
