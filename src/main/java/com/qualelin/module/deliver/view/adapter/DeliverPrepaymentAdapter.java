/*
 * Shows a list of RespPayInfoBean rows through BaseQuickAdapter, which inflates one item layout
 * per row and calls convert to fill its two text views.
 */
package com.qualelin.module.deliver.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.deliver.R;
import com.qualelin.module.deliver.model.resp.RespPayInfoBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 账单查询-预交款-适配器
 */
public class DeliverPrepaymentAdapter extends BaseQuickAdapter<RespPayInfoBean, BaseViewHolder> {

    public DeliverPrepaymentAdapter(List<RespPayInfoBean> data) {
        super(R.layout.module_deliver_adapter_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RespPayInfoBean item) {
        helper.setText(R.id.tvItem1, item.getAccountPeriod());
        // Prefixes the amount with the yuan sign, so an amount of 100.00 shows as ¥100.00.
        helper.setText(R.id.tvItem2, TextUtils.concat("¥",item.getAmount()));
    }
}
