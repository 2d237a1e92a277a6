/*
 * The result of posting or deleting a comment, carrying the topic's total comment count
 * afterwards.
 */
package com.qualelin.module.home.model.bean;

/**
 * 评论或删除评论结果
 */
public class RespComment {
    /*评论总数*/
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }
}
