/*
 * Shows one group's received bills, each with a check icon whose tap is reported through the
 * item-child-click listener, which BillTypeAdapter uses to toggle selection. The icon depends on
 * the bean: invoiced bills get a fixed icon whatever their selection. Other bills get a checked or
 * unchecked icon in the light or dark theme variant.
 */
package com.qualelin.module.paycost.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.BillReceiveListBean;
import com.qualelin.sdk.theme.ThemeManager;

import java.util.List;

public final class MyBillAdapter extends BaseQuickAdapter<BillReceiveListBean, BaseViewHolder> {

    public MyBillAdapter(List<BillReceiveListBean> bills) {
        super(R.layout.module_paycost_mybills_adapter_bill, bills);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillReceiveListBean item) {
        boolean isLight = ThemeManager.isLightTheme(getContext());
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        // The listener reads the layout position at tap time, so the reported position stays
        // correct after rows move. It does nothing while no child-click listener is set.
        ivCheck.setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(MyBillAdapter.this, v, helper.getLayoutPosition());
            }
        });
        // The invoiced check comes first, so an invoiced bill never shows the selected icon even
        // when its flag is set.
        if (item.isIsInvoice()) {
            ivCheck.setBackgroundResource(R.drawable.module_paycost_mybill_ic_check_tran);
        } else if (item.isSelect()) {
            ivCheck.setBackgroundResource(isLight ? R.drawable.module_paycost_invoice_ic_check_light : R.drawable.module_paycost_invoice_ic_check_dark);
        } else {
            ivCheck.setBackgroundResource(isLight ? R.drawable.module_paycost_invoice_ic_uncheck_light : R.drawable.module_paycost_invoice_ic_uncheck_dark);
        }
        addChildClickViewIds(R.id.ivCheck);

        helper.setText(R.id.tvType, item.getBusinessTypeName());
        helper.setVisible(R.id.tvInvoiceTag, item.isIsInvoice());
        helper.setText(R.id.tvTime, item.getChargeTime());
        String cost = getContext().getString(R.string.module_paycost_unit) + item.getReceivedAmount();
        helper.setText(R.id.tvCost, cost);

    }

}
