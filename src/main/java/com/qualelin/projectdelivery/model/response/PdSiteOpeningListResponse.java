/*
 * Wraps one PdSiteOpeningListResponseModel as the content of a PdBaseResponse. It is the full
 * form, next to PdSiteOpeningListSimpleResponse, which carries a PdSiteOpeningListModel.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdSiteOpeningListResponseModel;

/**
 * 类  名： PdSiteOpeningListResponse
 *
 */
public class PdSiteOpeningListResponse extends PdBaseResponse {

    private PdSiteOpeningListResponseModel content;

    public PdSiteOpeningListResponseModel getContent() {
        return content;
    }

    public void setContent(PdSiteOpeningListResponseModel content) {
        this.content = content;
    }

    /**
     * Prints only the content, or "null" when it is unset.
     */
    @Override
    public String toString() {
        return "PdSiteOpeningListResponse{" +
                "content=" + content +
                '}';
    }
}
