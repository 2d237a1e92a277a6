/*
 * Shows each string in the list as one text row in the tops item layout.
 */
package com.qualelin.module.equity.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.equity.R;

import java.util.List;

public class EquityTopsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EquityTopsAdapter(List<String> data) {
        super(R.layout.module_equity_item_tops, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is written unchanged, so the list content decides exactly what each row
        // reads.
        helper.setText(R.id.tvTops, item);
    }

}
