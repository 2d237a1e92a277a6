/*
 * Carries the request parameters for opening a door remotely: a project code, a room code and a
 * door code, plus the endpoint path that getUrl supplies to the base request type.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqOpenDoor extends BaseReqParams {

    /**
     * All three codes start null and are filled only through the setters, and nothing here checks
     * them.
     */
    private String projectCode;
    private String roomCode;
    private String doorCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    /**
     * The last path segment matches the longRangeDoorOpening call in VisitorService.
     */
    @Override
    public String getUrl() {
        return "qualelin/app/quickOpenDoor/longRangeDoorOpening";
    }
}
