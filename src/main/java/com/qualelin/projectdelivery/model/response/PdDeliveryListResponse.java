/*
 * Wraps one PdDeliveryListResponseModel as the content of a PdBaseResponse. It has a getter, a
 * setter and a toString that prints only the content.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdDeliveryListResponseModel;

/**
 * 类  名： PdDeliveryListResponse
 *
 */
public class PdDeliveryListResponse extends PdBaseResponse {
    private PdDeliveryListResponseModel content;

    public PdDeliveryListResponseModel getContent() {
        return content;
    }

    public void setContent(PdDeliveryListResponseModel content) {
        this.content = content;
    }

    /**
     * Uses the content's own toString; string concatenation prints "null" when no content is set.
     */
    @Override
    public String toString() {
        return "PdDeliveryListResponse{" +
                "content=" + content +
                '}';
    }
}
