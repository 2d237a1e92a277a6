/*
 * List adapter where each item is an invoice URL string. Every row shows one shared room name and
 * a numbered invoice label.
 */
package com.qualelin.module.deliver.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.deliver.R;

import org.jetbrains.annotations.NotNull;

/**
 * 电子发票-适配器, 每项为一张发票的PDF地址
 */
public class DeliverInvoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts as an empty string, so rows can bind before a room name is set.
     */
    private String mRoomName = "";

    public DeliverInvoiceAdapter() {
        super(R.layout.module_deliver_invoice_item);
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
        // Every row shows the name, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvItem1, mRoomName);
        // The label number is the item's position plus one. getItemPosition finds the first equal
        // string, so duplicate URLs share that first match's number.
        helper.setText(R.id.tvItem2, "电子发票" + (getItemPosition(item) + 1));
    }
}
