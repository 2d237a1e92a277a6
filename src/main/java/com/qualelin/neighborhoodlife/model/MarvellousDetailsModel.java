/*
 * Holds an article's like count and liked flag; with no setters or constructor, the values are
 * only filled from outside.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 精彩瞬间文章详情：点赞数及是否已赞
 */
public class MarvellousDetailsModel {
    private int thumbsNum;
    private int isGive;

    public int getThumbsNum() {
        return thumbsNum;
    }

    public int getIsGive() {
        return isGive;
    }
}
