/*
 * Adds a fixed gap below each RecyclerView item, in pixels as passed in.
 */
package com.qualelin.projectdelivery.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空余空间
 */

public class PdSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public PdSpacesItemDecoration(int space) {
        this.space=space;
    }

    /**
     * Only the bottom edge is set, so the last item also gets the gap and the first has none above
     * it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //控制列表项之间的边距
        outRect.bottom=space;
    }
}
