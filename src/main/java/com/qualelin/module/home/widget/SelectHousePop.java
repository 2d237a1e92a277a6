/*
 * Bottom popup that lists verified rooms for the user to pick from, with an optional title and a
 * more-house entry. Each constructor inflates the themed layout, sets the window behaviour and
 * then wires the list; initWidget reads mView from initLayout, so that order must stay. Callers
 * fill the list with setItems, get item taps through the adapter's click listener and more-house
 * taps through OnViewCallBack, and show the popup against the bottom of a parent view.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.view.adapter.SelectHouseAdapter;
import com.qualelin.sdk.theme.ThemeManager;

import java.util.List;

public class SelectHousePop  extends PopupWindow {

    private View mView;
    private TextView mTVTitle;
    private RecyclerView mLVItems;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private SelectHouseAdapter selectHouseAdapter;
    private OnViewCallBack onViewCallBack;
    /**
     * Defaults to true; false hides the more-house entry with INVISIBLE, so it still takes up its
     * space.
     */
    private boolean isShowMore = true;

    public SelectHousePop(Context context) {
        super(context);
        mContext=context;
        initLayout();
        setPopupWindow();
        initWidget();
    }

    public SelectHousePop(Context context,boolean showMore) {
        super(context);
        mContext=context;
        isShowMore = showMore;
        initLayout();
        setPopupWindow();
        initWidget();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // The adapter already exists once construction ends, so this replaces its listener
        // directly.
        if (selectHouseAdapter != null) {
            selectHouseAdapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    public void setOnViewCallBack(OnViewCallBack onViewCallBack) {
        this.onViewCallBack = onViewCallBack;
    }

    private void initLayout() {
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, so the popup's own width and height settings
        // govern its size.
        mView = vi.inflate(R.layout.module_home_widget_select_popwin, null);
        if (ThemeManager.isLightTheme(mContext)) {
            mView.setBackgroundResource(R.drawable.bg_popwin_light);
        } else {
            mView.setBackgroundResource(R.drawable.bg_popwin_dark);
        }
        setContentView(mView);
    }

    private void initWidget() {
        mTVTitle = (TextView) mView.findViewById(com.qualelin.module.base.R.id.tvTitle);
        mLVItems = (RecyclerView) mView.findViewById(com.qualelin.module.base.R.id.lvItems);
        mView.findViewById(R.id.ll_more_house).setVisibility(isShowMore ? View.VISIBLE : View.INVISIBLE);
        // The callback is read at click time, so setting it after construction still takes effect.
        mView.findViewById(R.id.ll_more_house).setOnClickListener(view -> {
            if (onViewCallBack != null) {
                onViewCallBack.onMoreHouse();
            }
        });
        mLVItems.setLayoutManager(new LinearLayoutManager(mContext));
        selectHouseAdapter = new SelectHouseAdapter();
        // During construction mOnItemClickListener is still null; the real listener arrives later
        // through setOnItemClickListener.
        selectHouseAdapter.setOnItemClickListener(mOnItemClickListener);
        View emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.module_home_select_house_empty, null);
        if (ThemeManager.isLightTheme(mContext)) {
            emptyView.findViewById(R.id.iv_image).setBackgroundResource(R.drawable.module_home_select_house_empty_light);
        }else {
            emptyView.findViewById(R.id.iv_image).setBackgroundResource(R.drawable.module_home_select_house_empty_dark);
        }
        // The adapter shows this view while the list is empty, with its image chosen by the theme.
        selectHouseAdapter.setEmptyView(emptyView);
        mLVItems.setAdapter(selectHouseAdapter);
    }

    private void setPopupWindow() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // With focus on, outside touch allowed and a background drawable set, a touch outside the
        // popup or the back key dismisses it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setAnimationStyle(com.qualelin.module.base.R.style.PopWinAnimStyle);
    }
    @Deprecated
    public void setBackgroud(int resourceID) {
    }


    public void setPopWinTitle(String title) {
        // A null or empty title hides the title view with GONE, so it takes no space.
        if (TextUtils.isEmpty(title)) {
            mTVTitle.setVisibility(View.GONE);
        } else {
            mTVTitle.setVisibility(View.VISIBLE);
            mTVTitle.setText(title);
        }
    }

    public SelectHouseAdapter getItemAdapter() {
        return selectHouseAdapter;
    }

    public void setItems(List<VerifiedRoomBean> items) {
        // Replaces the adapter's whole list; an empty list brings up the empty view.
        selectHouseAdapter.setNewInstance(items);
    }
    public void show(View parent) {
        // Combined with the MATCH_PARENT width and zero offsets, this places the popup full width
        // along the bottom of the parent's window.
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnViewCallBack {
        void onMoreHouse();
    }
}
