package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualelin.neighborhoodlife.R;

import java.util.ArrayList;

public class TopicTabsPageAdapter extends FragmentPagerAdapter {

    private Context context;
    private final String TAG = "TabsPagerAdapter";
    private ArrayList<Fragment> list;
    private FragmentManager manager;
    private Fragment mCurrentPrimaryItem;

    public TopicTabsPageAdapter(FragmentManager fm, Context context, ArrayList<Fragment> list) {
        super(fm);

        this.context = context;
        this.list = list;
        this.manager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Returning the current tabs
        return list.get(position);
    }

    @Override
    public int getCount() {
        // Get item count
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.title_square);
            case 1:
                return context.getResources().getString(R.string.mine);
            default:
                break;
        }
        return "";
    }

    /**
     * 重写第一次加载的方法
     *
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        //show 第一次 显示 position 为 0
        manager.beginTransaction().show(fragment).commit();

        return fragment;
    }

    /**
     * Called to inform the adapter of which item is currently considered to
     * be the "primary", that is the one show to the user as the current page.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {

            //简单理解就是previous
            if (mCurrentPrimaryItem != null) {
                //hide 上一个显示的界面
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }

            //show 本次显示界面
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            mCurrentPrimaryItem = fragment;
        }

    }

    /**
     * Remove a page for the given position. The fragment is only hidden,
     * not destroyed.
     *
     * @param container The containing ViewGroup from which the page will be removed.
     * @param position  The page position of the view to be destroyed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) list.get(position);
        manager.beginTransaction().hide(fragment).commit();
    }
}
