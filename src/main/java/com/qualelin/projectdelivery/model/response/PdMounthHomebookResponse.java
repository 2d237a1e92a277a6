/*
 * Wraps one PdMounthHomebookModel as the content of a PdBaseResponse. A plain getter and setter
 * expose it without checks.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdMounthHomebookModel;

/**
 * 类  名： PdMounthHomebookResponse
 *
 */
public class PdMounthHomebookResponse extends PdBaseResponse {

    /**
     * content : {}
     */
    private PdMounthHomebookModel content;

    public PdMounthHomebookModel getContent() {
        return content;
    }

    public void setContent(PdMounthHomebookModel content) {
        this.content = content;
    }
}
