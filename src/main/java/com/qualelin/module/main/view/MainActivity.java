/*
 * Hosts a bottom-tab main screen: it builds a list of tabs, each paired with a content fragment,
 * adds those fragments to one container, and switches between them by hiding every fragment and
 * showing the chosen one. The optional return-home tab, controlled by isShowHuiJia, shifts the
 * position of each tab after it, so tab indices, fragment tags and fragmentList order must all be
 * computed the same way. Other code can switch tabs through the HomeRouteUtil listener, and
 * EventBus events trigger a theme recreation or a jump to login. Back must be pressed twice within
 * two seconds to exit, and lifecycle callbacks are wrapped with tracing calls from the
 * instrumentation agent.
 */
package com.qualelin.module.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.util.OnRouteMainItemListener;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.equity.view.EquityFragment;
import com.qualelin.module.home.view.HomeFragment;
import com.qualelin.module.main.R;
import com.qualelin.module.main.bean.FunctionTab;
import com.qualelin.module.main.databinding.ModuleMainActivityMainBinding;
import com.qualelin.module.main.view.adapter.FunctionTabAdapter;
import com.qualelin.module.personal.view.PersonalFragment;
import com.qualelin.sdk.retrofit.TokenFailedEvent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/view/MainActivity")
public final class MainActivity extends BaseActivity<ModuleMainActivityMainBinding> {
    public NBSTraceUnit _nbs_trace;
    // 退出时间
    private long mExitTime = 0;
    /**
     * Written in onSaveInstanceState and read back in onCreate, so a recreated activity reopens on
     * the same tab.
     */
    private int currentTabPosition;
    private FunctionTabAdapter mFunctionTabAdapter;

    /**
     * Kept in the same order as the tab list and the numeric tags used by loadFragments, so a tab
     * position also indexes its fragment here.
     */
    private List<Fragment> fragmentList;
    private HomeFragment homeFragment;
    private Fragment goHomeFragment;
    private Fragment neighborFragment;
    private EquityFragment equityFragment;
    private PersonalFragment personalFragment;
    /**
     * Defaults to true and is overwritten in initWidget from the stored user; when true, every tab
     * after home moves one place right (neighborhood 2, equity 3, personal 4 instead of 1, 2, 3).
     */
    private boolean isShowHuiJia = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        final RecyclerView rv = getBindingView().lvFunctionTabs;
        // Creates fresh fragment instances on every call, including after the activity is
        // recreated.
        List<FunctionTab> mFunctionTabs = getFunctionTabs();
        if (savedInstanceState == null) {
            currentTabPosition = 0;
            loadFragments();
        } else {
            currentTabPosition = savedInstanceState.getInt("currentTabPosition");
            // The fragment manager brings back the previous fragments under their tags "0", "1"
            // and so on; removing them lets loadFragments add the new instances without two
            // fragments sharing a tag, and commitNow finishes the removal before those adds are
            // queued.
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFunctionTabs.size(); i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (restored != null) {
                    removeTransaction.remove(restored);
                }
            }
            removeTransaction.commitNow();
            loadFragments();
        }
        initFragmentList();

        mFunctionTabAdapter = new FunctionTabAdapter();
        rv.setAdapter(mFunctionTabAdapter);
        mFunctionTabAdapter.setDatas(mFunctionTabs);
        mFunctionTabAdapter.setOnItemClickListener(mOnItemClickListener);
        // The span count equals the tab count, so all four or five tabs sit in a single row.
        rv.setLayoutManager(new GridLayoutManager(this, mFunctionTabs.size()));
        setCurrentTab(currentTabPosition);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.MainModuleLightTheme : R.style.MainModuleDarkTheme;
    }

    @Override
    protected ModuleMainActivityMainBinding bindingView() {
        return ModuleMainActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTabPosition", currentTabPosition);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        UserEntity user = SharedPreUtils.get("User", UserEntity.class);

        // True only when a stored User exists and its flag is set, so with no saved user the
        // return-home tab is left out; the value is also copied to the static HomeRouteUtil field.
        boolean isShowHuijia = (user != null && user.isShowHuiJia());
        HomeRouteUtil.isShowHuiJia = isShowHuijia;
        isShowHuiJia = isShowHuijia;
    }


    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    /**
     * 创建底部功能标签及对应的Fragment
     */
    private List<FunctionTab> getFunctionTabs() {
        List<FunctionTab> functionTabs = new ArrayList<>();
        int selectColor;
        if (isLightTheme()) {
            selectColor = R.color.module_main_tab_selected_light;
        } else {
            selectColor = R.color.module_main_tab_selected_dark;
        }
        homeFragment = new HomeFragment();
        functionTabs.add(new FunctionTab(R.drawable.module_main_ic_home_page_selected, R.drawable.module_main_ic_home_page_unselected, getString(R.string.function_tab_home_page), homeFragment, selectColor));
        if (isShowHuiJia) {
            // The ARouter lookup returns the component registered at this path, cast to a
            // Fragment; the neighborhood tab below is built the same way.
            goHomeFragment = (Fragment) ARouter.getInstance().build("/kinclient/home/fragment/ShopNewFragment").navigation();
            functionTabs.add(new FunctionTab(R.drawable.module_main_ic_return_home_selected, R.drawable.module_main_ic_return_home_unselected, getString(R.string.function_tab_return_home), goHomeFragment, selectColor));
        }
        neighborFragment = (Fragment) ARouter.getInstance().build("/NeighborhoodLife/AllFragment").navigation();
        functionTabs.add(new FunctionTab(R.drawable.module_main_ic_neighborhood_selected, R.drawable.module_main_ic_neighborhood_unselected, getString(R.string.function_tab_neighborhood), neighborFragment, selectColor));
        equityFragment = new EquityFragment();
        functionTabs.add(new FunctionTab(R.drawable.module_main_ic_equity_selected, R.drawable.module_main_ic_equity_unselected, getString(R.string.function_tab_equity), equityFragment, selectColor));
        personalFragment = new PersonalFragment();
        functionTabs.add(new FunctionTab(R.drawable.module_main_ic_personal_selected, R.drawable.module_main_ic_personal_unselected, getString(R.string.function_tab_personal), personalFragment, selectColor));
        return functionTabs;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    public void jumpNeighborCommunity(int neighborhoodType) {
        // The neighborhood tab is at index 2 when return-home is shown and 1 otherwise; its
        // fragment then gets the JMNeighborhoodType argument.
        setCurrentTab(isShowHuiJia ? 2 : 1);
        Bundle bundle = new Bundle();
        bundle.putInt("JMNeighborhoodType", neighborhoodType);
        mFunctionTabAdapter.getDatas().get(isShowHuiJia ? 2 : 1).getContentFragment().setArguments(bundle);
    }
    @Override
    protected void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);

        // A route request naming the "邻里生活" item at the neighborhood index goes through
        // jumpNeighborCommunity so the type is passed on; any other request only switches tabs.
        HomeRouteUtil.setOnRouteMainItemListener((itemName, tabPosition, neighborhoodType) -> {
            if ("邻里生活".equals(itemName) && tabPosition == (isShowHuiJia ? 2 : 1)) {
                jumpNeighborCommunity(neighborhoodType);
            } else {
                setCurrentTab(tabPosition);
            }
        });
    }

    /**
     * 创建要点击的View监听器
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        /**
         * 当子项View点击的时候回调
         *
         * @param view 被点击的View
         * @param position 点击的子项的下标
         */
        @Override
        public void onItemClick(View view, int position) {
            setCurrentTab(position);
        }
    };

    /**
     * 切换当前显示的页面
     */
    private void setCurrentTab(int position) {
        // A position of -1 means there is nothing to show, so the call is ignored.
        if (position == -1) {
            return;
        }
        // Continues when the position differs from the current selection, or when both are 0;
        // reselecting any other tab that is already selected returns early, e.g. selection 2 and
        // position 2 does nothing.
        if (((mFunctionTabAdapter.getSelectPosition() == 0) && position == 0)
                || position != mFunctionTabAdapter.getSelectPosition()) {
            mFunctionTabAdapter.setSelectPosition(position);
        } else {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every fragment first leaves only the chosen one visible after the show below.
        for (Fragment homePageFragment : fragmentList) {
            fragmentTransaction.hide(homePageFragment);
        }
        if (!fragmentList.get(position).isAdded()) { // 先判断是否被add过
            // 隐藏当前的fragment，add下一个到Activity中
            if (fragmentManager.findFragmentByTag(String.valueOf(position)) != null) {
                fragmentTransaction.add(R.id.layoutContent, fragmentList.get(position));
            }
        }

        fragmentTransaction.show(fragmentList.get(position));
        fragmentTransaction.commit();
        // This is the equity tab's index (3 with return-home shown, 2 without), so the equity page
        // refreshes each time it is shown.
        if (position == (isShowHuiJia ? 3 : 2)) {
            equityFragment.refreshAll();
        }
    }

    /**
     * 将所有添加页面到Activity中
     */
    private void loadFragments() {
        // Each non-null fragment is added under a tag equal to its tab position; with return-home
        // hidden, for example, neighborhood gets "1" and equity "2".
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.add(R.id.layoutContent, homeFragment, String.valueOf(0));
        }
        if (isShowHuiJia && goHomeFragment != null) {
            fragmentTransaction.add(R.id.layoutContent, goHomeFragment, String.valueOf(1));
        }
        if (neighborFragment != null) {
            fragmentTransaction.add(R.id.layoutContent, neighborFragment, isShowHuiJia ? String.valueOf(2) : String.valueOf(1));
        }
        if (equityFragment != null) {
            fragmentTransaction.add(R.id.layoutContent, equityFragment, isShowHuiJia ? String.valueOf(3) : String.valueOf(2));
        }
        if (personalFragment != null) {
            fragmentTransaction.add(R.id.layoutContent, personalFragment, String.valueOf(isShowHuiJia ? 4 : 3));
        }

        fragmentTransaction.commit();
    }

    private void initFragmentList() {
        // The list is rebuilt from scratch each time, in the same order as getFunctionTabs, so
        // stale entries never remain.
        if (fragmentList == null || fragmentList.size() == 0) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        fragmentList.add(homeFragment);
        if (isShowHuiJia) {
            fragmentList.add(goHomeFragment);
        }
        fragmentList.add(neighborFragment);
        fragmentList.add(equityFragment);
        fragmentList.add(personalFragment);
    }

    /**
     * 双击退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KeyEvent.KEYCODE_BACK是按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms sets mExitTime to 10000; a second press at 11500 ms is
            // 1500 ms later, not over 2000, so the app exits, while a press at 12500 ms would only
            // show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeEvent(String message) {
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenFailedEvent(TokenFailedEvent tokenFailedEvent) {
        // Removing the stored user also means initWidget will hide the return-home tab the next
        // time it runs.
        SharedPreUtils.remove("User");
        // 跳转到登录页
        ARouter.getInstance().build("/login/view/SMSActivity").navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed only to the home fragment, and only once the fragment list has been
        // built.
        if (fragmentList != null && fragmentList.size() > 0) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initListener, so the destroyed activity stops receiving
        // theme and token events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
