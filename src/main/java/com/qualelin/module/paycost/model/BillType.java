/*
 * Groups a list of Bill items under a title. The constructor replaces the default empty list with
 * whatever list is passed, including null.
 */
package com.qualelin.module.paycost.model;

import java.util.ArrayList;
import java.util.List;

public class BillType {
    private String typeTitle;
    private List<Bill> bills = new ArrayList<>();

    public BillType(String typeTitle, List<Bill> bills) {
        this.typeTitle = typeTitle;
        this.bills = bills;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public List<Bill> getBills() {
        return bills;
    }
}
