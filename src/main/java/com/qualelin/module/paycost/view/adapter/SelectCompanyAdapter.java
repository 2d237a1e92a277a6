/*
 * Shows RespCebItem entries as a simple list, writing each item's payment item name into
 * tvContent; BaseQuickAdapter handles inflation and holder reuse.
 */
package com.qualelin.module.paycost.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.RespCebItem;

/**
 * 公司列表Adapter
 */
public class SelectCompanyAdapter extends BaseQuickAdapter<RespCebItem, BaseViewHolder> {

    public SelectCompanyAdapter() {
        // BaseQuickAdapter inflates this layout for every row.
        super(R.layout.module_paycost_adapter_select_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCebItem item) {
        helper.setText(R.id.tvContent, item.getPaymentItemName());
    }

}
