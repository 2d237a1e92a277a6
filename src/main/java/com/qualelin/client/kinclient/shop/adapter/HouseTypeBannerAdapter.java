/*
 * Feeds the banner library's image adapter with HouseTypeEntity pages. Each bound page loads the
 * entity's image URL into the holder's image view through GlideUtil, passing the shared
 * placeholder drawable.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.data.HouseTypeEntity;
import com.velbelia.tools.glide.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 美居首页的户型轮播
 */
public class HouseTypeBannerAdapter extends BannerImageAdapter<HouseTypeEntity> {

    private Context mContext;

    public HouseTypeBannerAdapter(List<HouseTypeEntity> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, HouseTypeEntity data, int position, int size) {
        GlideUtil.loadImage(mContext, data.getImgUrl(), holder.imageView, R.drawable.pic_image_placeholder);
    }
}
