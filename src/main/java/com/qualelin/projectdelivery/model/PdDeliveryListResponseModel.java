/*
 * One page of delivery appointments: records plus total, a count kept separately from the list
 * size.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

/**
 * 交付预约分页数据
 */
public class PdDeliveryListResponseModel {
    private ArrayList<PdDeliveryListModel> records;
    private int total;

    public ArrayList<PdDeliveryListModel> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
