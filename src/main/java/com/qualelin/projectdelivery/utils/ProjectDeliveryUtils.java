/*
 * Must run once at startup before repository is read. It fills the shared static repository from
 * the application, then sets up this module's preferences. Until then repository stays null.
 */
package com.qualelin.projectdelivery.utils;

import android.app.Application;

import com.qualelin.sdk.data.DataRepository;

/**
 * 项目交付的初始化：与主应用共用的数据仓库（登录、认证房屋、最近选择的房屋、会员身份）及本模块的偏好设置
 */
public class ProjectDeliveryUtils {
    public static DataRepository repository;

    public static void init(Application application) {
        repository = DataRepository.getInstance(application);
        PdSharedPreferencesUtils.created(application);
    }
}
