/*
 * Response wrapper extending NlBaseResponse whose content is a list of GoldColorModel items
 * returned for a like.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.GoldColorModel;

import java.util.ArrayList;

/**
 * @Describe 点赞返回
 */
public class GoldColorResponse extends NlBaseResponse{

    private ArrayList<GoldColorModel> content;

    public ArrayList<GoldColorModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<GoldColorModel> content) {
        this.content = content;
    }
}
