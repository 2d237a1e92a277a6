/*
 * Response wrapping one page of replies. Content carries total alongside records, and total is a
 * separate count from the size of records.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.TopicReplyModel;

import java.util.ArrayList;

/**
 * @Describe 评论回复分页列表返回
 */
public class TopicReplyModelResponse extends NlBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<TopicReplyModel> records;
        private int total;

        public int getTotal() {
            return total;
        }

        public ArrayList<TopicReplyModel> getRecords() {
            return records;
        }
    }
}
