// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: a RecyclerView listing the
// adapter's items sorted under letter titles (first letter of the pinyin of their index field, "#" for the rest),
// with a letter bar on the right that jumps to a letter and, with the centre overlay, shows it big while touched.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static Transliterator sPinyin;

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private TextView mOverlay;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode;
    private boolean mShowAllLetter;
    /** 排好序的行：标题行放字母，内容行放 Integer（在 setDatas 列表中的位置） */
    private final List<Object> mRows = new ArrayList<>();
    private final List<String> mLetters = new ArrayList<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, -1, -1);
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams((int) (24 * getResources().getDisplayMetrics().density), -1, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mObserver = this::refresh;
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return mRows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == TYPE_TITLE) {
                    return adapter.onCreateTitleViewHolder(parent);
                }
                RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.clickContent(v, (Integer) mRows.get(position), position);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object row = mRows.get(position);
                if (row instanceof String) {
                    adapter.onBindTitleViewHolder(holder, (String) row);
                } else {
                    adapter.bindContent(holder, (Integer) row);
                }
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        });
        refresh();
    }

    /** 0：只按首字母排，同字母保持原顺序；1：按整个拼音排 */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        refresh();
    }

    /** 右侧字母条显示 A-Z 和 #，而不只是有条目的字母 */
    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        refresh();
    }

    public void setOverlayStyle_Center() {
        if (mOverlay == null) {
            float density = getResources().getDisplayMetrics().density;
            mOverlay = new TextView(getContext());
            mOverlay.setBackgroundColor(0x99000000);
            mOverlay.setTextColor(Color.WHITE);
            mOverlay.setTextSize(32);
            mOverlay.setGravity(Gravity.CENTER);
            mOverlay.setVisibility(GONE);
            addView(mOverlay, new LayoutParams((int) (70 * density), (int) (70 * density), Gravity.CENTER));
        }
    }

    private static String pinyin(String text) {
        if (sPinyin == null) {
            // This stub converts the index field to pinyin with Android's ICU transliterator,
            // while the library itself uses the TinyPinyin converter for this step.
            sPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return text == null ? "" : sPinyin.transliterate(text).trim();
    }

    private static String letterOf(String pinyin) {
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private void refresh() {
        mRows.clear();
        List<? extends IndexableEntity> datas = mAdapter == null ? null : mAdapter.getItems();
        List<Integer> order = new ArrayList<>();
        List<String> pinyins = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                String pinyin = pinyin(datas.get(i).getFieldIndexBy());
                datas.get(i).setFieldPinyinIndexBy(pinyin);
                pinyins.add(pinyin);
                order.add(i);
            }
        }
        // # 排在最后
        Comparator<Integer> byLetter = Comparator.comparing(i -> letterOf(pinyins.get(i)).replace('#', '['));
        order.sort(mCompareMode == 1 ? byLetter.thenComparing(pinyins::get) : byLetter);
        String last = null;
        for (int i : order) {
            String letter = letterOf(pinyins.get(i));
            if (!letter.equals(last)) {
                mRows.add(letter);
                last = letter;
            }
            mRows.add(i);
        }
        mLetters.clear();
        for (char c = 'A'; c <= 'Z'; c++) {
            if (mShowAllLetter || mRows.contains(String.valueOf(c))) {
                mLetters.add(String.valueOf(c));
            }
        }
        if (mShowAllLetter || mRows.contains("#")) {
            mLetters.add("#");
        }
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        mIndexBar.invalidate();
    }

    private void scrollToLetter(String letter) {
        int position = mRows.indexOf(letter);
        if (position < 0) {
            return;
        }
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /** 右侧的字母条 */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(0xFF666666);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float height = getHeight() / (float) Math.max(mLetters.size(), 1);
            for (int i = 0; i < mLetters.size(); i++) {
                canvas.drawText(mLetters.get(i), getWidth() / 2f, height * i + (height + mPaint.getTextSize()) / 2, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                return true;
            }
            int index = (int) (event.getY() / getHeight() * mLetters.size());
            String letter = mLetters.get(Math.max(0, Math.min(index, mLetters.size() - 1)));
            scrollToLetter(letter);
            if (mOverlay != null) {
                mOverlay.setText(letter);
                mOverlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}
