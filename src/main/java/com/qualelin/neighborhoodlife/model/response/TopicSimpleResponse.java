/*
 * Response wrapping one page of posts as content.records; both the content object and the list can
 * be null.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;

import java.util.ArrayList;

/**
 * @Describe 帖子分页列表返回
 */
public class TopicSimpleResponse extends NlBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<InvitationDetailsModel> records;

        public ArrayList<InvitationDetailsModel> getRecords() {
            return records;
        }
    }
}
