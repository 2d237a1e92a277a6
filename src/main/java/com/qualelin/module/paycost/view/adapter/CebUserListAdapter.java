/*
 * Binds each account record to a list row with an icon and a label picked from its numeric type (1
 * electricity, 2 water, 3 gas), and text made of the customer name followed by the bill key passed
 * through PayCostUtils.encryptBillKey. Taps on the row's submit view go to the adapter's
 * item-child click listener.
 */
package com.qualelin.module.paycost.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.RespCebUserList;
import com.qualelin.module.paycost.utils.PayCostUtils;

import java.util.List;

public class CebUserListAdapter extends BaseQuickAdapter<RespCebUserList.RecordsBean, BaseViewHolder> {

    public CebUserListAdapter(List<RespCebUserList.RecordsBean> data) {
        super(R.layout.module_paycost_adapter_ceb_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCebUserList.RecordsBean item) {
        helper.setBackgroundResource(R.id.imgIcon, getTypeIcon(item.getCebType())).setText(R.id.tvType, getTypeName(item.getCebType()))
                .setText(R.id.tvContent, TextUtils.concat(item.getCustomerName(), PayCostUtils.encryptBillKey(item.getBillKey())));
        // Set on every bind, so a recycled view drops its old listener; the position is read at
        // tap time, not at bind time.
        helper.getView(R.id.tvSubmit).setOnClickListener(v -> {
            // With no listener registered, taps do nothing.
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(CebUserListAdapter.this, v, helper.getAdapterPosition());
            }
        });
    }

    private int getTypeIcon(int cebType) {
        switch (cebType) {
            case 1:
                return R.drawable.icon_dian;
            case 2:
                return R.drawable.icon_shui;
            case 3:
                return R.drawable.icon_ran;
        }
        // Unknown types return 0, which setBackgroundResource treats as clearing the background.
        return 0;
    }

    private String getTypeName(int cebType) {
        switch (cebType) {
            case 1:
                return "电费";
            case 2:
                return "水费";
            case 3:
                return "燃气费";
        }
        // Unknown types get an empty label.
        return "";
    }
}
