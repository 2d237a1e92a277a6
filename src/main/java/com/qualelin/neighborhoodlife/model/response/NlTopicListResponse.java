/*
 * Response wrapping one page of topics as content.records; check both levels for null before
 * reading.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.NlTopicListModel;

import java.util.ArrayList;

/**
 * @Describe 话题分页列表返回
 */
public class NlTopicListResponse extends NlBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<NlTopicListModel> records;

        public ArrayList<NlTopicListModel> getRecords() {
            return records;
        }
    }
}
