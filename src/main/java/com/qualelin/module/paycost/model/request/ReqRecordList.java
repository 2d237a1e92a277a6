/*
 * Paged, status-filtered query for utility payment records, posted by
 * PayCostServiceImpl.getRecordList and answered with a RespRecordList.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 生活缴费记录
 */
public class ReqRecordList extends BaseReqParams {
    /**
     * Because the int default is 0, a request whose setStatus is never called asks only for
     * records still in progress, not for all records.
     */
    private int status;//-1 全部 1 成功 2 失败 0 处理中
    /**
     * The page fields also default to 0 when their setters are not called.
     */
    private int pageNum;
    private int pageSize;
    private String startDate;
    private String endDate;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/recordList";
    }
}
