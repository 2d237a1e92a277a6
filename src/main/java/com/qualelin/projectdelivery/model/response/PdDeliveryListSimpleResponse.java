/*
 * Wraps a single PdDeliveryListModel as the content of a PdBaseResponse. The plain accessors store
 * and return the reference as it is.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdDeliveryListModel;

/**
 * 类  名： PdDeliveryListSimpleResponse
 *
 */
public class PdDeliveryListSimpleResponse extends PdBaseResponse {
    /**
     * content : {}
     */
    private PdDeliveryListModel content;

    public PdDeliveryListModel getContent() {
        return content;
    }

    public void setContent(PdDeliveryListModel content) {
        this.content = content;
    }

    /**
     * Only content is printed, so the inherited fields do not appear in logs; an unset content
     * prints as "null".
     */
    @Override
    public String toString() {
        return "PdDeliveryListSimpleResponse{" +
                "content=" + content +
                '}';
    }
}
