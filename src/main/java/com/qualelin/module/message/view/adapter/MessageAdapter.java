/*
 * Fills each message row with the entry's title, content and creation time, and hides a tag icon
 * once the message is read. Taps on the main area and the delete area go to the adapter's
 * item-child click listener, along with the row's position.
 */
package com.qualelin.module.message.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.common.entity.MessageEntity;
import com.qualelin.module.message.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MessageAdapter(List<MessageEntity> data) {
        super(R.layout.module_message_adapter_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        //给子控件绑定item点击事件
        addChildClickViewIds(R.id.llMain, R.id.llDelete);

        View llMain = helper.getView(R.id.llMain);
        View llDelete = helper.getView(R.id.llDelete);

        // Both views get explicit listeners that call the child-click listener directly, and the
        // null check skips the call when no listener is registered.
        llMain.setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects the row's current place in the list.
                getOnItemChildClickListener().onItemChildClick(this, v, helper.getLayoutPosition());
            }
        });
        llDelete.setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, helper.getLayoutPosition());
            }
        });

        helper.setText(R.id.tvTitle, item.getNotifyTitle())
                .setText(R.id.tvContent, item.getNotifyContent())
                .setText(R.id.tvTime, item.getGmtCreate())
                .setGone(R.id.iv_tag, item.isRead());
    }

}
