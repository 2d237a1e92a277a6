/*
 * Shows a bottom-anchored, full-width popup with an optional title, a selectable list of strings,
 * and cancel and confirm buttons. Tapping a row only moves the adapter's highlighted selection.
 * Confirm stores that selection in mCurrentPosition and reports it to the OnPopWinListener, while
 * cancel reports nothing about the selection. The next show() resets the highlight to the last
 * confirmed position, so a row picked and then cancelled is dropped.
 */
package com.qualelin.module.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.R;
import com.qualelin.module.base.adapter.BaseItemAdapter;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class BasePopWindow extends PopupWindow {
    private final Context mContext;
    private View mView;
    private TextView mTVTitle;
    private RecyclerView mLVItems;
    private OnPopWinListener mOnPopWinListener;
    /**
     * Last confirmed row index; starts at 0 and is written only by the confirm button.
     */
    private int mCurrentPosition;
    private BaseItemAdapter mItemAdapter;

    public BasePopWindow(Context context) {
        super(context);
        mContext = context;
        initLayout();
        setPopupWindow();
        // Order matters: initWidget looks up views inside mView, so initLayout must run first.
        initWidget();
    }

    public final void setOnPopWinListener(OnPopWinListener listener) {
        mOnPopWinListener = listener;
    }

    public interface OnPopWinListener {
        void onConfirm(int selectedPosition);
        void onCancel();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.widget_popwin, null);
        setContentView(mView);
    }

    private void initWidget() {
        TextView tvCancel = mView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(mOnClickListener);

        mTVTitle = mView.findViewById(R.id.tvTitle);

        TextView tvConfirm = mView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(mOnClickListener);

        mLVItems = mView.findViewById(R.id.lvItems);
        mLVItems.setLayoutManager(new LinearLayoutManager(mContext));
        mItemAdapter = new BaseItemAdapter();
        mItemAdapter.setOnItemClickListener(mOnItemClickListener);
        mLVItems.setAdapter(mItemAdapter);
    }

    /**
     * Both buttons dismiss first, so the popup is closed before any callback runs; with no
     * listener set, a tap only dismisses.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        dismiss();
        if (mOnPopWinListener == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tvCancel) {
            mOnPopWinListener.onCancel();
        } else if (id == R.id.tvConfirm) {
            // Reads the adapter's current highlight, which item clicks keep up to date, and saves
            // it so the next show() restores it.
            mCurrentPosition = mItemAdapter.getSelectPosition();
            mOnPopWinListener.onConfirm(mCurrentPosition);
        }
    };

    private final BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = (view, position) -> {
        mItemAdapter.setSelectPosition(position);
    };


    private void setPopupWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not touchable outside, so outside taps do not close the popup; only
        // the two buttons dismiss it.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setAnimationStyle(R.style.PopWinAnimStyle);
    }

    public void setBackgroud(int color) {
        // The value is passed to setBackgroundResource, so it must be a resource id, not an ARGB
        // color.
        mView.setBackgroundResource(color);
    }


    public void setPopWinTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTVTitle.setVisibility(View.GONE);
        } else {
            mTVTitle.setVisibility(View.VISIBLE);
            mTVTitle.setText(title);
        }
    }

    public BaseItemAdapter getItemAdapter() {
        return mItemAdapter;
    }

    /**
     * data must be non-null because size() is called on it.
     */
    public void setItems(List<String> data){
        mItemAdapter.setDatas(data);
        // With more than four rows, the list height is capped at four rows and the rest scroll;
        // for example, 6 items of 120px each give 480px. With four or fewer rows, the height is
        // left as is.
        if (data.size()>4){
            ViewGroup.LayoutParams layoutParams = mLVItems.getLayoutParams();
            layoutParams.height = mItemAdapter.getItemHeight()*4;
            mLVItems.setLayoutParams(layoutParams);
        }
    }


    public void show(View parent) {
        // Resets the highlight to the last confirmed row before showing.
        mItemAdapter.setSelectPosition(mCurrentPosition);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
