/*
 * Keeps the data list, one selected position, the click listener and the context for subclasses.
 * Rows are built by calling getViewBinding and then getViewHolder, and subclasses bind them with
 * getDatas and isItemSelected.
 */
package com.qualelin.module.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * RecyclerView适配器基类：子类提供ViewBinding和ViewHolder，基类负责数据、选中项和点击监听
 */
public abstract class BaseRecyclerViewAdapter<T, VB extends ViewBinding, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private Context mContext;
    private List<T> mDatas;
    private int mSelectPosition;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 生成item的ViewBinding
     */
    protected abstract VB getViewBinding(ViewGroup parent);

    /**
     * 由ViewBinding生成ViewHolder
     */
    protected abstract VH getViewHolder(VB viewBinding);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The context is taken here and again in onCreateViewHolder, so getContext is null only
        // before either has run.
        mContext = recyclerView.getContext();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return getViewHolder(getViewBinding(parent));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setDatas.
        return mDatas == null ? 0 : mDatas.size();
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself, so later changes to it show only after a notify call.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int position) {
        // Redraws every row so both the old and the new selection update; the position is not
        // shifted when data changes, and a value such as -1 selects no row.
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    public boolean isItemSelected(int position) {
        return position == mSelectPosition;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
