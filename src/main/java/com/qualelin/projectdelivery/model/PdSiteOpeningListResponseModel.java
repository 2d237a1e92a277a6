/*
 * One page of site-opening results: this page's records plus total, the overall count. The records
 * list is returned directly, not copied.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

/**
 * 工地开放分页数据
 */
public class PdSiteOpeningListResponseModel {
    private ArrayList<PdSiteOpeningListModel> records;
    private int total;

    public ArrayList<PdSiteOpeningListModel> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
