/*
 * Feeds banner pages from a list of HomeBannerBean. For each page the banner library calls
 * onBindView, which loads the bean's image URL into the holder's image view and then attaches a
 * click listener that routes by the bean's redirect type. The list is passed unchanged to the
 * library's image adapter, which keeps it and decides which bean goes to which page.
 */
package com.qualelin.module.home.view.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.util.WeChat;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.bean.HomeBannerBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 顶部Banner
 */
public class EventBannerAdapter extends BannerImageAdapter<HomeBannerBean> {


    public EventBannerAdapter(List<HomeBannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, final HomeBannerBean data, int position, int size) {
        // The crop runs before the rounding, so the 12 px corners are cut from the already-cropped
        // frame rather than from the source image.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(12));
        RequestBuilder<Bitmap> builder = Glide.with(holder.itemView)
                .asBitmap()
                .apply(requestOptions);
        // The light background drawable shows while the bitmap loads. Glide's into() on the same
        // image view replaces any earlier request, so a reused page ends up with the current
        // bean's image.
        builder.placeholder(R.drawable.module_home_bg_light)
                .load(data.getImgUrl())
                .into(holder.imageView);

        // A new listener replaces the old one on every bind. It therefore captures the bean of
        // this bind, not one left over from an earlier page.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Type 2 routes to an in-app page and type 1 to a web view. Type 3, or any other
                // type with a wxAppPageDTO, launches the mini program. For example, type 0 with a
                // DTO still launches it, while type 3 without a DTO does nothing.
                if (data.getRedirectType() == 2) {//跳转页面
                    HomeRouteUtil.routePage(data.getRedirectUrl());
                } else if (data.getRedirectType() == 1) {//跳转H5
                    HomeRouteUtil.routeWebView(data.getRedirectUrl());
                } else if (data.getRedirectType() == 3 || data.getWxAppPageDTO() != null) {//跳转小程序
                    RespWeChat wxAppPageDTO = data.getWxAppPageDTO();
                    if (wxAppPageDTO != null) {
                        WeChat.launchMiniProgram(holder.imageView.getContext(), wxAppPageDTO);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

}
