/*
 * A serializable repair-record tab with an id and a title, plus static lookups that return colour
 * and drawable resource ids for the selected and unselected states.
 */
package com.qualelin.module.repairs.model;

import com.qualelin.module.repairs.R;

import java.io.Serializable;

/**
 * 报修记录选项卡
 */
public class Tab implements Serializable {

    private int id;
    private String title;

    public Tab(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public static int getSelectedTextColor() {
        return R.color.module_repairs_tab_selected;
    }

    public static int getUnSelectedTextColor(boolean isLight) {
        // Only the unselected colour varies: isLight true picks the light variant and false the
        // dark one, while the selected colour is shared.
        return isLight ? R.color.module_repairs_tab_unselected_light : R.color.module_repairs_tab_unselected_dark;
    }

    public static int getSelectedLine() {
        return R.drawable.module_repairs_tab_line_selected;
    }

    public static int getUnSelectedLine() {
        return R.drawable.module_repairs_tab_line_unselected;
    }
}
