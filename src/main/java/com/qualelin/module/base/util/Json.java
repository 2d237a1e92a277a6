/*
 * Abstract JSON conversion API behind one shared instance: get() creates a GsonImpl on its first
 * call and returns that same object afterwards, and callers use toJson, toObject, toSet and toList
 * through it.
 */
package com.qualelin.module.base.util;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

public abstract class Json {

    private static Json mJson;

    Json() {
    }

    public static Json get() {
        if (mJson == null) {
            //如果没有实例化，则进行锁
            synchronized (Json.class) {
                if (mJson == null) {
                    mJson = new GsonImpl();
                }
            }
        }
        return mJson;
    }

    public abstract String toJson(Object object);

    public abstract <T> T toObject(String json, Class<T> cls);

    public abstract <T> T toObject(byte[] bytes, Class<T> cls);

    public abstract <T> Set<T> toSet(String json, Type type);

    public abstract <T> List<T> toList(String json, Type type);
}
