/*
 * Response wrapping one page of post comments as content.records; both levels can be null when
 * absent.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.TopicCommentModel;

import java.util.ArrayList;

/**
 * @Describe 帖子评论分页列表返回
 */
public class TopicCommentsResponse extends NlBaseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ArrayList<TopicCommentModel> records;

        public ArrayList<TopicCommentModel> getRecords() {
            return records;
        }
    }
}
