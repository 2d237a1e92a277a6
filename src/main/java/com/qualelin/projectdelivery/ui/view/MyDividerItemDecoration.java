/*
 * Subclass of DividerItemDecoration that adds no behavior; orientation 0 is horizontal and 1 is
 * vertical, the same values the parent uses.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线（orientation：0 横向，1 纵向），分割线图片由 setDrawable 指定
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
