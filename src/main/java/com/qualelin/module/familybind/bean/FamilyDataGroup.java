/*
 * Pairs a display name with the list of FamilyData records grouped under it. Both values are set
 * once in the constructor and are only read afterwards.
 */
package com.qualelin.module.familybind.bean;

import java.util.List;

/**
 * 同一被邀请人的邀请记录
 */
public class FamilyDataGroup {
    private String name;
    private List<FamilyData> list;

    public FamilyDataGroup(String name, List<FamilyData> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<FamilyData> getList() {
        return list;
    }
}
