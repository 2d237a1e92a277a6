/*
 * Binds each RespChuangMaoItem in the mall list to a single image cell. The image URL is loaded
 * with Glide, and tapping the image opens the item's route through ARouter.
 */
package com.qualelin.module.home.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.home.R;
import com.qualelin.module.home.model.request.RespChuangMaoItem;

/**
 * 创贸专场-商城
 */
public class ChuangMaoAdapter extends BaseQuickAdapter<RespChuangMaoItem, BaseViewHolder> {

    public ChuangMaoAdapter() {
        super(R.layout.module_home_layouot_chuangmaoitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespChuangMaoItem item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        Glide.with(getContext()).load(item.getImgUrl()).into(ivImage);
        ivImage.setOnClickListener(v -> {
            // An item with a null or empty route still has a click listener, but tapping it
            // navigates nowhere.
            if (!TextUtils.isEmpty(item.getRoute())) {
                ARouter.getInstance().build(item.getRoute()).navigation();
            }
        });
    }
}
