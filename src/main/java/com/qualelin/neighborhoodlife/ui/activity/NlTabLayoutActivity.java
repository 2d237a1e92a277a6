/*
 * Hosts two fragments, a home tab and a neighborhood-life tab, in one container and switches
 * between them by hiding and showing rather than replacing. initView creates and adds both
 * fragments through showFirst, which leaves the home fragment visible. Tab clicks and showChild
 * first hide both fragments, then show one, each step in its own committed transaction.
 * getNeighborhoodLifeFragment and the position accessors let other code reach that fragment and
 * keep a tab index.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment;
import com.qualelin.neighborhoodlife.ui.fragment.NlHomeFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = NlTabLayoutActivity.PATH)
public class NlTabLayoutActivity extends NlBaseActivity implements View.OnClickListener {

    public static final String PATH = "/NeighborhoodLife/NlTabLayoutActivity";
    public NBSTraceUnit _nbs_trace;
    private FragmentManager supportFragmentManager;
    private NlHomeFragment homeFragment;
    private NeighborhoodLifeFragment neighborhoodLifeFragment;

    private int position = 0;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public NeighborhoodLifeFragment getNeighborhoodLifeFragment() {
        return neighborhoodLifeFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_tab);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        // The fragment manager must be set before showFirst, since hideAll and showFirst both
        // begin transactions on it.
        supportFragmentManager = getSupportFragmentManager();
        showFirst();
    }

    /**
     * Switches to the neighborhood-life tab and then hands the bundle to that fragment through
     * setArguments. Hiding and showing are committed as two separate transactions.
     */
    public void showChild(Bundle bundle) {
        hideAll();
        supportFragmentManager.beginTransaction().show(neighborhoodLifeFragment).commit();
        neighborhoodLifeFragment.setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each tab button hides both fragments, then shows its own fragment, so at most one is
        // visible after the commits run.
        if (v.getId() == R.id.nl_tab_btn1) {
            hideAll();
            supportFragmentManager.beginTransaction().show(homeFragment).commit();
        } else if (v.getId() == R.id.nl_tab_btn2) {
            hideAll();
            supportFragmentManager.beginTransaction().show(neighborhoodLifeFragment).commit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The null checks let this run before either fragment exists. Both hides go into one
     * transaction.
     */
    private void hideAll() {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (neighborhoodLifeFragment != null) {
            fragmentTransaction.hide(neighborhoodLifeFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Each fragment is built through ARouter only while its field is null, so a repeated call does
     * not add a duplicate. Both fragments are added to the same container nl_tab_vp1 and stay
     * attached, so switching tabs keeps each fragment's state. The method ends by showing the home
     * fragment.
     */
    private void showFirst() {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (homeFragment == null) {
            homeFragment = (NlHomeFragment) ARouter.getInstance().build("/NeighborhoodLife/HomeFragment").navigation();
            fragmentTransaction.add(R.id.nl_tab_vp1, homeFragment);
        }
        if (neighborhoodLifeFragment == null) {
            neighborhoodLifeFragment = (NeighborhoodLifeFragment) ARouter.getInstance().build("/NeighborhoodLife/AllFragment").navigation();
            fragmentTransaction.add(R.id.nl_tab_vp1, neighborhoodLifeFragment);
        }
        hideAll();
        fragmentTransaction.show(homeFragment).commit();
    }

    /**
     * Left empty, so this activity applies no theme resources of its own.
     */
    @Override
    public void initTheme() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides call the superclass between the tracing begin and
     * end calls.
     */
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
}
