/*
 * Holds one repair tag as returned by the server. level and parentId are strings, so callers
 * compare them as text, for example level against "0".
 */
package com.qualelin.module.repairs.bean;

/**
 * 报修分类标签
 */
public class RepairTagBean {

    private String id;
    private String value;
    /**
     * 层级 0:一级分类 1:二级地点
     */
    private String level;
    private String parentId;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }
}
