/*
 * Maps a certificate type code, 1 to 4, to a string resource and display text. getAllCertificates
 * builds one entity per TITLES entry, and toString resolves the title through the global
 * application, so it needs BaseApplication.onCreate to have run.
 */
package com.qualelin.common.entity;

import com.qualelin.client.R;
import com.qualelin.module.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述: 证件类型: 1 身份证, 2 护照, 3 港澳通行证, 4 台胞证
 */
public class CertificateEntity {

    private static final int[] TITLES = {R.string.common_certificate_id_card, R.string.common_certificate_passport,
            R.string.common_certificate_hk_macao, R.string.common_certificate_taiwan};

    private final int type;

    public CertificateEntity(int type) {
        this.type = type;
    }

    /** 全部证件类型, 第一个为身份证 */
    public static List<CertificateEntity> getAllCertificates() {
        List<CertificateEntity> list = new ArrayList<>();
        for (int i = 1; i <= TITLES.length; i++) {
            list.add(new CertificateEntity(i));
        }
        return list;
    }

    public int getType() {
        return type;
    }

    public int getTitleRes() {
        // Codes outside 1 to 4, such as 0 or 5, fall back to the first title instead of throwing.
        return type >= 1 && type <= TITLES.length ? TITLES[type - 1] : TITLES[0];
    }

    @Override
    public String toString() {
        return BaseApplication.getInstance().getString(getTitleRes());
    }
}
