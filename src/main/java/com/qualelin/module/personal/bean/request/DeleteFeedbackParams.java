/*
 * Request parameters carrying a single feedback id, sent to the relative feedback delete path
 * returned by getUrl.
 */
package com.qualelin.module.personal.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class DeleteFeedbackParams extends BaseReqParams {
    private int id;

    public DeleteFeedbackParams(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/feedback/delete";
    }
}
