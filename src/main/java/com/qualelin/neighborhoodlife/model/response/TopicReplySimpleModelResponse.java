/*
 * Response wrapper extending NlBaseResponse whose content holds a single TopicReplyModel rather
 * than a list.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.TopicReplyModel;

public class TopicReplySimpleModelResponse extends NlBaseResponse{

    private TopicReplyModel content;

    public TopicReplyModel getContent() {
        return content;
    }

    public void setContent(TopicReplyModel content) {
        this.content = content;
    }
}
