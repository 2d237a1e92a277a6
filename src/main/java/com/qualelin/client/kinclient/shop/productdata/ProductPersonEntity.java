/*
 * Carries three values for a product: a list of head strings, a sales figure and a group-buy
 * count. Both of the latter are kept as text, and every field stays null until a setter runs.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;

import java.util.List;

public class ProductPersonEntity extends BaseEntity {

    private List<String> headList;
    private String sales;
    private String groupbuyNum;

    /**
     * Returns the stored list itself, so edits made through it show up in this entity.
     */
    public List<String> getHeadList() {
        return headList;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getGroupbuyNum() {
        return groupbuyNum;
    }

    public void setGroupbuyNum(String groupbuyNum) {
        this.groupbuyNum = groupbuyNum;
    }

}
