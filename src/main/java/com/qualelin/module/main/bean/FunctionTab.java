/*
 * Holds what one function tab needs: icons for its selected and unselected states, a title, title
 * colours for each state, and the Fragment shown for that tab. The constructor stores each value
 * through its setter, except the fragment, which it assigns directly and which no setter can
 * replace later. The unselected title colour is not taken from the caller.
 */
package com.qualelin.module.main.bean;

import androidx.fragment.app.Fragment;

import com.qualelin.module.main.R;

public class FunctionTab {
    private int resIconSelected;
    private int resIconUnSelected;
    private String title;
    private int titleColorSelected; //选中状态色
    private int titleColorUnSelected;//非选中状态色
    private Fragment contentFragment;

    /**
     * There is no unselected-colour parameter, so every tab starts with the same unselected title
     * colour.
     */
    public FunctionTab(int resIconSelected, int resIconUnSelected, String title, Fragment contentFragment, int titleColorSelected) {
        setResIconSelected(resIconSelected);
        setResIconUnSelected(resIconUnSelected);
        setTitle(title);
        setTitleColorSelected(titleColorSelected);
        setTitleColorUnSelected();
        this.contentFragment = contentFragment;
    }

    public int getResIconSelected() {
        return resIconSelected;
    }

    public void setResIconSelected(int resIconSelected) {
        this.resIconSelected = resIconSelected;
    }

    public int getResIconUnSelected() {
        return resIconUnSelected;
    }

    public void setResIconUnSelected(int resIconUnSelected) {
        this.resIconUnSelected = resIconUnSelected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColorSelected() {
        return titleColorSelected;
    }

    public void setTitleColorSelected(int titleColorSelected) {
        this.titleColorSelected = titleColorSelected;
    }

    public int getTitleColorUnSelected() {
        return titleColorUnSelected;
    }

    /**
     * This takes no argument, so calling it only resets the field to the module's light unselected
     * colour resource id, which must still be resolved through resources before use as a colour.
     */
    public void setTitleColorUnSelected() {
        this.titleColorUnSelected = R.color.module_main_tab_unselected_light;
    }

    public Fragment getContentFragment() {
        return contentFragment;
    }
}
