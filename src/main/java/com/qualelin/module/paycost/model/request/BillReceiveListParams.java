/*
 * Request parameters for the "qualelin/app/recharge/receiveList" endpoint, set once through the
 * constructor with a room code, year text and item tag.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class BillReceiveListParams extends BaseReqParams {

    private String roomCode;
    private String yearTxt;
    private String itemTag;

    /**
     * All three arguments are Strings, so the compiler cannot catch them being passed in the wrong
     * order.
     */
    public BillReceiveListParams(String roomCode, String yearTxt, String itemTag) {
        this.roomCode = roomCode;
        this.yearTxt = yearTxt;
        this.itemTag = itemTag;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/recharge/receiveList";
    }
}
