/*
 * Carries one agreement link: the content is an AgreementUrl, and callers read its only field,
 * url, directly.
 */
package com.qualelin.projectdelivery.model.response;

public class PdAgreementUrlResponse extends PdBaseResponse {
    private AgreementUrl content;

    public AgreementUrl getContent() {
        return content;
    }

    public void setContent(AgreementUrl content) {
        this.content = content;
    }

    /**
     * The class has no accessors, so callers use the public field as it is.
     */
    public static class AgreementUrl{
        public String url;
    }
}
