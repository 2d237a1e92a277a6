/*
 * An ArrayList of page items that also carries the Context the adapter hands to each item when it
 * builds that page's fragment.
 */
package com.velbelia.tools.views.smarttablayout.v4;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context mContext;

    public FragmentPagerItems(Context context) {
        mContext = context;
    }

    Context getContext() {
        return mContext;
    }
}
