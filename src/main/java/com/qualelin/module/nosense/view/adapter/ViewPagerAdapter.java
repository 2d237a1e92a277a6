/*
 * Feeds a list of Fragment pages to a ViewPager through FragmentPagerAdapter. setPageList replaces
 * the pages and notifies the pager, and getItem and getCount both read that same list.
 */
package com.qualelin.module.nosense.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mPageList = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setPageList(List<Fragment> fragments) {
        if (fragments == null || fragments.size() == 0) {
            mPageList.clear();
        } else {
            // The caller's list is kept by reference, not copied, so getItem and getCount read it
            // directly.
            mPageList = fragments;
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mPageList.get(position);
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }
}
