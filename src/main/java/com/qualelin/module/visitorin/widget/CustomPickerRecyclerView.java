/*
 * Provides a vertical single-choice list of strings with dividers, built around a nested
 * PickerAdapter that the view creates and installs itself. Callers feed values through
 * setNewValues, register an item click listener, and move the highlight with selected. The adapter
 * tracks one selected index and shows the ivSelected marker only on the row at that index.
 */
package com.qualelin.module.visitorin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.visitorin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器 - 自定义列表
 *
 */

public class CustomPickerRecyclerView extends RecyclerView {

    private PickerAdapter mPickerAdapter;
    private List<String> mValues = new ArrayList<>();


    public CustomPickerRecyclerView(Context context) {
        this(context, null);
    }

    public CustomPickerRecyclerView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain down to the three-argument one, so the adapter, layout
        // manager and divider are set up the same way however the view is created.
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    public CustomPickerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPickerAdapter = new PickerAdapter();

        setLayoutManager(new LinearLayoutManager(getContext()));
        addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        setAdapter(mPickerAdapter);
    }

    public void setNewValues(List<String> values){
        // The caller's list is handed straight to the adapter, and the selected index is left as
        // it was.
        mValues = values;
        mPickerAdapter.setNewInstance(mValues);
    }

    /**
     * Narrows the return type so callers get the PickerAdapter without a cast.
     */
    @Override
    public PickerAdapter getAdapter(){
        return mPickerAdapter;
    }

    public void setOnClickItemListener(OnItemClickListener listener){
        mPickerAdapter.setOnItemClickListener(listener);
    }

    public void selected(int position) {
        mPickerAdapter.setSelectedPosition(position);
    }

    public int getSelectedPosition() {
        return mPickerAdapter.getSelectedPosition();
    }

    public static class PickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Starts at 0, so the first row shows as selected until another index is chosen.
         */
        private int selectedPosition = 0;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            // Returning early on the same index avoids redrawing rows that would not change.
            if (this.selectedPosition == selectedPosition) {
                return;
            }
            int oldPosition = this.selectedPosition;
            // Both the old and the new rows are rebound; moving from 0 to 2 refreshes row 0 to
            // hide its marker and row 2 to show one.
            notifyItemChanged(oldPosition);
            this.selectedPosition = selectedPosition;
            notifyItemChanged(this.selectedPosition);
        }

        public PickerAdapter() {
            super(R.layout.module_item_picker);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvContent, item);
            // The adapter position is compared, matching the index stored by setSelectedPosition.
            if (helper.getAdapterPosition() == selectedPosition){
                helper.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ivSelected).setVisibility(View.GONE);
            }
        }

    }


}
