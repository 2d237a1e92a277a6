/*
 * Holds the postage one company charges, keyed by companyId. It is read-only from outside.
 */
package com.qualelin.client.kinclient.coupon.data;

import java.io.Serializable;

/**
 * 商家运费
 */
public class CompanyPostageInfo implements Serializable {
    private String companyId;
    private float postage;

    public String getCompanyId() {
        return companyId;
    }

    public float getPostage() {
        return postage;
    }
}
