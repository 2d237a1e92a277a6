/*
 * Makes smooth scrolls to a position end with the target item aligned to the list's start edge, in
 * both orientations.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class PdTopSmoothScroller extends LinearSmoothScroller {
    public PdTopSmoothScroller(Context context) {
        super(context);
    }

    //重写该方法，以达到RecyclerView.smoothScroll跳转到指定位置时item置顶的效果
    //获取一个点的对齐方式
    @Override
    protected int getVerticalSnapPreference() {
        // Vertical lists put the target's top at the RecyclerView's top, not just scroll it into
        // view.
        return SNAP_TO_START;
    }

    /**
     * Horizontal lists follow the same rule, so the target's start edge meets the list's start.
     */
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }


}
