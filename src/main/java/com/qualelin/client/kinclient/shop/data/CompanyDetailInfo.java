/*
 * Serializable, read-only view of a merchant's detail: address, summary text and a list of
 * qualification images, with no setters, so the values only come in through the fields.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 商家详情
 */
public class CompanyDetailInfo implements Serializable {
    private String address;
    private String summary;
    private List<ImageInfo> qualificImgList;

    public String getAddress() {
        return address;
    }

    public String getSummary() {
        return summary;
    }

    public List<ImageInfo> getQualificImgList() {
        return qualificImgList;
    }
}
