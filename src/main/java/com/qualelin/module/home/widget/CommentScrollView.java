/*
 * Scroll view that passes each scroll position change on to one optional listener, after the base
 * class has handled the change.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CommentScrollView extends ScrollView {

    public CommentScrollView(Context context) {
        super(context);
    }

    public CommentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Single listener slot: setting a new listener replaces the old one, and setting null turns
     * forwarding off.
     */
    private OnScrollChanged mOnScrollChanged;

    public OnScrollChanged getOnScrollChanged() {
        return mOnScrollChanged;
    }

    public void setOnScrollChanged(OnScrollChanged mOnScrollChanged) {
        this.mOnScrollChanged = mOnScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // l and t are the new horizontal and vertical scroll offsets and oldl and oldt the
        // previous ones, passed through unchanged.
        if(null != mOnScrollChanged){
            mOnScrollChanged.onScroll(l,t,oldl,oldt);
        }
    }

    public interface OnScrollChanged{
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
