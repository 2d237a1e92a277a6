/*
 * Builds a paged query for product comments. setParams stores the product id, page, page size and
 * product type, mapping types 3 and 4 onto 1 before storing. getParams sends all four with method
 * code 0, and parseResponse turns a JSON array into ProductCommentEntity objects.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表数据请求
 */
public class ProductCommentNewElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "ProductCommentNew";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.ProductCommentNew")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    private String productId;
    private String productType;
    private int page;
    private int limit;

    public ProductCommentNewElement() {
    }
    public void setParams(String productId, int page, int limit, String productType) {
        this.productId = productId;
        this.page = page;
        this.limit = limit;
        // Types "3" and "4" become "1", so their comments are queried as type 1. For example,
        // setParams(id, 1, 10, "4") sends productType "1". Any other value, including null, passes
        // through unchanged.
        if("3".equals(productType) || "4".equals(productType)){
            productType = "1";
        }
        this.productType = productType;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizProductComment/queryCommentPage", 2);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        // page and limit are boxed Integers, and productType is the value as mapped in setParams.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("productType", productType);
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    @Override
    public List<ProductCommentEntity> parseResponse(String response) {
        List<ProductCommentEntity> listInfo = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ProductCommentEntity>>() {
            }.getType();
            // Null on a malformed reply.
            listInfo = gson.fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
