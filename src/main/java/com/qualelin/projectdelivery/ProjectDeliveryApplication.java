/*
 * Application subclass whose only startup work is passing itself to ProjectDeliveryUtils.init.
 */
package com.qualelin.projectdelivery;

import android.app.Application;

import com.qualelin.projectdelivery.utils.ProjectDeliveryUtils;

public class ProjectDeliveryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ProjectDeliveryUtils.init(this);

    }
}
