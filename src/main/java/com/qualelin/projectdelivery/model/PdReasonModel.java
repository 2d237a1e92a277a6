/*
 * One sign-out reason with a selection flag named type. setType lets a list toggle the flag on the
 * same object while the name stays fixed.
 */
package com.qualelin.projectdelivery.model;

/**
 * 签退原因；type 为是否选中
 */
public class PdReasonModel {
    private String name;
    private boolean type;

    public PdReasonModel(String name, boolean type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
