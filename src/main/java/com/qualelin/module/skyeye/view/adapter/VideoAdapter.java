/*
 * List adapter that writes each camera's name and status into a module_item_video row. It
 * registers the player container, fullscreen and mute views for child clicks. Taps on those views
 * are reported through the adapter's child-click listener and are not handled in this class.
 */
package com.qualelin.module.skyeye.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.skyeye.R;
import com.qualelin.module.skyeye.model.resp.RespSurveillance;

/**
 * 摄像头列表：点画面播放，静音、全屏按钮
 */
public class VideoAdapter extends BaseQuickAdapter<RespSurveillance, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.module_item_video);
        addChildClickViewIds(R.id.playerContainer, R.id.imgFull, R.id.imgSilent);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespSurveillance item) {
        helper.setText(R.id.tvTitle, item.getDeviceName());
        helper.setText(R.id.tvStatus, item.getDeviceStatus());
    }
}
