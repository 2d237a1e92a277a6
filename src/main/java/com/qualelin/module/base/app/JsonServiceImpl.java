/*
 * Lets the router turn objects into JSON and back through one shared Gson instance; init does
 * nothing because Gson needs no setup.
 */
package com.qualelin.module.base.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 描    述: 路由参数(withObject / @Autowired 对象)的JSON序列化
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private final Gson mGson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a full Type, so generic targets such as a List of beans keep their element type,
        // which a Class argument cannot express.
        return mGson.fromJson(input, clazz);
    }
}
