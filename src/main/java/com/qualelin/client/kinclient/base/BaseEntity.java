/*
 * Serializable base entity holding an integer type code and an optional child list of other
 * entities, which subclasses inherit through plain getters and setters.
 */
package com.qualelin.client.kinclient.base;

import java.io.Serializable;
import java.util.List;

public class BaseEntity implements Serializable {
    private int dateType;
    /**
     * The wildcard type lets a list of any subclass be stored, but callers cannot add elements
     * through getList().
     */
    private List<? extends BaseEntity> mList;

    public BaseEntity() {
    }

    public BaseEntity(int dateType) {
        this.dateType = dateType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public List<? extends BaseEntity> getList() {
        return mList;
    }

    public void setList(List<? extends BaseEntity> mList) {
        this.mList = mList;
    }
}
