/*
 * Holds the data part of the verified-room response, which Gson parses through ApiClientHolder.
 * The fields have no setters and get their values from that parsing, and the room list is whatever
 * the response carried.
 */
package com.qualelin.sdk.data;

import java.util.List;

/**
 * 描    述: 当前用户及其已认证的房屋列表
 */
public class VerifiedRoomData {

    private String memberId;
    private String mobile;
    private List<VerifiedRoomBean> verifiedRoomList;

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public List<VerifiedRoomBean> getVerifiedRoomList() {
        return verifiedRoomList;
    }
}
