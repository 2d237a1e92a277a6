/*
 * Request parameters for reporting one click, with route, page, member, identity, device model and
 * version values all fixed in the constructor.
 */
package com.qualelin.module.base.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 点击统计上报参数
 */
public class StatisticsReq extends BaseReqParams {
    private int routeCode;
    private String pagePath;
    private String memberId;
    private String identityType;
    private String model;
    private String versionName;
    private String androidSystem;

    public StatisticsReq(int routeCode, String pagePath, String memberId, String identityType,
                         String model, String versionName, String androidSystem) {
        this.routeCode = routeCode;
        this.pagePath = pagePath;
        this.memberId = memberId;
        this.identityType = identityType;
        this.model = model;
        this.versionName = versionName;
        this.androidSystem = androidSystem;
    }

    @Override
    public String getUrl() {
        // Returns a relative path with no leading slash, so the final URL depends on how the
        // network layer joins it to its base address.
        return "qualelin/app/statistics/click";
    }
}
