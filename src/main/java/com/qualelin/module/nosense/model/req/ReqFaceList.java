/*
 * Request parameters for the face list, supplying only the relative endpoint path through getUrl.
 */
package com.qualelin.module.nosense.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqFaceList extends BaseReqParams {
    @Override
    public String getUrl() {
        return "qualelin/app/face/list";
    }
}
