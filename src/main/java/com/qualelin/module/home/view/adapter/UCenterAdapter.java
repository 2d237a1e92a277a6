/*
 * Shows each RespUCenterItem as an image loaded by Glide from its image URL; tapping the image
 * routes to the item's redirect URL.
 */
package com.qualelin.module.home.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.bean.RespUCenterItem;

//我的-广告位
public class UCenterAdapter extends BaseQuickAdapter<RespUCenterItem, BaseViewHolder> {
    public UCenterAdapter() {
        super(R.layout.module_home_layouot_ucenteritem);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespUCenterItem item) {
        ImageView ivBanner = helper.getView(R.id.ivImage);
        Glide.with(getContext()).load(item.getImgUrl()).into(ivBanner);
        // Set anew on every bind, so a recycled row opens the URL of the item it now shows.
        ivBanner.setOnClickListener(v -> {
            HomeRouteUtil.routeYouZanWeb(item.getRedirectUrl());
        });
    }

}
