/*
 * Binds each RespEquityList row to the bonus item layout, showing its category name as a subtitle
 * and hosting a nested two-column grid backed by a fresh EquityChoiceAdapter. A listener for bonus
 * child items can be registered through setOnItemBonusChildListener and is kept in a field.
 */
package com.qualelin.module.equity.view.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.equity.R;
import com.qualelin.module.equity.model.resp.RespBonus;
import com.qualelin.module.equity.model.resp.RespEquityList;

import java.util.List;

public class EquityBonusAdapter extends BaseQuickAdapter<RespEquityList, BaseViewHolder> {

    private OnItemBonusChildListener mOnItemBonusChildListener;

    public void setOnItemBonusChildListener(OnItemBonusChildListener onItemBonusChildListener) {
        mOnItemBonusChildListener = onItemBonusChildListener;
    }

    public interface OnItemBonusChildListener {
        void onItemBonusChild(RespBonus respBonus);
    }

    public EquityBonusAdapter(List<RespEquityList> data) {
        super(R.layout.module_equity_item_bonus, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RespEquityList item) {
        // Rows are recycled, so an empty or null category name writes an empty string to clear
        // text left over from an earlier row.
        if (!TextUtils.isEmpty(item.getCategoryName())) {
            helper.setText(R.id.tvSubtitle, item.getCategoryName());
        } else {
            helper.setText(R.id.tvSubtitle, "");
        }
        RecyclerView rv = helper.getView(R.id.recyclerChoice);
        // A new inner adapter and grid layout manager are created on every bind; nested scrolling
        // is off so the grid moves with the outer list instead of scrolling on its own.
        EquityChoiceAdapter adapter = new EquityChoiceAdapter();
        rv.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
    }

}
