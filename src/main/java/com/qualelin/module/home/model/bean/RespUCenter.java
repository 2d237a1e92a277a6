/*
 * The member centre response: a list of advert items plus one separate more item. Both use
 * RespUCenterItem, which holds an image and a target page.
 */
package com.qualelin.module.home.model.bean;

import java.util.List;

/**
 * U+会员中心
 */
public class RespUCenter {
    /*广告位*/
    private List<RespUCenterItem> list;
    /*更多*/
    private RespUCenterItem more;

    public List<RespUCenterItem> getList() {
        return list;
    }

    public RespUCenterItem getMore() {
        return more;
    }
}
