/*
 * Pages over a caller-supplied list of fragments, with titles for positions 0–3. Instead of
 * letting FragmentPagerAdapter detach pages, destroyItem hides the fragment and instantiateItem
 * shows it again, so fragments stay added to the manager. instantiateItem resets each page's menu
 * and user-visible flags to false, and setPrimaryItem then sets them true only on the current
 * page.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualelin.neighborhoodlife.R;

import java.util.ArrayList;

public class TabsPagerAdapter extends FragmentPagerAdapter {
    private final String TAG = "TabsPagerAdapter";
    private Context context;
    private ArrayList<Fragment> list;
    /**
     * Last page passed to setPrimaryItem; it is used to clear the flags on the old page when the
     * selection changes.
     */
    private Fragment mCurrentPrimaryItem;
    private FragmentManager manager;

    public TabsPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> list) {
        super(fm);
        this.context = context;
        this.list = list;
        manager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond 3 get an empty title.
        switch (position) {
            case 0:
                //话题广场
                return context.getResources().getString(R.string.title_topic_square);
            case 1:
                return context.getResources().getString(R.string.title_gold_color);
            case 2:
                //活动报名
                return context.getResources().getString(R.string.title_activity_registration);
            case 3:
                //社团组织
                return context.getResources().getString(R.string.title_association);
            default:
                return "";
        }
    }

    /**
     * 取出Fragment后先重置其菜单与可见状态，再显示
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class looks up a fragment already in the manager for this position and reuses
        // it, otherwise it adds getItem(position); either way the fragment is then forced visible.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // commit is asynchronous, so the show takes effect when the manager executes pending
        // transactions.
        manager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Runs only when the primary page actually changes, since the pager calls this repeatedly
        // for the same page.
        if (fragment != mCurrentPrimaryItem){
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Does not call super, so the fragment is never detached or removed, only hidden. It is
        // looked up by position in list rather than taken from object.
        Fragment fragment = list.get(position);
        manager.beginTransaction().hide(fragment).commit();
    }
}
