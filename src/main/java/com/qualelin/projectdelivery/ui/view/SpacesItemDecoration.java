/*
 * Computes each grid item's offsets from its adapter position. The column, position modulo
 * spanCount, decides how the summed left and right spacing is split across the row. The top
 * spacing is skipped on the first row unless includeEdge is set.
 */
package com.qualelin.projectdelivery.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 网格列表的间距：params 给出 left_space、right_space、top_space、bottom_space；
 * 左右间距在同一行的各列间均分，includeEdge 为 false 时首列左侧与末列右侧不留间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int left, right, top, bottom;
    private boolean includeEdge;

    public SpacesItemDecoration(int spanCount, HashMap<String, Integer> params, boolean includeEdge) {
        this.spanCount = spanCount;
        this.left = value(params, "left_space");
        this.right = value(params, "right_space");
        this.top = value(params, "top_space");
        this.bottom = value(params, "bottom_space");
        this.includeEdge = includeEdge;
    }

    /**
     * A missing key reads as 0, so params needs only the sides that are used.
     */
    private static int value(HashMap<String, Integer> params, String key) {
        Integer v = params.get(key);
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int space = left + right;
        if (includeEdge) {
            // For example, with 3 columns and a space of 30, the left/right offsets are 30/10,
            // 20/20 and 10/30, giving 30 at both edges and between every pair of columns.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: the outer edges are 0 and
            // each gap between columns is still 30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
        if (includeEdge || position >= spanCount) {
            outRect.top = top;
        }
        outRect.bottom = bottom;
    }
}
