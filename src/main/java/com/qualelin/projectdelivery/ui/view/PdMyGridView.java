/*
 * GridView measured against a very large AT_MOST height, so it takes the full height of all its
 * rows instead of a bounded one.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PdMyGridView extends GridView {
    public PdMyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PdMyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdMyGridView(Context context) {
        super(context);
    }

    @Override
    /**
     * 设置不滚动
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The shift by 2 keeps the size out of the top two bits, where MeasureSpec stores the
        // mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
