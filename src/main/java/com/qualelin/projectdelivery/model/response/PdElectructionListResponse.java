/*
 * Wraps one PdElectructionListModel as the content of a PdBaseResponse. It has plain accessors and
 * a toString that shows only that content.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdElectructionListModel;

public class PdElectructionListResponse extends PdBaseResponse {

    /**
     * content : {}
     */
    private PdElectructionListModel content;

    public PdElectructionListModel getContent() {
        return content;
    }

    public void setContent(PdElectructionListModel content) {
        this.content = content;
    }

    /**
     * Concatenation prints "null" for a missing content instead of throwing.
     */
    @Override
    public String toString() {
        return "PdElectructionListResponse{" +
                "content=" + content +
                '}';
    }
}
