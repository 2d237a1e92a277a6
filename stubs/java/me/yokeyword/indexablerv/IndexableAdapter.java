// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: makes the letter title rows and
// the item rows of an IndexableLayout; setDatas and notifyDataSetChanged make the layout sort and list the items again.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> mDatas;
    private OnItemContentClickListener<T> mOnItemContentClickListener;
    Runnable mObserver;

    public interface OnItemContentClickListener<T> {
        /** originalPosition 是在 setDatas 列表中的位置，currentPosition 是在排好序的列表中的位置 */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        if (mObserver != null) {
            mObserver.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mOnItemContentClickListener = listener;
    }

    void bindContent(RecyclerView.ViewHolder holder, int originalPosition) {
        onBindContentViewHolder(holder, mDatas.get(originalPosition));
    }

    void clickContent(View v, int originalPosition, int currentPosition) {
        if (mOnItemContentClickListener != null) {
            mOnItemContentClickListener.onItemClick(v, originalPosition, currentPosition, mDatas.get(originalPosition));
        }
    }
}
