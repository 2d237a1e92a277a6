/*
 * Counts open Activities in a lazily created singleton list; callers add and remove each Activity
 * themselves.
 */
package com.velbelia.tools.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已打开的Activity
 */
public class ActivityUtil {

    private static ActivityUtil sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized ActivityUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityUtil();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept, so adding the same Activity twice counts twice until it is removed
        // twice.
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public int size() {
        return mActivities.size();
    }
}
