/*
 * A year tab label with a selection flag: type 1 marks the selected tab, and setType moves the
 * selection between tabs.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 电子期刊年度标签，type 1 为选中
 */
public class NlElectronicJournalsYearsModel {
    private String title;
    private int type;

    public NlElectronicJournalsYearsModel(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
