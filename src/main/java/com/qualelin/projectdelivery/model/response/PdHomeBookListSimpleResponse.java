/*
 * Holds a single PdHomeBookListModel as the content of a PdBaseResponse, the one-item form next to
 * the list form.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdHomeBookListModel;

/**
 * 类  名： PdHomeBookListSimpleResponse
 *
 */
public class PdHomeBookListSimpleResponse extends PdBaseResponse {

    /**
     * Package-private rather than private, so code in this package can reach it without the
     * accessors.
     */
    PdHomeBookListModel content;

    @Override
    public String toString() {
        return "PdHomeBookListSimpleResponse{" +
                "content=" + content +
                '}';
    }

    public PdHomeBookListModel getContent() {
        return content;
    }

    public void setContent(PdHomeBookListModel content) {
        this.content = content;
    }
}
