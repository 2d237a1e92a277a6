/*
 * Read-only recommended product reference holding only an id.
 */
package com.qualelin.client.kinclient.shop.data;

/**
 * 推荐商品
 */
public class RecommendProductInfo {
    private String id;

    public String getId() {
        return id;
    }
}
