/*
 * Holds no state of its own: every value, the type T that parseResponse builds from the raw
 * response string, and what clear() does are all left to subclasses.
 */
package com.velbelia.tools.volley;

import java.util.Map;

/**
 * 网络请求的描述: 地址、方法、参数、请求头, 以及返回数据(data)的解析。
 * getAction() 作为请求的tag, 每个实例唯一, 用于取消请求。
 */
public abstract class BaseElement<T> {

    public abstract String getAction();

    public abstract String getUrl();

    public abstract int getMethod();

    public abstract Map<String, Object> getParams();

    public abstract Map<String, String> getHeaders();

    public abstract T parseResponse(String response);

    public abstract void clear();
}
