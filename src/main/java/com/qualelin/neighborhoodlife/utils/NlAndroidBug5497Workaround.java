/*
 * Shrinks the activity's root content view when the visible window area drops by more than a
 * quarter of the root height, and restores full height otherwise. assistActivity attaches a
 * global-layout listener to the first child of android.R.id.content, and that listener keeps the
 * helper alive. On each layout pass the helper compares the visible bottom edge with the last
 * value it saw.
 */
package com.qualelin.neighborhoodlife.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（透明状态栏）时 adjustResize 不生效的问题（Android issue 5497）：
 * 软键盘弹出时按可见区域调整内容高度
 */
public class NlAndroidBug5497Workaround {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Last visible bottom edge handled; it starts at 0, so the first layout pass always runs the
     * check.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new NlAndroidBug5497Workaround(activity);
    }

    private NlAndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Assumes the content frame already has a child, so call this after setContentView.
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge of the visible frame serves as the usable height.
        int usableHeightNow = r.bottom;
        // Skips work when nothing has changed, which avoids triggering layout on every pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A quarter of the root height is the threshold. For example, root 2000 and bottom
            // 1200 give a difference of 800, which is over 500, so the height becomes 1200; a
            // difference of 100 restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            // New layout params take effect only after a layout request.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
