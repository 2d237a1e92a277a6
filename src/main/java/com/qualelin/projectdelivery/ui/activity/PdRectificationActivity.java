/*
 * Shows rectification items on three tabbed pages (all, in progress, completed) that share one
 * ViewPager and one SlidingTabLayout. Once the base activity's basic-data request succeeds, a
 * delayed task hands the current room code to all three fragments and starts their first load.
 * Each fragment reports tab titles back through its own listener interface, and those calls
 * rewrite the adapter's titles and redraw the tabs. Tab taps and page swipes both feed
 * choosePosition, which records the last selected page in oldPosition.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.ui.adapter.PdRectificationPageAdapter;
import com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment;
import com.qualelin.projectdelivery.ui.fragment.PdRectificationCompleteFragment;
import com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment;
import com.qualelin.projectdelivery.utils.PdThemeManager;

import java.util.ArrayList;

@Route(path=PdRectificationActivity.PATH)
public class PdRectificationActivity extends PdBaseActivity implements PdRectificationAllFragment.MyListner1
, PdRectificationInFragment.MyListner2, PdRectificationCompleteFragment.MyListner3 {

    public final static String PATH = "/ProjectDelivery/PdRectificationActivity";

    private ArrayList<Fragment> list;
    private PdRectificationPageAdapter adapter;

    private LinearLayout llBg;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int oldPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_rectification);
        // Nothing loads until this request succeeds; onError is empty, so on failure the fragments
        // never receive a houseId and never start loading.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {

            @Override
            public void onSuccess() {
                // The Handler binds to the calling thread's looper, so getFirstData runs on that
                // thread 300 ms after success; by then `list` must already be filled by
                // initViewPager, or the loop in getFirstData fails.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFirstData(room.roomCode);
                    }
                }, 300);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void listen1(ArrayList<Title> titleList) {
        setTabTitle(titleList);
    }

    @Override
    public void listen2(ArrayList<Title> titleList) {
        setTabTitle(titleList);
    }

    @Override
    public void listen3(ArrayList<Title> titleList) {
        setTabTitle(titleList);
    }

    public interface OnTitleChangeListener {
        void onTitleChange(Object o);
    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText(getResources().getString(R.string.pd_title_rectification));
        tvTitle.setVisibility(View.VISIBLE);

        llBg = findViewById(R.id.ll_bg_activity_rectification);
        tabLayout = findViewById(R.id.stl_activity_rectification);
        viewPager = findViewById(R.id.vp_activity_rectification);

        // The ViewPager and its adapter are set up before the tab layout, because initTabLayout
        // binds the tabs to this pager and reads its adapter.
        initViewPager();
        initTabLayout();

    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page)));
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * One Bundle instance carrying houseId is given to every page, and each fragment gets its
     * arguments before getDataFirst is called so the load can read them.
     */
    private void getFirstData(String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        for (Fragment fragment : list) {
            if (fragment instanceof PdRectificationAllFragment) {
                PdRectificationAllFragment pdRectificationAllFragment = (PdRectificationAllFragment) fragment;
                pdRectificationAllFragment.setArguments(bundle);
                pdRectificationAllFragment.getDataFirst();
            } else if (fragment instanceof PdRectificationInFragment) {
                PdRectificationInFragment pdRectificationInFragment = (PdRectificationInFragment) fragment;
                pdRectificationInFragment.setArguments(bundle);
                pdRectificationInFragment.getDataFirst();
            } else {
                PdRectificationCompleteFragment pdRectificationCompleteFragment = (PdRectificationCompleteFragment) fragment;
                pdRectificationCompleteFragment.setArguments(bundle);
                pdRectificationCompleteFragment.getDataFirst();
            }
        }
    }

    /**
     * Each Title overwrites the adapter's label at its position, then the tab strip is redrawn
     * once for the whole batch; an empty list still triggers the redraw but changes nothing.
     */
    public void setTabTitle(ArrayList<Title> titleList) {
        for (Title title : titleList) {
            adapter.setTitle(title.position, title.title);
        }
        tabLayout.notifyDataSetChanged();
    }

    /**
     * Pairs a page index (0 all, 1 in progress, 2 completed, matching the order in initViewPager)
     * with the label to show on that tab.
     */
    public static class Title {

        int position;
        String title;

        public Title(int postion, String title) {
            this.position = postion;
            this.title = title;
        }

    }

    /**
     * The order of these adds fixes the tab positions that Title.position refers to.
     */
    private void initViewPager() {
        this.list = new ArrayList<>();
        this.list.add((PdRectificationAllFragment) ARouter.getInstance().build("/ProjectDelivery/PdRectificationAllFragment").navigation());
        this.list.add((PdRectificationInFragment) ARouter.getInstance().build("/ProjectDelivery/PdRectificationInFragment").navigation());
        this.list.add((PdRectificationCompleteFragment) ARouter.getInstance().build("/ProjectDelivery/PdRectificationCompleteFragment").navigation());
        adapter = new PdRectificationPageAdapter(getSupportFragmentManager(), this, this.list);
        // Setting the limit to the page count keeps all three fragments alive at once, so none is
        // destroyed and reloaded when the user switches tabs.
        this.viewPager.setOffscreenPageLimit(this.list.size());
        this.viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void initTabLayout() {
        tabLayout.setTextSelectColor(getResources().getColor(R.color.pd_text_gold));
        tabLayout.setTextUnselectColor(getResources().getColor(R.color.pd_unselected_txt));
        tabLayout.setIndicatorHeight(2);
        tabLayout.setIndicatorColor(getResources().getColor(R.color.pd_text_gold));
        tabLayout.setIndicatorWidth(20);
        tabLayout.setTextsize(16);
        // 最后让底部指示器和ViewPager交互
        tabLayout.setViewPager(viewPager);
        // oldPosition is still 0 at this point, so the first tab is selected at start.
        tabLayout.setCurrentTab(oldPosition);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    /**
     * Both the tab listener and the page listener call this, so oldPosition follows the selection
     * whether the user taps a tab or swipes a page.
     */
    private void choosePosition(int position) {
        if (position != oldPosition) {
            oldPosition = position;
        }
    }

    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            choosePosition(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            choosePosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
