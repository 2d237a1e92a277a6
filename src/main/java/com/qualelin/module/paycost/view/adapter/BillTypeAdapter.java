/*
 * Shows received bills in titled groups, each group holding its own nested list driven by a
 * MyBillAdapter. Tapping a bill's check icon flips the selection flag on that BillReceiveListBean,
 * redraws the row and notifies the host through SelectOneBack. isSelectAll, hasSelect and
 * selectAll walk every group's beans to read or set that same flag. Row taps inside a nested list
 * are passed up to the item-click listener set on this outer adapter.
 */
package com.qualelin.module.paycost.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.model.BillReceiveListBean;
import com.qualelin.module.paycost.model.BillReceiveListTagBean;

import java.util.ArrayList;
import java.util.List;

public final class BillTypeAdapter extends BaseQuickAdapter<BillReceiveListTagBean, BaseViewHolder> {
    /**
     * Optional callback fired after each single toggle; when it is null the call is skipped.
     */
    private SelectOneBack selectOneBack;

    public BillTypeAdapter(List<BillReceiveListTagBean> bills, SelectOneBack selectOneBack) {
        super(R.layout.module_paycost_adapter_billtype, bills);
        this.selectOneBack = selectOneBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillReceiveListTagBean item) {
        helper.setText(R.id.tvTitle, item.getItemTitle());
        RecyclerView lvBills = helper.getView(R.id.lvBills);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous group's bills.
        lvBills.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        lvBills.setNestedScrollingEnabled(false);
        MyBillAdapter myBillAdapter = new MyBillAdapter(item.getList());
        myBillAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The outer listener receives the inner adapter and the position within the group, not
            // the outer position.
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, position);
            }
        });
        myBillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivCheck) {
                // The position refers to this group's inner list, so the bean is taken from
                // myBillAdapter rather than from the outer data.
                BillReceiveListBean billReceiveListBean = myBillAdapter.getItem(position);
                billReceiveListBean.setSelect(!billReceiveListBean.isSelect());
                myBillAdapter.notifyItemChanged(position);
                if (selectOneBack != null) {
                    selectOneBack.selectOne();
                }
            }
        });
        lvBills.setAdapter(myBillAdapter);
    }

    /**
     * 是否全选
     */
    public boolean isSelectAll() {
        // Empty outer data returns false, but groups whose lists are all empty return true because
        // no unselected bill is found.
        if (getData().isEmpty()) {
            return false;
        }
        for (BillReceiveListTagBean billTag : getData()) {
            for (BillReceiveListBean bill : billTag.getList()) {
                if (!bill.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    public List<BillReceiveListBean> hasSelect() {
        List<BillReceiveListBean> selected = new ArrayList<>();
        for (BillReceiveListTagBean billTag : getData()) {
            for (BillReceiveListBean bill : billTag.getList()) {
                if (bill.isSelect()) {
                    selected.add(bill);
                }
            }
        }
        return selected;
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (getData().isEmpty()) {
            return;
        }
        for (BillReceiveListTagBean billTag : getData()) {
            for (BillReceiveListBean bill : billTag.getList()) {
                bill.setSelect(true);
            }
        }
        // Only the outer list is notified; the rebind it triggers rebuilds each group's inner
        // adapter, which then picks up the new flags.
        notifyDataSetChanged();
    }

    public interface SelectOneBack {
        void selectOne();
    }
}
