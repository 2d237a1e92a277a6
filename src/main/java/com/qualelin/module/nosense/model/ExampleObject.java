/*
 * Holds one selection flag for a list entry; setSelected returns the same object, so calls can be
 * chained.
 */
package com.qualelin.module.nosense.model;

public class ExampleObject {
    private boolean isSelected;

    public ExampleObject(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public ExampleObject setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
