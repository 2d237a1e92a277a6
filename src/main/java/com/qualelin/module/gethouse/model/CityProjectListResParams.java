/*
 * One entry of a city, project, block, building, unit, floor or room list, filled from a response
 * and shown in an indexable list. The list indexes by value: getFieldIndexBy returns it and
 * setFieldIndexBy overwrites it.
 */
package com.qualelin.module.gethouse.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市、项目、区块、楼栋、单元、楼层、房间列表的条目
 */
public class CityProjectListResParams implements IndexableEntity {
    /**
     * 编码
     */
    private String key;
    /**
     * 名称
     */
    private String value;
    /**
     * 主数据id（项目为 masterProjectId，房间为 masterHouseId）
     */
    private String masterId;
    /**
     * 首字母
     */
    private String firstUpperCase;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getMasterId() {
        return masterId;
    }

    public String getFirstUpperCase() {
        return firstUpperCase;
    }

    @Override
    public String getFieldIndexBy() {
        // The display name is also the text IndexableLayout groups and sorts by.
        return value;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writing the index field replaces value itself, so the name returned by getValue changes
        // too.
        this.value = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // 拼音只用于列表排序，由 IndexableLayout 处理，条目不保存
    }
}
