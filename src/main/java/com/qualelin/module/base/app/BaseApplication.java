/*
 * Keeps the single Application instance in a static field and at startup registers route tables,
 * starts the router, then initializes the project delivery module and the shop module in that
 * order.
 */
package com.qualelin.module.base.app;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.client.kinclient.base.HjCmkj;
import com.qualelin.module.base.util.WeChat;
import com.qualelin.projectdelivery.utils.ProjectDeliveryUtils;

import java.lang.reflect.Method;

/**
 * 描    述: 应用入口, 持有全局Application, 启动时初始化路由、项目交付模块和商城
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call so code reached from them can use getInstance; before onCreate
        // it returns null.
        instance = this;
        initRouter();
        ProjectDeliveryUtils.init(this);
        HjCmkj.initData(this, WeChat.WX_APP_ID);
    }

    /**
     * 注册编译期生成的路由表(等同 arouter-register 插件写入的代码), 再初始化ARouter
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$app", "Providers$$app",
                    "Root$$arouterapi", "Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing register method or table class stops startup with an exception instead of
            // leaving routing half set up.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
