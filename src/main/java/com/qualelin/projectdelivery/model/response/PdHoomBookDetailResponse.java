/*
 * Wraps one PdHoomBookDetailModel as the content of a PdBaseResponse. It is exposed only through a
 * plain getter and setter.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdHoomBookDetailModel;

public class PdHoomBookDetailResponse extends PdBaseResponse {

    /**
     * content : {}
     */
    private PdHoomBookDetailModel content;

    public PdHoomBookDetailModel getContent() {
        return content;
    }

    public void setContent(PdHoomBookDetailModel content) {
        this.content = content;
    }
}
