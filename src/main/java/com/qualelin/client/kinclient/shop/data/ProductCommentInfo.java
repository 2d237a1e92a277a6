/*
 * Read-only user review of a service: rating, text, reviewer nickname and photo, creation time and
 * attached images. ReservationDetailInfo uses it for its comment list.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import java.util.List;

/**
 * 服务评价
 */
public class ProductCommentInfo {
    /**
     * The rating comes as a string, so any star display must convert it first.
     */
    private String appraisalVal;
    private String description;
    private String nickName;
    private String profilePhoto;
    private String createTime;
    private List<ImageInfo> imgUrlList;

    public String getAppraisalVal() {
        return appraisalVal;
    }

    public String getDescription() {
        return description;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ImageInfo> getImgUrlList() {
        return imgUrlList;
    }
}
