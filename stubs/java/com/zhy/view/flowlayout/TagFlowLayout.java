// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout of tags made by a
// TagAdapter; a click selects the tag (single choice; clicking the selected one clears it) and tells the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            int position = i;
            view.setOnClickListener(v -> {
                Set<Integer> selected = mAdapter.mSelected;
                // The library's TagFlowLayout reads a max_select attribute, unlimited by default,
                // so several tags can be selected together; this stub ignores it and keeps at most
                // one, replacing any earlier choice.
                if (!selected.remove(position)) {
                    selected.clear();
                    selected.add(position);
                }
                applySelection();
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
            if (view.getLayoutParams() == null) {
                // 没有布局参数的标签四周留 5dp
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                view.setLayoutParams(lp);
            }
            addView(view);
        }
        applySelection();
    }

    /** 按适配器的选中集合更新每个标签，状态变了才回调 onSelected/unSelected */
    void applySelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            boolean selected = mAdapter.mSelected.contains(i);
            if (view.isSelected() != selected) {
                view.setSelected(selected);
                if (selected) {
                    mAdapter.onSelected(i, view);
                } else {
                    mAdapter.unSelected(i, view);
                }
            }
        }
    }
}
