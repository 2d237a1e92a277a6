/*
 * Holds one group of paid bills that share a tag, together with the title shown above that group.
 * Only the title and the bill list can be read back, because the tag itself has no getter.
 */
package com.qualelin.module.paycost.model;

import java.util.List;

/**
 * 已缴账单按标签分组
 */
public class BillReceiveListTagBean {
    private String itemTag;//标签
    private List<BillReceiveListBean> list;//同一标签的账单
    private String itemTitle;//分组标题

    public BillReceiveListTagBean(String itemTag, List<BillReceiveListBean> list, String itemTitle) {
        this.itemTag = itemTag;
        this.list = list;
        this.itemTitle = itemTitle;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public List<BillReceiveListBean> getList() {
        return list;
    }
}
