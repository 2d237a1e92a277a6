package com.qualelin.module.base.app;

import android.app.Application;

/**
 * 描    述: 应用入口, 持有全局Application
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
