/*
 * Pairs a picker label with an integer type. The picker shows the label through getPickerViewText,
 * and callers read the chosen value back with getType.
 */
package com.qualelin.module.familybind.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 被邀请人身份（选择器条目）
 */
public class IdentityBean implements IPickerViewData {
    private String name;
    private int type;

    public IdentityBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
