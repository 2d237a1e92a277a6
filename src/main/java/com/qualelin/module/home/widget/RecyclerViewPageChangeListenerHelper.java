/*
 * Scroll listener that turns RecyclerView scrolling with a SnapHelper into page events. Each
 * scroll and state change is passed on, and when scrolling goes idle on a different snapped item
 * than the one last reported, onPageSelected fires with that item's adapter position.
 */
package com.qualelin.module.home.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private SnapHelper snapHelper;
    /**
     * Starts at -1 so that the first idle state reports a page.
     */
    private int oldPosition = -1;

    private RecyclerViewPageChangeListenerHelper.OnPageChangeListener onPageChangeListener;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, RecyclerViewPageChangeListenerHelper.OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Falls back to 0 when the snap helper finds no view, such as with an empty list, so that
        // case reports page 0.
        int currentPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            currentPosition = layoutManager.getPosition(snapView);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Only the idle state reports a page, so a fling past several items gives one
            // callback; without a listener nothing is reported and oldPosition stays unchanged.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != currentPosition) {
                oldPosition = currentPosition;
                onPageChangeListener.onPageSelected(currentPosition);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int index);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
