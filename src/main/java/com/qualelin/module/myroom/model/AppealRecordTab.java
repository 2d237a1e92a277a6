/*
 * A tab entry for the appeal records screen whose title shows a record count that can be changed
 * after creation, plus static lookups of the colour and drawable resource ids for selected and
 * unselected tabs.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.module.myroom.R;

/**
 * 申诉记录 Tab：标题后显示记录条数
 */
public final class AppealRecordTab {
    private final int id;
    private final String title;
    private int size;

    public AppealRecordTab(int id, String title, int size) {
        this.id = id;
        this.title = title;
        this.size = size;
    }

    /**
     * Builds the label on every call, so a setSize change shows up the next time it is read; for
     * example, title "Pending" with size 3 gives "Pending(3)".
     */
    public String getTitle() {
        return title + "(" + size + ")";
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static int getSelectedTextColor(boolean isLight) {
        return R.color.module_myroom_tab_selected;
    }

    public static int getUnSelectedTextColor(boolean isLight) {
        // Of the four lookups, only this one returns a different resource for isLight true and
        // false.
        return isLight ? R.color.module_myroom_tab_unselected_light : R.color.module_myroom_tab_unselected_dark;
    }

    public static int getSelectedLine(boolean isLight) {
        return R.drawable.module_myroom_tab_line_selected;
    }

    public static int getUnSelectedLine(boolean isLight) {
        return R.drawable.module_myroom_tab_line_unselected;
    }
}
