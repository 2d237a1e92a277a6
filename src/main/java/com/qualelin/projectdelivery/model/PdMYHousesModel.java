/*
 * One of the user's houses, with an id and a display name fixed at construction; only the name can
 * be read.
 */
package com.qualelin.projectdelivery.model;

/**
 * 我的房屋
 */
public class PdMYHousesModel {
    private String id;
    private String name;

    public PdMYHousesModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
