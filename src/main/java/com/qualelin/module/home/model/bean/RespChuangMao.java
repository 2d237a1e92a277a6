/*
 * Holds the two sections of this special page, service entries and mall entries. Both are lists of
 * RespChuangMaoItem, each with an image and a route.
 */
package com.qualelin.module.home.model.bean;

import com.qualelin.module.home.model.request.RespChuangMaoItem;
import java.util.List;

/**
 * 创贸专场
 */
public class RespChuangMao {
    /*服务入口*/
    private List<RespChuangMaoItem> service;
    /*商城专场*/
    private List<RespChuangMaoItem> mall;

    public List<RespChuangMaoItem> getService() {
        return service;
    }

    public List<RespChuangMaoItem> getMall() {
        return mall;
    }
}
