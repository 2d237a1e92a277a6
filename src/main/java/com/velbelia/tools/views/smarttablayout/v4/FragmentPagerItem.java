/*
 * Holds one page's tab title, fragment class name and argument Bundle; the package's adapter reads
 * the title for the tab and calls instantiate whenever it needs the page's fragment.
 */
package com.velbelia.tools.views.smarttablayout.v4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 一个页面: 标题, Fragment类名与参数
 */
public class FragmentPagerItem {

    private final CharSequence mTitle;
    private final String mClassName;
    private final Bundle mArgs;

    private FragmentPagerItem(CharSequence title, String className, Bundle args) {
        mTitle = title;
        mClassName = className;
        mArgs = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, clazz.getName(), args);
    }

    CharSequence getTitle() {
        return mTitle;
    }

    Fragment instantiate(Context context) {
        // Fragment.instantiate builds a new instance by reflection, so the class needs a public
        // no-argument constructor; mArgs becomes its arguments.
        return Fragment.instantiate(context, mClassName, mArgs);
    }
}
