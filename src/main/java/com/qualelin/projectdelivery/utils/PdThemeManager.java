/*
 * Keeps one process-wide day/night mode in static state and, while in NIGHT, maps resource ids to
 * their "_night" variants. setThemeMode is the only writer of the mode and notifies every
 * registered listener. A listener that reacts to the change gets the new ids by calling
 * getCurrentThemeRes again.
 */
package com.qualelin.projectdelivery.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * 日间/夜间主题管理：夜间模式下取名称加 "_night" 的同类资源，没有则仍用日间资源
 */
public class PdThemeManager {
    private static final String RESOURCE_SUFFIX = "_night";
    private static ThemeMode mThemeMode = ThemeMode.DAY;
    private static final List<OnThemeChangeListener> mListeners = new ArrayList<>();

    public enum ThemeMode {
        DAY, NIGHT
    }

    public interface OnThemeChangeListener {
        void onThemeChanged();
    }

    /**
     * 切换主题，模式变化时通知所有监听者
     */
    public static void setThemeMode(ThemeMode themeMode) {
        if (mThemeMode != themeMode) {
            mThemeMode = themeMode;
            // Iterates over a copy so a listener can register or unregister during its callback
            // without a ConcurrentModificationException.
            for (OnThemeChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onThemeChanged();
            }
        }
    }

    /**
     * 当前主题对应的资源id
     */
    public static int getCurrentThemeRes(Context context, int resId) {
        if (mThemeMode == ThemeMode.DAY) {
            return resId;
        }
        Resources res = context.getResources();
        // Example: in NIGHT mode a drawable named bg_title leads to a lookup of drawable
        // bg_title_night in the app package. getIdentifier returns 0 when no such resource exists,
        // so the day id is kept.
        int nightResId = res.getIdentifier(res.getResourceEntryName(resId) + RESOURCE_SUFFIX,
                res.getResourceTypeName(resId), context.getPackageName());
        return nightResId == 0 ? resId : nightResId;
    }

    public static void registerThemeChangeListener(OnThemeChangeListener listener) {
        // A listener already in the list, compared by equals, is not added again, so each listener
        // is notified once per change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public static void unregisterThemeChangeListener(OnThemeChangeListener listener) {
        mListeners.remove(listener);
    }
}
