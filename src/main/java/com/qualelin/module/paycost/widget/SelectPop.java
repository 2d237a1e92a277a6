/*
 * Bottom-anchored popup that lists InvoiceBillBean entries through a SelectPopAdapter, with an
 * optional title, optional more text, and a more-house row whose clicks go to an OnViewCallBack.
 * Construction runs in a fixed order: initLayout inflates the content and picks a light or dark
 * background, setPopupWindow sets size, focus and animation, and initWidget finds the child views
 * and creates the adapter. Callers then fill it with setItems and show it with show(parent). The
 * item click listener is stored here and also pushed to the adapter once that exists.
 */
package com.qualelin.module.paycost.widget;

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

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.R;
import com.qualelin.module.paycost.model.InvoiceBillBean;
import com.qualelin.sdk.theme.ThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * Function：重写PopWinder
 */
public class SelectPop extends PopupWindow {

    private TextView mTVTitle;
    private RecyclerView mLVItems;
    private TextView mTvMore;

    private Context mContext;
    private View mView;
    /**
     * Passed to the adapter in initWidget; at that point in construction it is still null, so a
     * listener reaches the adapter through setOnItemClickListener.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;
    private OnViewCallBack onViewCallBack;
    /**
     * Defaults to true; only the two-argument constructor changes it, and initWidget reads it once
     * to show or hide the more-house row.
     */
    private boolean isShowMore = true;

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // selectPopAdapter is only assigned in initWidget, so this guards the time before it
        // exists.
        if (selectPopAdapter != null) {
            selectPopAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnViewCallBack(OnViewCallBack onViewCallBack) {
        this.onViewCallBack = onViewCallBack;
    }

    public interface OnViewCallBack {
        void onMoreHouse();
    }

    /**
     * Keeps the default isShowMore of true, so the more-house row is shown.
     */
    public SelectPop(Context context) {
        super(context);
        this.mContext = context;
        initLayout();
        setPopupWindow();
        initWidget();
    }


    public SelectPop(Context context, boolean isShowMore) {
        super(context);
        this.mContext = context;
        // must be set before initWidget, which reads it
        this.isShowMore = isShowMore;
        initLayout();
        setPopupWindow();
        initWidget();
    }

    /**
     * Created in initWidget and shared by setItems, getItemAdapter and setOnItemClickListener;
     * null before that.
     */
    private SelectPopAdapter selectPopAdapter;

    /**
     * 初始化布局View
     */
    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout root's own layout params are not applied;
        // setContentView below hands the view to the popup.
        mView = inflater.inflate(R.layout.module_home_widget_select_popwin, null);
        // The theme is checked once here, so a popup already built keeps its background if the
        // theme later changes.
        if (ThemeManager.isLightTheme(mContext)) {
            mView.setBackgroundResource(R.drawable.bg_popwin_light);
        } else {
            mView.setBackgroundResource(R.drawable.bg_popwin_dark);
        }
        setContentView(mView);
    }

    /**
     * 初始化widget
     */
    private void initWidget() {
        mTVTitle = mView.findViewById(com.qualelin.module.base.R.id.tvTitle);
        mLVItems = mView.findViewById(com.qualelin.module.base.R.id.lvItems);
        mTvMore = mView.findViewById(com.qualelin.module.base.R.id.tvMore);
        // INVISIBLE rather than GONE keeps the row's space; the listener is attached either way,
        // but an invisible view does not receive touches.
        mView.findViewById(R.id.ll_more_house).setVisibility(isShowMore ? View.VISIBLE : View.INVISIBLE);
        mView.findViewById(R.id.ll_more_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the callback so the click handling is wrapped
                // by the NBSActionInstrumentation library.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onViewCallBack != null) {
                    onViewCallBack.onMoreHouse();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLVItems.setLayoutManager(new LinearLayoutManager(mContext));
        selectPopAdapter = new SelectPopAdapter();
        selectPopAdapter.setOnItemClickListener(mOnItemClickListener);
        mLVItems.setAdapter(selectPopAdapter);
    }

    // 设置popWindow的相关属性
    private void setPopupWindow() {

        // Spans the full window width; height follows the content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable, outside-touchable and a non-null background together let a touch outside or
        // the back key dismiss the popup; the default ColorDrawable is transparent, so nothing
        // shows.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        // 动画效果
        this.setAnimationStyle(com.qualelin.module.base.R.style.PopWinAnimStyle);
    }

    public void setPopWinTitle(String title) {
        // A null or empty title hides the view with GONE, so no blank space is left; any other
        // text shows it.
        if (TextUtils.isEmpty(title)) {
            mTVTitle.setVisibility(View.GONE);
        } else {
            mTVTitle.setVisibility(View.VISIBLE);
            mTVTitle.setText(title);
        }
    }

    public void setPopWinMore(String more) {
        // Same rule as the title: null or empty hides the more text entirely.
        if (TextUtils.isEmpty(more)) {
            mTvMore.setVisibility(View.GONE);
        } else {
            mTvMore.setVisibility(View.VISIBLE);
            mTvMore.setText(more);
        }
    }

    /**
     * Does nothing; the background is already chosen from the theme in initLayout.
     */
    @Deprecated
    public void setBackgroud(int resId) {
    }

    public SelectPopAdapter getItemAdapter() {
        return selectPopAdapter;
    }

    public void setItems(List<InvoiceBillBean> items) {
        // Relies on the adapter built during construction; storage and refresh of the list are
        // left to setDatas.
        selectPopAdapter.setDatas(items);
    }

    public void show(View parent) {
        // Parent only supplies the window token; the popup sits at the bottom centre of that
        // window with no offset.
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

}
