/*
 * RecyclerView that caps its height. The maxHeight attribute is read once at construction. Each
 * measure pass then replaces the parent's height spec, even an exact one, with an AT_MOST limit
 * whenever that value is positive.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;

public class PdMaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    /**
     * This constructor reads no attributes, so mMaxHeight stays 0 and onMeasure applies no cap.
     */
    public PdMaxHeightRecyclerView(Context context) {
        super(context);
    }

    public PdMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context, attrs);
    }

    public PdMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.PdMaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // (-1, -2) and so fail the positive check in onMeasure, leaving the height unlimited.
        mMaxHeight = attributeArray.getLayoutDimension(R.styleable.PdMaxHeightRecyclerView_maxHeight, mMaxHeight);
        attributeArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
