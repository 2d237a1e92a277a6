/*
 * Paged request for the "/qualelin/app/ceb/useList" endpoint, carrying a page size and a page
 * number fixed by the constructor.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 查询用户充值列表
 */
public class ReqCebUserList extends BaseReqParams {

    private int pageSize;
    private int pageNum;

    /**
     * Parameter order is pageSize, then pageNum. Both are ints, so swapping them compiles and asks
     * for the wrong page: (1, 10) requests a page of one item rather than ten.
     */
    public ReqCebUserList(int pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/useList";
    }
}
