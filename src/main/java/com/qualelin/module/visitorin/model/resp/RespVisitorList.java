/*
 * One page of visit records. total is a separate count from the server and is not derived from the
 * size of records.
 */
package com.qualelin.module.visitorin.model.resp;

import java.util.List;

/**
 * 来访记录分页
 */
public class RespVisitorList {

    private List<RespRecords> records;
    private int total;

    public List<RespRecords> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
