/*
 * Pairs a comment total, kept as text, with the row type that is handed to BaseEntity.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;

public class ProductCommentTitleEntity extends BaseEntity {

    /**
     * Stored as a String and never parsed here, so any formatting is the caller's job.
     */
    private String commentTotal;

    public ProductCommentTitleEntity(int type, String commentTotal) {
        super(type);
        this.commentTotal = commentTotal;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

}
