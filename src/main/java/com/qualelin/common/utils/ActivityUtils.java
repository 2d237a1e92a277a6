/*
 * Tracks open activities in one shared list so they can be finished by class or all at once; each
 * activity has to be added and removed from its own lifecycle callbacks for the list to stay
 * current.
 */
package com.qualelin.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述: Activity栈管理
 */
public class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** 结束指定类的Activity */
    public void finishActivity(Class<?> cls) {
        // Walks a copy so that a removeActivity call during the loop cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matches the exact class only, so subclasses of cls stay open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** 结束全部Activity */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }

    /** 退出应用: 结束全部页面 */
    public void exitApp() {
        finishAllActivity();
    }
}
