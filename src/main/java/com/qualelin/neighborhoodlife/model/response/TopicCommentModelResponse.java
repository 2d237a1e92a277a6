/*
 * Response wrapper extending NlBaseResponse whose content is a single TopicCommentModel returned
 * for a comment.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.TopicCommentModel;

/**
 * @Describe 评论返回
 */
public class TopicCommentModelResponse extends NlBaseResponse{
    private TopicCommentModel content;

    public TopicCommentModel getContent() {
        return content;
    }

    public void setContent(TopicCommentModel content) {
        this.content = content;
    }
}
