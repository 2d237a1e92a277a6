/*
 * Expandable list that measures itself tall enough to show every row, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CommentExpandableListView  extends ExpandableListView {

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //重新定义高度，让ExpandableListView完全显示里面的列表
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits, and
        // AT_MOST lets the list take its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
