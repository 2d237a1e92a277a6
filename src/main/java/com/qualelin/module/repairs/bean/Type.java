/*
 * Pairs a numeric repair type with a free-text description, and maps the number to a display title
 * and a background drawable.
 */
package com.qualelin.module.repairs.bean;

import com.qualelin.module.repairs.R;

public class Type {

    /**
     * 类型 0 系统 （默认） 1 室内 2 室外
     */
    private int type;

    private String describe;

    public Type(int type,String describe) {
        this.type = type;
        this.describe = describe;
    }

    public String getTypeTitle() {
        String target = "";
        // A type outside 0, 1 and 2 matches no case, so the initial value of target is returned
        // unchanged.
        switch (type) {
            case 0:
                target = "科技系统报修";
                break;
            case 1:
                target = "室内报修";
                break;
            case 2:
                target = "室外报修";
                break;
        }
        return target;
    }

    public int getBackgroundRes(){
        // An unmatched type also returns 0 here; 0 is not a valid resource id, and passing it to
        // setBackgroundResource clears the background instead of setting one.
        int target = 0;
        switch (type) {
            case 0:
                target = R.drawable.module_repairs_bg_system;
                break;
            case 1:
                target = R.drawable.module_repairs_bg_indoor;
                break;
            case 2:
                target = R.drawable.module_repairs_bg_outdoor;
                break;
        }
        return target;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
