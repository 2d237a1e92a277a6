/*
 * A RecyclerView that swaps its own visibility with a separate empty view, based on the adapter's
 * item count. setAdapter moves one data observer from the old adapter to the new one, and that
 * observer re-checks the count on every change, insert or removal. setEmptyView and setAdapter can
 * be called in either order, since each one re-runs the check.
 */
package com.qualelin.neighborhoodlife.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NlEmptyRecyclerView extends RecyclerView {
    private static final String TAG = "EmptyRecyclerView";
    /**
     * Shown when the adapter has no items; the list itself is hidden at the same time.
     */
    private View emptyView;

    @SuppressWarnings("all")
    public NlEmptyRecyclerView(Context context) {
        super(context);
    }

    @SuppressWarnings("all")
    public NlEmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("all")
    public NlEmptyRecyclerView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing until both an empty view and an adapter exist. For example, 0 items shows the
     * empty view and hides the list, while 3 items does the reverse.
     */
    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible =
                    getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer is removed from the old adapter first, so that adapter's later changes no
        // longer toggle visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Checks straight away, because an adapter that is already empty sends no change event.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Only callbacks that can change the item count are handled; range-changed and moved events
     * leave the count as it is.
     */
    private final AdapterDataObserver observer =
            new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    checkIfEmpty();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    Log.i(TAG, "onItemRangeInserted"+itemCount);
                    checkIfEmpty();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    checkIfEmpty();
                }
            };
}
