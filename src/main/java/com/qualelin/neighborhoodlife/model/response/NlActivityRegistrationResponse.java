/*
 * Response whose content wraps one page of activity records, following the nesting
 * content.records; either level is null when absent.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.NlActivityRegistrationModel;

import java.util.ArrayList;

/**
 * @Describe 活动分页列表返回
 */
public class NlActivityRegistrationResponse extends NlBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<NlActivityRegistrationModel> records;

        public ArrayList<NlActivityRegistrationModel> getRecords() {
            return records;
        }
    }
}
