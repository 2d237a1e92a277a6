/*
 * Lists the charge lines of one received bill, one row per ChargeDetailsBean, showing the charge
 * item and its amount.
 */
package com.qualelin.module.paycost.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.BillReceiveListBean;

import java.util.List;

public class BillReceiveDetailAdapter extends BaseQuickAdapter<BillReceiveListBean.ChargeDetailsBean, BaseViewHolder> {

    public BillReceiveDetailAdapter(List<BillReceiveListBean.ChargeDetailsBean> data) {
        super(R.layout.module_paycost_adapter_bill_reveive_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillReceiveListBean.ChargeDetailsBean item) {
        // The amount is appended to the yuan sign as given, with no number formatting, so a null
        // amount shows as "¥null".
        helper.setText(R.id.tvSourcesOfCost, item.getChargeItem())
                .setText(R.id.tvCost1, "¥" + item.getChargeAmount());
    }
}
