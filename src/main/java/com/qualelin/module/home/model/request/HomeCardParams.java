/*
 * Request parameters for the home card list: the constructor stores project code, room, identity
 * and project status, and getUrl supplies the fixed card list path.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class HomeCardParams extends BaseReqParams {


    /**
     * All four arguments are strings, so a swapped pair still compiles; keep this order.
     */
    public HomeCardParams(String projectCode, String roomCode, String identityType, String projectStatus) {
        this.projectCode = projectCode;
        this.roomCode = roomCode;
        this.identityType = identityType;
        this.projectStatus = projectStatus;
    }

    private String projectCode;
    /*项目状态*/
    private String projectStatus;
    /*房屋编码*/
    private String roomCode;
    /*身份*/
    private String identityType;

    @Override
    public String getUrl() {
        return "qualelin/app/card/list";
    }
}
