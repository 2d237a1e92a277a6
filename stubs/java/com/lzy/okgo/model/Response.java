// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: the converted body handed to a
// callback (null on error).
package com.lzy.okgo.model;

public class Response<T> {
    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
