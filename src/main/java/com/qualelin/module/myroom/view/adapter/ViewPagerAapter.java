/*
 * Supplies a list of fragments to a pager: setPageList replaces or empties the list and notifies
 * the pager, which then reads getCount and getItem from it.
 */
package com.qualelin.module.myroom.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAapter extends FragmentPagerAdapter {
    private List<Fragment> mPageList = new ArrayList<>();

    public ViewPagerAapter(FragmentManager fm) {
        super(fm);
    }

    public void setPageList(List<Fragment> pageList) {
        // Null or empty input clears the held list; any other input replaces it by reference,
        // without a copy.
        if (pageList == null || pageList.size() == 0) {
            mPageList.clear();
        } else {
            this.mPageList = pageList;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mPageList.get(position);
    }
}
