/*
 * Wraps an SDK VerifiedRoomBean with a selected flag for list selection; the no-argument
 * constructor leaves the bean null and selected false until the setters run.
 */
package com.qualelin.projectdelivery.model;

import com.qualelin.sdk.data.VerifiedRoomBean;

public class VerifiedRoomBeanModel {
    private VerifiedRoomBean bean;
    private boolean selected;

    public VerifiedRoomBeanModel() {
    }

    public VerifiedRoomBeanModel(VerifiedRoomBean bean, boolean selected) {
        this.bean = bean;
        this.selected = selected;
    }

    public VerifiedRoomBean getBean() {
        return bean;
    }

    public void setBean(VerifiedRoomBean bean) {
        this.bean = bean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
