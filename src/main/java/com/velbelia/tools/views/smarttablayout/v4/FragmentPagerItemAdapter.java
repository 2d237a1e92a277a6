/*
 * Serves a FragmentPagerAdapter from a FragmentPagerItems list: the count and titles come straight
 * from the list, and each fragment is built from its item with the list's Context.
 */
package com.velbelia.tools.views.smarttablayout.v4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems mPages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // this position, so an item is instantiated again only after its fragment is gone.
        return mPages.get(position).instantiate(mPages.getContext());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).getTitle();
    }
}
