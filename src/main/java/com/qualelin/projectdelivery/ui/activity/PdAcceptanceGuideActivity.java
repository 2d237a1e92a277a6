/*
 * Shows the acceptance guide screen. onCreate waits for getBasicDataFromAli, then getData fetches
 * /acceptance/get/{projectCode} and turns the first returned PdAcceptanceModel into four
 * PdGuideModel sections in list. The adapter's rows come from PdConfig.ACC_LIST, so they appear
 * before any data arrives. Tapping a row passes the position and list to PdGuideDialog. The NBS
 * calls in the lifecycle methods bracket each stage for tracing.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.config.PdConfig;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdAcceptanceModel;
import com.qualelin.projectdelivery.model.PdGuideModel;
import com.qualelin.projectdelivery.model.PdProductionModel;
import com.qualelin.projectdelivery.model.response.PdAcceptanceResponse;
import com.qualelin.projectdelivery.ui.adapter.PdAcceptanceGuideAdapter;
import com.qualelin.projectdelivery.ui.dialog.PdGuideDialog;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = PdAcceptanceGuideActivity.PATH)
public class PdAcceptanceGuideActivity extends PdBaseActivity implements PdMyItemClickListener {
    public static final String PATH = "/ProjectDelivery/AcceptanceGuideActivity";
    public NBSTraceUnit _nbs_trace;
    /**
     * Used for logging and also passed to PdApi.get with the request.
     */
    private final String TAG = "AcceptanceGuidelines";
    private PdProductionModel model;
    private PdAcceptanceGuideAdapter adapter;
    private ConstraintLayout clBg;
    private ImageView ivTop, ivSubTitle;
    private RecyclerView recyclerView;
    /**
     * Created in initData and rebuilt by getData in the fixed order materials, process,
     * inspection, fees. Until a successful load, a tap hands the dialog an empty list.
     */
    ArrayList<PdGuideModel> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and closes with activityCreateEndIns at the end, so
        // the two calls bracket the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_acceptance_guide);
        // The request runs only after basic data loads, because it needs room.projectCode from
        // PdBaseActivity.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                getData(room.projectCode);
            }

            @Override
            public void onError() {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();
        clBg = findViewById(R.id.pd_acceptance_guide_bug);
        ivTop = findViewById(R.id.pd_iv_acceptance_guide);
        ivSubTitle = findViewById(R.id.pd_iv_acceptance_guide_sub);
        recyclerView = findViewById(R.id.pd_rv_acceptance_guide);
        // Sets up a vertical list that is not reversed, so rows appear top to bottom in ACC_LIST
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Resolves each base resource id through PdThemeManager for the current theme. It uses
        // views found in initView, so it must run after initView.
        clBg.setBackgroundColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page)));
        ivTop.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_bg_top_acceptance_guide)));
        ivSubTitle.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_sub_acceptance_guide)));
    }

    @Override
    public void initData() {
        // Rows come from PdConfig.ACC_LIST, not from list. This activity serves both as the
        // context and as the click listener that receives myOnItemClick.
        adapter = new PdAcceptanceGuideAdapter(this, PdConfig.ACC_LIST,this);
        recyclerView.setAdapter(adapter);
        // getData's callback clears and fills this list, so it must exist before a response
        // arrives.
        list = new ArrayList<>();
    }

    @Override
    public void myOnItemClick(int position) {
        initDialog(position);
    }

    private void initDialog(int position) {
        new PdGuideDialog.Builder(this)
                .setParams(position, list)
                .create()
                .show();
    }

    /**
     * Shows the loading state; both callbacks hide it again.
     */
    private void getData(String projectCode) {
        showLoading();
        // For example, projectCode "P001" gives the path "/acceptance/get/P001", sent with no
        // parameters.
        PdApi.get("/acceptance/get/" + projectCode, null, TAG)
                .execute(new PdCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        PdAcceptanceResponse data = PdGsonUtil.gsonToBean(response.body(), PdAcceptanceResponse.class);
                        // A code of 200 in the body means success; transport failures go to
                        // onError instead.
                        if (data.getCode() == 200) {
                            // Clearing first stops a repeat load from duplicating sections. When
                            // content is empty, the list stays cleared and the adapter is not
                            // notified.
                            list.clear();
                            if (data.getContent().size() > 0) {
                                PdAcceptanceModel model = data.getContent().get(0);
                                // chargingProcess holds a JSON string array, parsed into the steps
                                // shown for the process section.
                                ArrayList<String> handleList = (ArrayList<String>) PdGsonUtil.gsonToList(model.getChargingProcess(), String.class);
                                // Each section has a title and either text or a step list. Only
                                // the process section uses the list, and the others pass null for
                                // it.
                                list.add(new PdGuideModel("携带材料", model.getCarryInformation(), null));
                                list.add(new PdGuideModel("收房流程", null, handleList));
                                list.add(new PdGuideModel("验房知识", model.getHomeInspection(), null));
                                list.add(new PdGuideModel("缴纳费用", model.getPayFee(), null));
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A code other than 200 leaves list already cleared and shows a
                            // system-error toast.
                            showToast(getResources().getString(R.string.pd_error_system));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.d(TAG, "---onError---" + response);
                        // Runs PdCallBack's own error handling before hiding the loading state and
                        // showing the network-error toast.
                        super.onError(response);
                        hideLoading();
                        showToast(getResources().getString(R.string.pd_error_network));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each instrumented lifecycle method calls begin before super and end after it, so the
        // trace covers the superclass work.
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
        // Start is recorded with the application state monitor before super, then closed with
        // activityStartEndIns.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is recorded before super.onStop, and no end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
