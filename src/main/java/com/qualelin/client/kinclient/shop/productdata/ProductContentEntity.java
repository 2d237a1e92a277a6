/*
 * Wraps one block of rich-text product introduction; the constructor passes dateType on to
 * BaseEntity, and content has no setter afterwards.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;

/**
 * 详情-图文介绍
 */
public class ProductContentEntity extends BaseEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public ProductContentEntity(int dateType, String content) {
        super(dateType);
        this.content = content;
    }
}
