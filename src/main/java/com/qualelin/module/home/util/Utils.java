/*
 * Converts a recently picked room record into a new VerifiedRoomBean.
 */
package com.qualelin.module.home.util;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;

public class Utils {

    /**
     * Copies seven fields: the project, building and room codes and names, plus the master house
     * ID. This method sets nothing else on the new bean, and a null argument throws
     * NullPointerException.
     */
    public static VerifiedRoomBean transform(UserEntity.RecentPickRoom bean) {
        VerifiedRoomBean verifiedRoomBean = new VerifiedRoomBean();
        verifiedRoomBean.setProjectCode(bean.getProjectCode());
        verifiedRoomBean.setProjectName(bean.getProjectName());
        verifiedRoomBean.setBuildCode(bean.getBuildCode());
        verifiedRoomBean.setBuildName(bean.getBuildName());
        verifiedRoomBean.setRoomCode(bean.getRoomCode());
        verifiedRoomBean.setRoomName(bean.getRoomName());
        verifiedRoomBean.setMasterHouseId(bean.getMasterHouseId());
        return verifiedRoomBean;
    }

}
