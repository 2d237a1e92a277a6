/*
 * Maps a user's identity code for a house, 1 to 6, to a string resource and display text;
 * getAllIdentities yields codes 1 through 6 in order, and both getPickerViewText and toString
 * resolve the title through the global application instance.
 */
package com.qualelin.common.entity;

import com.qualelin.client.R;
import com.qualelin.module.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述: 用户对房屋的身份: 1 业主, 2 家人, 3 租客, 4 朋友, 5 保姆/司机, 6 其他
 */
public class IdentityEntity {

    private static final int[] TITLES = {R.string.common_identity_owner, R.string.common_identity_family,
            R.string.common_identity_tenant, R.string.common_identity_friend, R.string.common_identity_nanny,
            R.string.common_identity_other};

    private final int type;

    public IdentityEntity(int type) {
        this.type = type;
    }

    /** 可选的全部身份, 第一个为业主 */
    public static List<IdentityEntity> getAllIdentities() {
        List<IdentityEntity> list = new ArrayList<>();
        for (int i = 1; i <= TITLES.length; i++) {
            list.add(new IdentityEntity(i));
        }
        return list;
    }

    public int getType() {
        return type;
    }

    public int getTitleRes() {
        // Out-of-range codes show the last title, so type 0 or 7 reads the same as type 6, while
        // getType still returns the raw code.
        return type >= 1 && type <= TITLES.length ? TITLES[type - 1] : R.string.common_identity_other;
    }

    public String getPickerViewText() {
        return BaseApplication.getInstance().getString(getTitleRes());
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
