/*
 * Pairs a type label with a list of PdElectructionModel entries, set through the constructor or
 * the setters; toString prints the label and each entry's own toString.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

public class PdElectronicTypeListModel {
    private String type;
    private ArrayList<PdElectructionModel> list;
    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public PdElectronicTypeListModel(String type, ArrayList<PdElectructionModel> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<PdElectructionModel> getList() {
        return list;
    }

    public void setList(ArrayList<PdElectructionModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PdElectronicTypeListModel{" +
                "type='" + type + '\'' +
                ", list=" + list +
                '}';
    }
}
