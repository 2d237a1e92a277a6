/*
 * Feeds banner slides to the banner library: each slide loads its image URL into the holder's
 * ImageView with Glide and acts on tap according to its redirect type.
 */
package com.qualelin.module.personal.view.adapter;

import com.bumptech.glide.Glide;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.personal.bean.request.RespBanner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class PersonalBannerAdapter extends BannerImageAdapter<RespBanner> {

    public PersonalBannerAdapter(List<RespBanner> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, RespBanner data, int position, int size) {
        Glide.with(holder.imageView)
                .load(data.getImgUrl())
                .into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            // Type 1 passes the redirect URL to routeWebView and type 2 passes it to routePage;
            // any other type makes the tap do nothing.
            if (data.getRedirectType() == 1){
                HomeRouteUtil.routeWebView(data.getRedirectUrl());
            }else if (data.getRedirectType() == 2){
                HomeRouteUtil.routePage(data.getRedirectUrl());
            }
        });
    }
}
