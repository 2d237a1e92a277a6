/*
 * Supplies fragments and their tab titles to a ViewPager from two parallel lists that setPageList
 * replaces together. The page count comes from the fragment list alone, so getPageTitle relies on
 * the title list holding at least as many entries.
 */
package com.qualelin.module.visitorin.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mPageList = new ArrayList<>();
    private List<CharSequence> mPageTabs = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPageList(List<Fragment> list, List<CharSequence> titles){
        // A null or empty fragment list clears both current lists in place, and the titles
        // argument is ignored in that case.
        if (list == null || list.size() == 0){
            mPageList.clear();
            mPageTabs.clear();
        }else{
            // A non-empty list is kept by reference, so later changes the caller makes to it show
            // through this adapter.
            this.mPageList = list;
            this.mPageTabs = titles;
        }
        // Runs in both branches so the pager refreshes its page count and tabs.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mPageList.get(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    /**
     * @param position The position of the title requested
     * @return The tab title for the requested page
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTabs.get(position);
    }
}
