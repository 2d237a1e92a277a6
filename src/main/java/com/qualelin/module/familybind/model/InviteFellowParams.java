/*
 * Holds the four values of one invitation, all set once by the constructor, and getUrl returns the
 * inviteFellow path. BindActivity builds one in commitData, and only after its checks have passed.
 */
package com.qualelin.module.familybind.model;

import com.qualelin.module.familybind.bean.RoomInfo;
import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.util.List;

public class InviteFellowParams extends BaseReqParams {
    /**
     * Identity code from BindActivity's picker, 2 through 6. The -1 placeholder never reaches
     * here, because commitData rejects it first.
     */
    private Integer identityType;
    private List<RoomInfo> roomInfoList;
    private String fellowName;
    private String fellowMobile;

    public InviteFellowParams(Integer identityType, List<RoomInfo> roomInfoList, String fellowName, String fellowMobile) {
        this.identityType = identityType;
        this.roomInfoList = roomInfoList;
        this.fellowName = fellowName;
        this.fellowMobile = fellowMobile;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/invite/inviteFellow";
    }
}
