/*
 * Paged filter for the visit-record list, posted by VisitorServiceImpl.getVisitorList and answered
 * with RespVisitorList. All values are set through unchecked setters. An unset int stays 0, which
 * for visitorType and type is the first value listed in their comments. A pageNum or pageSize left
 * at 0 is sent as 0.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 来访记录筛选
 */
public class ReqFilterVisitorList extends BaseReqParams {

    private String masterHouseId;
    /** 0 行人 1 车辆 */
    private int visitorType;
    private int year;
    /** 0 全部 1 未来访 2 已来访 3 已取消 4 已失效 */
    private int type;
    private int pageNum;
    private int pageSize;

    public void setMasterHouseId(String masterHouseId) {
        this.masterHouseId = masterHouseId;
    }

    public void setVisitorType(int visitorType) {
        this.visitorType = visitorType;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/visitor/getVisitorList";
    }
}
