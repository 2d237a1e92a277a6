/*
 * Binds a room's co-residents with BaseQuickAdapter, using the fellow row layout. Each row shows
 * an identity label, a name, a partly hidden mobile number and a delete button. The delete button
 * goes to the item-child listener, and the unbind flag is stored on the swipe view's tag.
 */
package com.qualelin.module.myroom.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.common.entity.IdentityEntity;
import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.model.DetailResParams;

import java.util.List;

/**
 * Class describe: 房屋共住人 适配器
 */
public final class RoomFellowAdapter extends BaseQuickAdapter<DetailResParams, BaseViewHolder> {

    public RoomFellowAdapter(List<DetailResParams> list) {
        super(R.layout.module_myroom_adapter_room_fellow, list);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, DetailResParams param) {
        // The listener is set on every convert call and reads getLayoutPosition at click time, so
        // it reports the row's current position.
        holder.getView(R.id.llDelete).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(RoomFellowAdapter.this, v, holder.getLayoutPosition());
            }
        });
        // The raw identity code is wrapped in an IdentityEntity to get its label resource.
        holder.setText(R.id.tvIdentity, new IdentityEntity(param.getIdentity()).getTitleRes());
        holder.setText(R.id.tvName, param.getUserName());

        String mobile = param.getMobile();
        // For an 11-digit number the hidden part runs from index 3 to index 6. Numbers shorter
        // than 11 characters are shown unchanged.
        if (mobile.length() >= 11) {
            //startMult 手机号码开始截取位置
            int startMult = 3;
            //手机号码结束截取位置
            int endMult = mobile.length() - 5;
            mobile = TelUtils.hidePart(mobile, startMult, endMult);
        }
        holder.setText(R.id.tvMobile, mobile);

        // The tag is a Boolean, so whatever reads it must cast it back to Boolean.
        holder.getView(R.id.swipeView).setTag(param.isCanUnbind());
    }
}
