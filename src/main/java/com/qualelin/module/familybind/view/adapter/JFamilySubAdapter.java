/*
 * Binds one group's members, each with a name, a relation label and an optional check icon that
 * toggles the member's selected flag. Whether the icon and spacer show is fixed when the adapter
 * is built, so changing it means building a new adapter, as JFamilyAdapter does on each bind.
 */
package com.qualelin.module.familybind.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.familybind.R;
import com.qualelin.module.familybind.bean.FamilyData;
import com.qualelin.sdk.theme.ThemeManager;

import java.util.List;

public class JFamilySubAdapter extends BaseQuickAdapter<FamilyData, BaseViewHolder> {

    private boolean isShow = false;

    public JFamilySubAdapter(boolean isShow, List<FamilyData> data) {
        super(R.layout.module_family_adapter_family_sub, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyData item) {
        boolean light = ThemeManager.isLightTheme(getContext());
        // setGone with true hides the view, so the icon and the spacer are both gone whenever
        // isShow is false.
        helper.setGone(R.id.iv_select, !isShow);
        helper.setGone(R.id.vSpace, !isShow);
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.module_base_ic_certification_success : light ? R.drawable.ic_uncheck_light : R.drawable.ic_uncheck_dark);
        helper.setText(R.id.tv_name, item.getRoomName()).setText(R.id.tv_state, getStatus(item.getInvitedIdentityType()));
        // Only the check icon takes clicks, not the whole row; the position is read when the click
        // happens.
        helper.getView(R.id.iv_select).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition()));
    }

    @Override
    protected void setOnItemChildClick(View view, int position) {
        super.setOnItemChildClick(view, position);
        FamilyData item = getData().get(position);
        // The flag flipped on the shared FamilyData item is what JFamilyAdapter.getSelectIds later
        // reads.
        item.setSelect(!item.isSelect());
        notifyItemChanged(position);
    }

    /**
     * Maps identity codes 2 through 5 to fixed labels; any other code, such as 0, 1 or 6, keeps
     * the default label.
     */
    private String getStatus(int status) {
        String statu = "其他";
        switch (status) {
            case 2:
                statu = "家人";
                break;
            case 3:
                statu = "租客";
                break;
            case 4:
                statu = "朋友";
                break;
            case 5:
                statu = "保姆/司机";
                break;
        }
        return statu;
    }
}
