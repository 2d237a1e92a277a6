/*
 * Wraps one RectificationDetailModel as the content of a PdBaseResponse. A plain getter and setter
 * store and return the reference as it is.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.RectificationDetailModel;

/**
 * 类  名： RectificationDetailResponse
 *
 */
public class RectificationDetailResponse extends PdBaseResponse {

    /**
     * content : {}
     */

    private RectificationDetailModel content;

    public RectificationDetailModel getContent() {
        return content;
    }

    public void setContent(RectificationDetailModel content) {
        this.content = content;
    }
}
