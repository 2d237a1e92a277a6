/*
 * Holds one shared DataRepository, obtained from the application instance when this class is first
 * initialized.
 */
package com.qualelin.neighborhoodlife.utils;

import com.qualelin.module.base.app.BaseApplication;
import com.qualelin.sdk.data.DataRepository;

/**
 * 邻里生活与主应用共用的数据仓库（登录、认证房屋、最近选择的房屋、会员身份）
 */
public class NeighborhoodLifeUtils {
    public static DataRepository repository = DataRepository.getInstance(BaseApplication.getInstance());
}
