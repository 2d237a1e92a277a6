/*
 * Read-only holder for one handbook's name, cover image and link. Nothing in this class assigns
 * them, so a plain new instance returns null from every getter.
 */
package com.qualelin.projectdelivery.model;

/**
 * 房屋手册中的一本（名称、封面、PDF 地址）
 */
public class PdElectructionModel {
    private String housingHandbookName;
    private String img;
    private String link;

    public String getHousingHandbookName() {
        return housingHandbookName;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
