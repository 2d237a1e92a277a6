/*
 * Pages through a fixed list of fragments under three tab titles that start with a count of 0 and
 * are replaced through setTitle. destroyItem hides an off-screen fragment instead of destroying
 * it, and instantiateItem shows it again, so fragments stay in the manager and keep their state.
 * setPrimaryItem tracks the current fragment and moves menu visibility and the user-visible hint
 * from the previous page to the new one.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PdRectificationPageAdapter extends FragmentPagerAdapter {
    private Context context;
    private FragmentManager manager;
    private ArrayList<Fragment> list;

    // 全部记录、进行中、已完成
    private final String TITLE_ALL = "全部记录·";
    private final String TITLE_IN = "进行中·";
    private final String TITLE_COMPLETE = "已完成·";
    private final String TAG = "TabsPagerAdapter";

    private ArrayList<String> titles;

    /**
     * Titles are in tab order: index 0 is all records, 1 is in progress and 2 is completed.
     */
    public PdRectificationPageAdapter(FragmentManager manager, Context context, ArrayList<Fragment> list) {
        super(manager);

        this.titles = new ArrayList<>(Arrays.asList(
                TITLE_ALL+"0",
                TITLE_IN+"0",
                TITLE_COMPLETE+"0"
        ));

        this.context = context;
        this.list = list;
        this.manager = manager;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the three titles fall back to the superclass title.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    /**
     * index must be between 0 and 2, otherwise set throws IndexOutOfBoundsException;
     * notifyDataSetChanged signals the adapter's observers so the titles are read again.
     */
    public void setTitle(int index, String title) {
        this.titles.set(index, title);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass reuses a fragment already held by the manager for this position, or adds
        // the one returned by getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // New or restored pages start with menu visibility and the user-visible hint turned off;
        // setPrimaryItem turns them on only for the current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        // Undoes the hide from destroyItem when the page comes back.
        manager.beginTransaction().show(fragment).commit();

        return fragment;
    }

    private Fragment mCurrentPrimaryItem = null;

    /**
     * 设置当前 Fragment 为显示状态
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        // 如果不是原来的 Fragment ，就隐藏原来的 Fragment
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            // 设置为显示状态
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    /**
     * 不销毁 Fragment，只隐藏
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The fragment is looked up by position in the list rather than taken from object, and it
        // is hidden instead of removed, so it and its views stay in the manager.
        Fragment fragment = list.get(position);
        manager.beginTransaction().hide(fragment).commit();
    }
}
