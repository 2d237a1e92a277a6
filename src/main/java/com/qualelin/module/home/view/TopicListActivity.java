/*
 * Shows two topic tabs in a view pager, each backed by its own TopicListFragment, with a sliding
 * tab strip bound to the same pager. initData builds listFragments, wraps it in TopicPagerAdapter
 * and hands the pager, titles and fragment list to the tab layout. The adapter and the tab layout
 * both read listFragments and mTitles by index, so entry 0 must be the hot tab and entry 1 the
 * past tab in both. Lifecycle overrides only surround the super calls with tracing agent calls.
 */
package com.qualelin.module.home.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.home.R;
import com.qualelin.module.home.databinding.ModuleHomeActivityTopicListBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 话题列表页
 *
 */
public class TopicListActivity extends BaseActivity<ModuleHomeActivityTopicListBinding> {

    public NBSTraceUnit _nbs_trace;
    private TopicListFragment hotTopicListFragment;//热门话题
    private TopicListFragment pastTopicListFragment;//往期话题
    private TopicPagerAdapter topicPagerAdapter;
    /**
     * Shared by index with the inner adapter and the tab layout. The adapter reads it on every
     * getCount call, so it must be filled before setAdapter.
     */
    private ArrayList<Fragment> listFragments;

    /**
     * Titles line up with listFragments by position. If more fragments were added than titles,
     * getPageTitle would throw for the extra positions.
     */
    private final String[] mTitles = {"热门话题", "往期话题"};

    @Override
    protected ModuleHomeActivityTopicListBinding bindingView() {
        return ModuleHomeActivityTopicListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();

        // 设置状态栏
        StatusBarUtil.setColor(TopicListActivity.this,Color.WHITE);

        // The list is built before the adapter is attached because getCount reads listFragments as
        // soon as the pager asks for pages.
        listFragments = new ArrayList<>();
        hotTopicListFragment = new TopicListFragment();
        pastTopicListFragment = new TopicListFragment();
        listFragments.add(hotTopicListFragment);
        listFragments.add(pastTopicListFragment);

        topicPagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
        getBindingView().viewpager.setAdapter(topicPagerAdapter);

        // The tab layout gets the same pager, titles and fragment list, so tab i selects page i.
        getBindingView().slidingTabLayout.setViewPager(getBindingView().viewpager, mTitles, this, listFragments);

        // Unselected tabs use size 14 and the selected tab uses size 18, with the indicator drawn
        // from ic_indicator.
        getBindingView().slidingTabLayout.setTextsize(14);
        getBindingView().slidingTabLayout.setSelectedTextSize(18);
        getBindingView().slidingTabLayout.setIndicatorDrawableId(R.drawable.ic_indicator);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measurement covers base class setup and data
        // initialisation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Serves fragments from the prebuilt list instead of creating them in getItem, so the pager
     * gets the same instances the tab layout was given.
     */
    private class TopicPagerAdapter extends FragmentPagerAdapter {

        public TopicPagerAdapter(FragmentManager fm) {
            // With this behaviour, only the visible page's fragment is moved to RESUMED, and the
            // other page stays at most STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }
    }


}
