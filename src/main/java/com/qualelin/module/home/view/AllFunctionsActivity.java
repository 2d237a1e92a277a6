/*
 * Shows the functions passed in through the intent extra "functions" as a four-column grid and
 * sends a tapped icon to a native page, a web page or an authentication prompt. The list read in
 * getIntentData is handed to the adapter in setFunctions, and the item listener reads it again by
 * position, so both sides index the same list. The adapter is created in initWidget, and
 * initListener and initData both dereference it, so initWidget must run before either of them.
 * Each lifecycle override wraps its super call in start and end calls to the tracing agent.
 */
package com.qualelin.module.home.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.model.bean.RoutePage;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.home.R;
import com.qualelin.module.home.databinding.ModuleHomeActivityAllFunctionsBinding;
import com.qualelin.module.home.model.bean.HomeIconBean;
import com.qualelin.module.home.view.adapter.AllFunctionsAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 所有功能界面
 */
public final class AllFunctionsActivity extends BaseActivity<ModuleHomeActivityAllFunctionsBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * 首页功能
     */
    private List<HomeIconBean.IconBean> mFunctions;

    /**
     * Stays null until initWidget creates it, and initListener and setFunctions use it after that.
     */
    private AllFunctionsAdapter mAllFunctionsAdapter;

    /**
     * Only the title bar back icon is registered, and any other view id is ignored.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    };

    /**
     * The position goes straight into mFunctions, which is the same list given to the adapter, so
     * row N opens the Nth bean.
     */
    private final BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = (holder, position) -> {
        jumpIcon(mFunctions.get(position));
    };

    @Override
    protected ModuleHomeActivityAllFunctionsBinding bindingView() {
        return ModuleHomeActivityAllFunctionsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The cast is unchecked. If the extra is missing, mFunctions stays null and that null is
        // what setFunctions hands to the adapter.
        mFunctions = (List<HomeIconBean.IconBean>) getIntent().getSerializableExtra("functions");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_home_title_all_functions);
        // Four columns, so 9 functions fill three rows of 4, 4 and 1.
        getBindingView().lvFunctions.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAllFunctionsAdapter = new AllFunctionsAdapter();
        getBindingView().lvFunctions.setAdapter(mAllFunctionsAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        mAllFunctionsAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Chooses the route from jumpType: 2 goes to a native page, 1 goes to a web page, and any
     * other value does nothing. For jumpType 2, authentication 0 routes directly. Authentication 1
     * routes unless the stored identity blocks it, and any other authentication value does
     * nothing. For example, jumpType 2 with authentication 1 and a stored identity type of "7"
     * shows the dialog instead of navigating.
     */
    private void jumpIcon(HomeIconBean.IconBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getJumpType() == 2) {
            if (bean.getAuthentication() == 0) {
                // authentication 是否需要认证，0不需要1需要
                // 不需要
                HomeRouteUtil.routePage(new RoutePage(1, bean.getJumpUrl(), true));
            } else if (bean.getAuthentication() == 1) {
                // 需要认证
                UserMemberIdentityBean memberIdentityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
                // A missing stored identity (null) or any type other than "7" falls through to
                // normal routing, so only an exact "7" gets the dialog.
                if (memberIdentityBean != null && "7".equals(memberIdentityBean.getIdentityType())) {
                    showSuccessDialog();
                } else {
                    HomeRouteUtil.routePage(new RoutePage(1, bean.getJumpUrl(), true));
                }
            }
        } else if (bean.getJumpType() == 1) {
            // 1-h5，2-原生
            HomeRouteUtil.routeWeb(new RoutePage(1, bean.getJumpUrl(), bean.getJumpType(), true));
        }
    }

    /**
     * Cancel only dismisses the dialog. The confirm button routes to "certificatePage" first and
     * then dismisses.
     */
    private void showSuccessDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("尊敬的业主,您好,完成房产认证,体验更多功能~");
        dialog.setNegative("取消", view -> dialog.dismiss());
        dialog.setPositive("去认证", view -> {
            HomeRouteUtil.routePage("certificatePage");
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
        setFunctions();
    }

    private void setFunctions() {
        mAllFunctionsAdapter.setDatas(mFunctions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, including the base class
        // setup, is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class without handling any of its own.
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
}
