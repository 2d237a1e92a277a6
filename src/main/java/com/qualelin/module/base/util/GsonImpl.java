/*
 * Implements the Json abstraction by sending each conversion to a single shared Gson instance.
 */
package com.qualelin.module.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

/**
 * Json的Gson实现
 */
public class GsonImpl extends Json {

    /**
     * One Gson instance is reused for every call; Gson instances can be shared across threads.
     */
    private final Gson gson = new Gson();

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T toObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    @Override
    public <T> T toObject(byte[] bytes, Class<T> cls) {
        // The bytes are decoded as UTF-8 before parsing, then passed to the String overload.
        return toObject(new String(bytes, StandardCharsets.UTF_8), cls);
    }

    @Override
    public <T> Set<T> toSet(String json, Type type) {
        // The type must be a full generic type, such as the one a TypeToken for a Set of some
        // class gives, for Gson to build the element objects.
        return gson.fromJson(json, type);
    }

    @Override
    public <T> List<T> toList(String json, Type type) {
        // Same as toSet: the collection Gson builds for the given type is returned as a List of T.
        return gson.fromJson(json, type);
    }
}
