/*
 * A serializable base for list item data: an int item type plus an untyped list of nested items.
 * Serializing an instance also needs every element of that list to be serializable.
 */
package com.velbelia.tools.views.pulltorefresh.adapter;

import java.io.Serializable;
import java.util.List;

/**
 * 列表项数据的基类: dateType为列表项类型, mList为该项携带的子列表
 */
public class BaseDataInfo implements Serializable {

    private int dateType;
    /**
     * Null until setmList is called; element types are unchecked.
     */
    private List mList;

    public BaseDataInfo() {
    }

    public BaseDataInfo(int dateType) {
        this.dateType = dateType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public List getmList() {
        return mList;
    }

    public void setmList(List mList) {
        this.mList = mList;
    }
}
