/*
 * Holds one category heading of the house handbook. The title and the int type are fixed when it
 * is built, and only the checked flag can change afterwards, through setChecked.
 */
package com.qualelin.projectdelivery.model;

/**
 * 房屋手册的分类标题
 */
public class PdElectronicInstructionHeadModel {
    private String title;
    private int type;
    //是否选中
    private boolean checked;

    public PdElectronicInstructionHeadModel(String title, int type, boolean checked) {
        this.title = title;
        this.type = type;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
