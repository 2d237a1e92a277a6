/*
 * Mutable pair of an int resPic value and a title string, set in the constructor and readable or
 * replaceable through getters and setters.
 */
package com.qualelin.module.personal.bean;

public final class Function {
    private int resPic;
    private String title;

    public Function(int resPic, String title) {
        this.resPic = resPic;
        this.title = title;
    }

    public int getResPic() {
        return resPic;
    }

    public void setResPic(int resPic) {
        this.resPic = resPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
