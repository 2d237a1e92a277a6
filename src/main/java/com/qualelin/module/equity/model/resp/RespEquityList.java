/*
 * Read-only bonus category holding only its name.
 */
package com.qualelin.module.equity.model.resp;

/**
 * 福利分类
 */
public class RespEquityList {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
