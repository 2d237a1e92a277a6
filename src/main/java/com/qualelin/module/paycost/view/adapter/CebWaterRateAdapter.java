/*
 * Lists the bills returned by a bill query and marks one of them as chosen by position.
 * setSelectedIndex stores the position and redraws every row. Each bind compares the stored index
 * with the row's adapter position to pick a checked or unchecked icon, in the light or dark
 * variant for the current theme. Amounts and balances go through PublicUtils.formatYuanByFen, and
 * the customer name goes through PayCostUtils.encryptName.
 */
package com.qualelin.module.paycost.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.utils.PayCostUtils;
import com.qualelin.sdk.theme.ThemeManager;

public class CebWaterRateAdapter extends BaseQuickAdapter<RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first bill shows as chosen until another index is set; an index outside
     * the list marks no row.
     */
    private int selectedIndex;

    public CebWaterRateAdapter() {
        super(R.layout.module_paycost_adapter_ceb_water_rate);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean item) {
        // The description view is cleared on every bind, so a reused row never shows leftover
        // text.
        helper.setText(R.id.tvNum, item.getContractNo())
                .setText(R.id.tvMoney, TextUtils.concat("¥", PublicUtils.formatYuanByFen(item.getPayAmount())))
                .setText(R.id.tvTime, TextUtils.concat("账期：", item.getFiled1()))
                .setText(R.id.tvName, PayCostUtils.encryptName(item.getCustomerName()))
                .setText(R.id.tvBalance, TextUtils.concat("¥", PublicUtils.formatYuanByFen(item.getBalance())))
                .setText(R.id.tvStartDate, item.getBeginDate())
                .setText(R.id.tvEndDate, item.getEndDate())
                .setText(R.id.tvDesc, "");
        boolean isLight = ThemeManager.isLightTheme(getContext());
        if (selectedIndex == helper.getAdapterPosition()) {
            helper.setBackgroundResource(R.id.imgIcon, isLight ? R.drawable.module_paycost_invoice_ic_check_light : R.drawable.module_paycost_invoice_ic_check_dark);
        } else {
            helper.setBackgroundResource(R.id.imgIcon, isLight ? R.drawable.module_paycost_invoice_ic_uncheck_light : R.drawable.module_paycost_invoice_ic_uncheck_dark);
        }
        // A single bill hides its divider; with two or more bills, every row shows one, including
        // the last.
        if (getData().size() <= 1) {
            helper.getView(R.id.ivDivider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivDivider).setVisibility(View.VISIBLE);
        }
    }
}
