/*
 * Visitor history screen with two tabs, pedestrian records first and vehicle records second, each
 * a fragment in a ViewPager whose tabs are linked through setupWithViewPager. The title's more
 * button opens a confirmation dialog that clears the records of the current tab, first in its
 * fragment and then on the server through VisitorServiceImpl.deleteAll. The lifecycle overrides
 * wrap the base calls with NBS tracing hooks.
 */
package com.qualelin.module.visitorin.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.databinding.ModuleVisitorRecordActivityBinding;
import com.qualelin.module.visitorin.model.req.ReqDeleteAll;
import com.qualelin.module.visitorin.service.VisitorServiceImpl;
import com.qualelin.module.visitorin.view.adapter.ViewPagerAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VisitorRecordActivity extends BaseActivity<ModuleVisitorRecordActivityBinding>{

    public NBSTraceUnit _nbs_trace;

    /**
     * Kept so the dialog can call deleteAll on the fragment for page 0 (pedestrian) or page 1
     * (vehicle); the order they are added to the list fixes that mapping.
     */
    private RecordPedFragment mFragment1;
    private RecordVehFragment mFragment2;

    @Override
    protected ModuleVisitorRecordActivityBinding bindingView() {
        return ModuleVisitorRecordActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme()?R.style.VisitorLightTheme:R.style.VisitorDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_visitor_records_title);
        getBindingView().layoutTitle.tvMore.setText(R.string.module_visitor_records_delete);

        List<Fragment> list = new ArrayList<>();
        mFragment1 = new RecordPedFragment();
        mFragment2 = new RecordVehFragment();
        list.add(mFragment1);
        list.add(mFragment2);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
         // Titles are given in the same order as the fragments, so tab 0 is pedestrians and tab 1
         // is vehicles.
         viewPagerAdapter.setPageList(list, Arrays.asList(getString(R.string.module_visitor_pedestrians_record),
                 getString(R.string.module_visitor_vehicle_record)));
        getBindingView().vpContent.setAdapter(viewPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while switching tabs.
        getBindingView().vpContent.setOffscreenPageLimit(2);

        getBindingView().tabs.setupWithViewPager(getBindingView().vpContent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Back closes the screen; the more button, relabeled as delete in initWidget, opens the
     * clear-all dialog.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvMore) {
                showDeleteAllDialog();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private void showDeleteAllDialog() {
        // The page index is read once when the dialog opens, and both the message text and the
        // confirm action use that value.
        int index= getBindingView().vpContent.getCurrentItem();
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("亲爱的示例社区用户\n您确定要清除所有"+(index==0?"人行记录":"车行记录")+"吗？");
        dialog.setNegative("取消",(v)-> dialog.dismiss());
        dialog.setPositive("确认",(v)-> {
            dialog.dismiss();
            ReqDeleteAll req=null;
            // Index 0 clears the pedestrian fragment and sends type 0, index 1 the vehicle
            // fragment with type 1; any other index leaves req null and sends nothing.
            if (index==0) {
                // The fragment is cleared before the request is sent, and the success callback is
                // empty, so the list is not reloaded after the server answers.
                mFragment1.deleteAll();
                req=new ReqDeleteAll(0);
            } else if (index ==1){
                mFragment2.deleteAll();
                req=new ReqDeleteAll(1);
            }

            if (req!=null) {
                VisitorServiceImpl.deleteAll(getActivity(), req, new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(String result) {

                    }
                });
            }

        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup falls inside it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class.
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
        // Start and stop report to the NBS state monitor before the base call runs.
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
