/*
 * Pairs a PdBaseResponse with a single PdAgreementListMode object as its content. A plain getter
 * and setter expose it, with no checks and no copying.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdAgreementListMode;

/**
 * 类  名： PdAgreementListResponse
 *
 */
public class PdAgreementListResponse extends PdBaseResponse {
    /**
     * content : {}
     */
    private PdAgreementListMode content;

    public PdAgreementListMode getContent() {
        return content;
    }

    public void setContent(PdAgreementListMode content) {
        this.content = content;
    }
}
