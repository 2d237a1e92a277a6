/*
 * Binds a list of RespDoorList entries to rows of the module_quick_open_adapter layout through
 * BaseQuickAdapter's convert callback. Each row shows the door's name as its title and a door icon
 * as the background of imgIcon.
 */
package com.qualelin.module.visitorin.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.model.resp.RespDoorList;

import java.util.List;

public class NewQuickOpenAdapter extends BaseQuickAdapter<RespDoorList, BaseViewHolder> {

    /**
     * The list goes to BaseQuickAdapter as the adapter's data, and each entry becomes one row.
     */
    public NewQuickOpenAdapter(List<RespDoorList> data) {
        super(R.layout.module_quick_open_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDoorList item) {
        helper.setText(R.id.tvTitle, item.getName());
        helper.setBackgroundResource(R.id.imgIcon, getIcon(helper.getLayoutPosition()));
    }

    // Every door currently uses the same icon, regardless of position.
    private int getIcon(int position) {
        return R.drawable.module_quick_open_door_icon2;
    }
}
