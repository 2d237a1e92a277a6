/*
 * Lists VerifiedRoomBean entries as selectable rooms using BaseQuickAdapter and a fixed row
 * layout. convert sets the project and room names and shows the verified mark only for approve
 * status 1. It also picks a checked or unchecked icon from isSelect and the current theme. Row
 * taps go to the adapter's item click listener.
 */
package com.qualelin.module.home.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.sdk.theme.ThemeManager;

public class SelectHouseAdapter extends BaseQuickAdapter<VerifiedRoomBean, BaseViewHolder> {

    public SelectHouseAdapter() {
        super(R.layout.mouule_home_adapter_select_house);
    }

    @Override
    protected void convert(BaseViewHolder holder, VerifiedRoomBean roomBean) {
        boolean isLight = ThemeManager.isLightTheme(getContext());
        holder.setText(R.id.tv_title, roomBean.getProjectName());
        holder.setText(R.id.tv_room_name, roomBean.getRoomName());
        // 认证状态为1时显示已认证标识
        holder.getView(R.id.tv_verify).setVisibility(roomBean.getApproveStatus() == 1 ? View.VISIBLE : View.INVISIBLE);

        // convert never changes isSelect. The icon changes only after the bean is updated and the
        // row is bound again.
        if(roomBean.isSelect()){
            holder.setImageResource(R.id.iv_select, isLight ? R.drawable.ic_check_light : R.drawable.ic_check_dark);
        }else {
            holder.setImageResource(R.id.iv_select, isLight ? R.drawable.ic_uncheck_light : R.drawable.ic_uncheck_dark);
        }

        // The listener is replaced on every bind. The position is read when the tap happens, so it
        // matches the row's current place.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, v, holder.getAdapterPosition());
            }
        });

    }
}
