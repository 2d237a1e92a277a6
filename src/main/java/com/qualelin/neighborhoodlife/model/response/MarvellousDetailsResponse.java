/*
 * Response wrapper extending NlBaseResponse whose content holds one MarvellousDetailsModel for the
 * supplier story detail.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.MarvellousDetailsModel;

/**
 * @Describe 供应商美谈详情接口返回实体
 */
public class MarvellousDetailsResponse extends NlBaseResponse{

    private MarvellousDetailsModel content;

    public MarvellousDetailsModel getContent() {
        return content;
    }

    public void setContent(MarvellousDetailsModel content) {
        this.content = content;
    }
}
