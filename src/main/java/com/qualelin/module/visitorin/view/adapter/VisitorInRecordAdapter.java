/*
 * Renders visitor invitation records into rows of module_item_visitor_records, showing name, a
 * phone run through TelUtils.hidePart, start time and plate number. The share and delete controls
 * in each row forward taps to the adapter's item-child click listener with the row's position, so
 * one listener set by the owner handles both actions and tells them apart by the tapped view.
 */
package com.qualelin.module.visitorin.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.model.resp.RespRecords;

import java.util.List;

/**
 * 邀请记录
 */

public class VisitorInRecordAdapter extends BaseQuickAdapter<RespRecords, BaseViewHolder> {

    public VisitorInRecordAdapter(List<RespRecords> data) {
        super(R.layout.module_item_visitor_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRecords item) {
        // The vehicle section is shown only when visitorType is 1; any other value sets it to GONE
        // so it takes no space.
        helper.getView(R.id.layoutVehicle).setVisibility(item.getVisitorType() == 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvVisitorName, item.getVisitorName());
        // The phone number is displayed only after TelUtils.hidePart is applied with arguments 3
        // and 6.
        helper.setText(R.id.tvVisitorPhone, TelUtils.hidePart(item.getVisitorPhone(), 3, 6) );
        helper.setText(R.id.tvToDateTime, item.getStartTime() );
        helper.setText(R.id.tvVehicleNum, item.getCarNumber());

        // Listeners are set again on every bind, replacing those left on a recycled row.
        helper.getView(R.id.tvShare).setOnClickListener(v -> {
            if (null != getOnItemChildClickListener()) {
                // The position is read when the tap happens, not at bind time, so it follows the
                // row if items shift after binding.
                getOnItemChildClickListener().onItemChildClick(VisitorInRecordAdapter.this, v, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.llDelete).setOnClickListener(v -> {
            if (null != getOnItemChildClickListener()) {
                getOnItemChildClickListener().onItemChildClick(VisitorInRecordAdapter.this, v, helper.getLayoutPosition());
            }
        });
    }
}
