/*
 * Plain JVM checks of three request and response rules: which parent code a project-list request
 * sends, which member-certification endpoint FellowCerReqParams picks, and that the unbind flag is
 * read from server JSON.
 */
package com.qualelin.module.myroom.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.qualelin.module.gethouse.model.CityProjectListReqParams;

import org.junit.Test;

/**
 * 选房请求的上级编码、成员认证的接口地址、解绑权限字段
 */
public class RoomRulesTest {

    @Test
    public void cityLevelAsksWithRootParent() {
        // At CITY level a null parent is sent as "-1", while at ROOM level the given parent "F1"
        // is sent unchanged.
        assertTrue(new CityProjectListReqParams(CityProjectListReqParams.CITY, null, null).toString().contains("\"parentId\":\"-1\""));
        assertTrue(new CityProjectListReqParams(CityProjectListReqParams.ROOM, "F1", null).toString().contains("\"parentId\":\"F1\""));
    }

    @Test
    public void fellowGoesToOwnerOnlyWhenRoomIsCertified() {
        FellowCerReqParams params = new FellowCerReqParams();
        assertEquals("qualelin/app/user/certification/fellowCertificate", params.getUrl());
        params.setIsCertificate(false);
        // Turning the certificate flag off moves the request to the add-fellow endpoint.
        assertEquals("qualelin/app/user/certification/fellowAddFellow", params.getUrl());
    }

    @Test
    public void canUnbindIsReadFromServerField() {
        assertTrue(new Gson().fromJson("{\"identity\":2,\"canUnbind\":true}", DetailResParams.class).isCanUnbind());
    }
}
