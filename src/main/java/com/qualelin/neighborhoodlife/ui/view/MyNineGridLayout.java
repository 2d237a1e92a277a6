/*
 * Lays out up to nine images in a square grid three columns wide. setUrlList trims the list,
 * rebuilds one ImageView per address and starts loading each image. onMeasure derives a square
 * cell size from the width and sizes each child, and onLayout places children row by row using
 * that measured size. A click reports the image's index, its address and the whole trimmed list to
 * the registered listener.
 */
package com.qualelin.neighborhoodlife.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualelin.neighborhoodlife.utils.NlImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 张，点击回调序号
 */
public class MyNineGridLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    /**
     * Gap between cells in pixels, fixed when the view is created; 4 dp is 8 px at density 2.
     */
    private final int mSpacing;
    private List<String> mUrlList = new ArrayList<>();
    private OnImageClickListener mListener;

    public MyNineGridLayout(Context context) {
        this(context, null);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        // Lists longer than nine are cut to the first nine; subList is a view backed by the
        // caller's list. Passing null throws here.
        mUrlList = urlList.size() > MAX_COUNT ? urlList.subList(0, MAX_COUNT) : urlList;
        removeAllViews();
        for (int i = 0; i < mUrlList.size(); i++) {
            // The loop index is copied into a final variable so each click handler keeps its own
            // position.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener is read at click time, so one set after setUrlList still
                        // receives clicks.
                        mListener.onImageClick(index, mUrlList.get(index), mUrlList);
                    }
                }
            });
            addView(imageView);
            // The view is added before loading starts; the radius of 8 is in pixels.
            NlImageUtils.loadImageRadios(getContext(), imageView, mUrlList.get(i), 8);
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three cells share the width left after padding and two gaps. For example, width 300, no
        // padding and spacing 8 give (300 - 16) / 3 = 94.
        int cell = (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS;
        // Integer ceiling division: 4 children give (4 + 2) / 3 = 2 rows, and 9 give 3 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // With two rows of 94 and spacing 8 the height is 2 * 94 + 8 = 196; an empty grid has zero
        // height before padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Reuses the square size set in onMeasure, so layout depends on measure running first.
            int cell = child.getMeasuredWidth();
            // Column is i % 3 and row is i / 3. For example, child 4 sits at column 1, row 1,
            // offset one cell plus one gap on each axis.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int index, String url, List<String> urlList);
    }
}
