/*
 * Response wrapper extending NlBaseResponse whose content holds one InvitationDetailsModel for the
 * invitation-gift detail.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;

/**
 * @Describe 共邀好礼详情接口返回实体
 */
public class InvitationDetailsResponse extends NlBaseResponse{

    private InvitationDetailsModel content;

    public InvitationDetailsModel getContent() {
        return content;
    }

    public void setContent(InvitationDetailsModel content) {
        this.content = content;
    }
}
