/*
 * Response payload for the invoice-viewing check, carrying an agreement sign string and a URL
 * string through plain getters and setters; both stay null until set.
 */
package com.qualelin.module.deliver.model.resp;

public class RespIsQueryInvoice {

    private String agreementSign;

    private String url;

    public String getAgreementSign() {
        return agreementSign;
    }

    public void setAgreementSign(String agreementSign) {
        this.agreementSign = agreementSign;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
