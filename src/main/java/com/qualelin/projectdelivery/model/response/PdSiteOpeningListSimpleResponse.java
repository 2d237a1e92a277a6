/*
 * Wraps one PdSiteOpeningListModel as the content of a PdBaseResponse. It has plain accessors and
 * a content-only toString.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdSiteOpeningListModel;

/**
 * 类  名： PdSiteOpeningListSimpleResponse
 *
 */
public class PdSiteOpeningListSimpleResponse extends PdBaseResponse {
    private PdSiteOpeningListModel content;

    public PdSiteOpeningListModel getContent() {
        return content;
    }

    public void setContent(PdSiteOpeningListModel content) {
        this.content = content;
    }

    /**
     * Concatenation gives "content=null" when nothing is set, so printing never throws here.
     */
    @Override
    public String toString() {
        return "PdSiteOpeningListSimpleResponse{" +
                "content=" + content +
                '}';
    }
}
