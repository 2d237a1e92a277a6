/*
 * Binds each banner entry to a carousel image view, loading its picture and making a tap open the
 * entry's link through the web view route.
 */
package com.qualelin.module.equity.view.adapter;

import com.bumptech.glide.Glide;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.equity.model.resp.RespBanner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class EquityBannerAdapter extends BannerImageAdapter<RespBanner> {

    public EquityBannerAdapter(List<RespBanner> listData) {
        super(listData);
    }

    @Override
    public void onBindView(BannerImageHolder holder, RespBanner respBanner, int position, int size) {
        Glide.with(holder.imageView)
                .load(respBanner.getAcPic())
                .into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            String acUrl = respBanner.getAcUrl();
            if (acUrl != null && (acUrl.startsWith("http://") || acUrl.startsWith("https://"))) {
                HomeRouteUtil.routeWebView(respBanner.getAcUrl());
            }
        });
    }

}
