/*
 * Shows payable bills and answers questions about which ones are selected, using a selection flag
 * stored on each BillBean. selectAll and unSelectAll set that flag on every bean and then redraw
 * the whole list. isSelectAll, hasSelect and getAllSelectCost only read the flag, so the beans
 * themselves carry the selection state shared with the host screen.
 */
package com.qualelin.module.paycost.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.BillBean;

import java.util.ArrayList;
import java.util.List;

public final class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {

    public BillAdapter(List<BillBean> bills) {
        super(R.layout.module_paycost_adapter_bill, bills);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        // The account period and item name are joined with no separator between them.
        tvType.setText(item.getAccountPeriod() + item.getItemName());
        String cost = getContext().getString(R.string.module_paycost_unit) + item.getTodoAmount();
        helper.setText(R.id.tvCost, cost);
    }

    /**
     * 是否全选
     */
    public boolean isSelectAll() {
        // An empty list never counts as fully selected, so select-all reads false when there are
        // no bills.
        if (getData().isEmpty()) {
            return false;
        }
        for (BillBean bill : getData()) {
            if (!bill.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list holding the adapter's own selected beans, in list order.
     */
    public List<BillBean> hasSelect() {
        List<BillBean> selected = new ArrayList<>();
        for (BillBean bill : getData()) {
            if (bill.isSelect()) {
                selected.add(bill);
            }
        }
        return selected;
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (BillBean bill : getData()) {
            bill.setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void unSelectAll() {
        for (BillBean bill : getData()) {
            bill.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选的总价格
     */
    public String getAllSelectCost() {
        if (getData().isEmpty()) {
            // An empty list returns a bare "0" without the unit format that the non-empty path
            // uses.
            return "0";
        }
        double sum = 0;
        for (BillBean bill : getData()) {
            if (bill.isSelect()) {
                // Empty amounts count as zero, so selected amounts "12.5" and "" sum to 12.5. A
                // non-numeric amount makes Double.parseDouble throw NumberFormatException.
                sum += Double.parseDouble(TextUtils.isEmpty(bill.getAmount()) ? "0" : bill.getAmount());
            }
        }
        return getContext().getString(R.string.module_paycost_unit_format, sum);
    }
}
