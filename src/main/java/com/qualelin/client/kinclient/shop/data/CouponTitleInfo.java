/*
 * Group heading in a coupon list that holds only a name; it extends the pull-to-refresh adapter's
 * BaseDataInfo so it can be handed to that adapter.
 */
package com.qualelin.client.kinclient.shop.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

/**
 * 优惠券列表分组标题
 */
public class CouponTitleInfo extends BaseDataInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
