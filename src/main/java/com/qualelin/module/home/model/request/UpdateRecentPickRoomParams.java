/*
 * Request parameters that record a newly picked room: the constructor captures the whole location
 * chain of city, project, building and room, the two master data IDs and the identity type. getUrl
 * supplies the fixed update path.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UpdateRecentPickRoomParams extends BaseReqParams {


    /**
     * Takes eleven string arguments in a set order; because they all share one type, a misplaced
     * argument still compiles, so check each call against the field list below.
     */
    public UpdateRecentPickRoomParams(String cityCode, String cityName, String projectCode, String projectName, String roomCode, String roomName, String buildCode, String buildName, String masterHouseId, String masterProjectId,String identityType) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.projectCode = projectCode;
        this.projectName = projectName;
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.buildCode = buildCode;
        this.buildName = buildName;
        this.masterHouseId = masterHouseId;
        this.masterProjectId = masterProjectId;
        this.identityType = identityType;
    }

    /*城市编码*/
    private String cityCode;
    /*城市名称*/
    private String cityName;
    /*项目code*/
    private String projectCode;
    /*项目名称*/
    private String projectName;
    /*房屋code*/
    private String roomCode;
    /*房屋名称*/
    private String roomName;
    /*楼栋编码*/
    private String buildCode;
    /*楼栋名称*/
    private String buildName;
    /*主数据房屋ID*/
    private String masterHouseId;
    /*主数据项目ID*/
    private String masterProjectId;
    /**
     * Identity type, taken from the constructor's last argument.
     */
    private String identityType;

    @Override
    public String getUrl() {
        return "qualelin/app/user/updateRecentPickRoom";
    }
}
