/*
 * A dialog listing coupons in a ListView through ProductDetailCouponAdapter, with an optional
 * click listener forwarded to that adapter. getInstance stores the list in the arguments, onCreate
 * reads it into mData, convertView builds the adapter, and refreshData swaps the contents
 * afterwards.
 */
package com.qualelin.client.kinclient.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.shop.adapter.ProductDetailCouponAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class ProductDetailCouponDialog extends BaseNiceDialog {

    ListView listView;
    ProductDetailCouponAdapter mAdapter;
    List<CouponInfo> mData;
    /**
     * Handed to the adapter only when convertView creates it, so setListener has to be called
     * before the view is built.
     */
    View.OnClickListener mListener;

    public static ProductDetailCouponDialog getInstance(List<CouponInfo> list){
        ProductDetailCouponDialog dialog = new ProductDetailCouponDialog();
        Bundle bundle = new Bundle();
        // The cast requires a Serializable list implementation such as ArrayList; a list that is
        // not Serializable throws here.
        bundle.putSerializable("couponInfoList", (Serializable) list);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(View.OnClickListener listener){
        this.mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only for dialogs made through getInstance; the value must be a
        // List or the cast fails.
        mData= (List<CouponInfo>) getArguments().getSerializable("couponInfoList");
    }

    @Override
    public int intLayoutId() {
        return R.layout.layout_dialog_product_detail_coupon_list;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // The adapter is rebuilt with the current mData and listener each time convertView runs.
        listView = (ListView)holder.getView(R.id.lv_coupon);
        mAdapter = new ProductDetailCouponAdapter(getContext(),mData);
        mAdapter.setListener(mListener);
        listView.setAdapter(mAdapter);

        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears mData and refills it from list in place, then notifies; mAdapter exists only after
     * convertView has run.
     */
    public void refreshData(List<CouponInfo> list){
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
