/*
 * One page of association records; records stays null unless the data provides it.
 */
package com.qualelin.neighborhoodlife.model;

import java.util.ArrayList;

/**
 * @Describe 社团分页数据
 */
public class NlAssociationResponseModel {
    private ArrayList<NlAssociationModel> records;

    public ArrayList<NlAssociationModel> getRecords() {
        return records;
    }
}
