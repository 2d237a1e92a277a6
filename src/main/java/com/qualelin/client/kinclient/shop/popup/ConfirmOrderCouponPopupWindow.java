/*
 * Shows a titled popup that lists coupons in a RecyclerView and lets the user confirm one. The
 * caller fills the list with setCouponList, shows the window, and reads getSelectedCouponInfo and
 * isBtnDismiss after it closes to tell a confirm from a close. Only the confirm handler sets the
 * flag to true, and it stays true until setBtnDismiss(false) resets it.
 */
package com.qualelin.client.kinclient.shop.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.shop.adapter.ConfirmOrderCouponRecyclerAdapter;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

import java.util.List;

public class ConfirmOrderCouponPopupWindow extends PopupWindow {

    private ImageView iv_close;
    TextView tvTitle;
    private RecyclerView recyclerView;

    private ConfirmOrderCouponRecyclerAdapter mAdapter;
    private Context mContext;

    private CouponInfo currentCouponInfo = null;
    private boolean isBtnDismiss;

    public ConfirmOrderCouponPopupWindow(Context context,String title) {
        super();
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_confirm_order_coupon, null);
        setContentView(contentView);
        // Binding wires the tv_confirm click to toConfirm, so the inflated layout must contain
        // that view.
        ButterKnife.bind(this, contentView);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // A fully transparent background lets outside touches dismiss the window without drawing
        // any color.
        this.setBackgroundDrawable(new ColorDrawable(0X00000000));
        //设置弹出窗体可点击
        this.setOutsideTouchable(true);

        // Focus lets the popup take key events such as back.
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.animPopupWindow);

        iv_close = contentView.findViewById(R.id.iv_close);
        recyclerView = contentView.findViewById(R.id.id_recycler);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConfirmOrderCouponRecyclerAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

    }

    public void setCouponList(List<BaseDataInfo> tenementInfos) {
        mAdapter.setList(tenementInfos);
    }

    @OnClick(R.id.tv_confirm)
    void toConfirm(){
        List<BaseDataInfo> list = mAdapter.getList();
        // Cleared first so a confirm with nothing selected returns null rather than an earlier
        // choice.
        currentCouponInfo = null;
        // 取列表中最后一个被选中的优惠券
        for(BaseDataInfo info : list){
            // Entries that are not CouponInfo are skipped; if the first and third coupons are both
            // selected, the third is kept.
            if(info instanceof CouponInfo){
                CouponInfo p = (CouponInfo) info;
                if(p.isSelected()){
                    currentCouponInfo = p;
                }
            }
        }
        // Set before dismiss so a dismiss listener already sees the confirm flag.
        isBtnDismiss = true;
        this.dismiss();
    }

    public CouponInfo getSelectedCouponInfo(){
        return currentCouponInfo;
    }

    public boolean isBtnDismiss() {
        return isBtnDismiss;
    }

    public void setBtnDismiss(boolean btnDismiss) {
        isBtnDismiss = btnDismiss;
    }
}
