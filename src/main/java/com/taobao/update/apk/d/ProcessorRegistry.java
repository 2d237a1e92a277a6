/*
 * Maps a processor class to a replacement class so that a pipeline step can be swapped. create
 * instantiates the registered replacement if there is one, or the requested class otherwise,
 * through its no-arg constructor. Any reflection failure is rethrown as RuntimeException.
 */
package com.taobao.update.apk.d;

import com.taobao.update.apk.UpdateTask;
import com.taobao.update.common.framework.Processor;

import java.util.HashMap;
import java.util.Map;

public class ProcessorRegistry {
    private static Map<Class<? extends Processor>, Class<? extends Processor>> registry = new HashMap<Class<? extends Processor>, Class<? extends Processor>>();

    public static void register(Class<? extends Processor> key, Class<? extends Processor> value) {
        registry.put(key, value);
    }

    public static Processor<UpdateTask> create(Class<? extends Processor> clazz) {
        try {
            Class<? extends Processor> realClz = registry.get(clazz);
            return (Processor<UpdateTask>) (realClz != null ? realClz.newInstance() : clazz.newInstance());
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
