/*
 * Shows a list of verified rooms, each row with a room name and a check icon, and lets the user
 * toggle a room's selection by tapping anywhere on the row. The selected flag is kept on each
 * VerifiedRoomBean, so callers read the user's choice back from the adapter's data list.
 */
package com.qualelin.module.familybind.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.familybind.R;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.sdk.theme.ThemeManager;

import java.util.List;

public class BindHouseAdapter extends BaseQuickAdapter<VerifiedRoomBean, BaseViewHolder> {


    public BindHouseAdapter(List<VerifiedRoomBean> data) {
        super(R.layout.module_family_adapter_bind_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerifiedRoomBean item) {
        boolean light = ThemeManager.isLightTheme(getContext());
        // Selected rows get the success icon; unselected rows get a light or dark unchecked icon
        // depending on the current theme.
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.module_base_ic_certification_success : light ? R.drawable.ic_uncheck_light : R.drawable.ic_uncheck_dark);
        helper.setText(R.id.tv_name, item.getRoomName());
        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after rows shift.
        helper.itemView.setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition()));
    }

    @Override
    protected void setOnItemChildClick(View view, int position) {
        // The super call runs before the toggle, so whatever it dispatches sees the state before
        // the flip.
        super.setOnItemChildClick(view, position);
        VerifiedRoomBean item = getData().get(position);
        item.setSelect(!item.isSelect());
        // Rebinds only this row so its icon matches the new flag.
        notifyItemChanged(position);
    }

}
