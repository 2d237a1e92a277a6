/*
 * Shows the agreement list for the current house. onCreate first waits for getBasicDataFromAli,
 * then copies room.roomCode into houseId and calls getData. getData fetches the list and refills
 * the shared list that the adapter also holds, then redraws it. Tapping a row routes to the
 * details screen. Rows whose agreementSign is not 2 are opened for result, and any return with
 * request code 10010 reloads the list.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClick1Listener;
import com.qualelin.projectdelivery.model.PdAgreementListMode;
import com.qualelin.projectdelivery.model.response.PdAgreementListResponse;
import com.qualelin.projectdelivery.ui.adapter.PdAgreementInAdapter;
import com.qualelin.projectdelivery.ui.view.MyDividerItemDecoration;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

//电子协议列表
@Route(path = PdAgreementActivity.PATH)
public class PdAgreementActivity extends PdBaseActivity {
    public static final String PATH = "/ProjectDelivery/PdAgreementActivity";
    /**
     * Holds the trace unit used by the performance instrumentation; this class never reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private LinearLayout llBg;
    private LinearLayout llIn;
    private TextView tvIn;
    private RecyclerView rvIn;
    /**
     * The same list instance the adapter displays, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<PdAgreementListMode.Agreement> list;
    private PdAgreementInAdapter adapter;
    public static final String TAG = "AgreementList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//性能检测
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_sign_agreement);
        // The list fetch starts only after basic data succeeds, because houseId comes from room.
        // On error nothing is fetched and no loading or error view is shown.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                houseId = room.roomCode;
                getData();
            }

            @Override
            public void onError() {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();//性能检测
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getResources().getString(R.string.pd_title_agreement));
        tvTitle.setVisibility(View.VISIBLE);
        llBg = findViewById(R.id.bg_sign_agreement);
        llIn = findViewById(R.id.ll_sign_agreement_in);
        tvIn = findViewById(R.id.tv_sign_agreement_in);
        rvIn = findViewById(R.id.rv_sign_agreement_in);
        rvIn.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.pd_my_driver));
        rvIn.addItemDecoration(decoration);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
        tvIn.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        llIn.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_shape_item_dark_bg));
    }

    @Override
    public void initData() {
        super.initData();
        // getData's callback clears and fills this list and notifies this adapter, so both must
        // exist before any response arrives.
        list = new ArrayList<>();
        adapter = new PdAgreementInAdapter(this, list, listener);
        rvIn.setAdapter(adapter);
    }

    private PdMyItemClick1Listener listener = new PdMyItemClick1Listener() {
        @Override
        public void myOnItemClick(Object agreement) {
            PdAgreementListMode.Agreement agree = (PdAgreementListMode.Agreement) agreement;
            // Any value other than 2 opens details with status 0 and request code 10010, so
            // returning triggers a reload. A value of 2 opens details with status 1 plus the
            // download and view URLs, and no result is expected.
            if (agree.agreementSign != 2) {
                ARouter.getInstance().build(PdAgreementDetailsActivity.PATH)
                        .withInt("status", 0)
                        .withString("title", agree.agreementName)
                        .withInt("detailId", agree.id)
                        .navigation(PdAgreementActivity.this, 10010);
            } else {
                ARouter.getInstance().build(PdAgreementDetailsActivity.PATH)
                        .withInt("status", 1)
                        .withString("title", agree.agreementName)
                        .withInt("detailId", agree.id)
                        .withString("downloadUrl", agree.downloadUrl)
                        .withString("lookUrl", agree.lockUrl)
                        .navigation();
            }
        }
    };

    /**
     * Null until basic data succeeds; it forms the last path segment of the list request.
     */
    private String houseId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("resultCode", "resultCode: " + resultCode);
        // The result code is only logged and not checked, so every return from request 10010
        // reloads the list.
        if (requestCode == 10010) {
            getData();
        }
    }

    private void getData() {
        // Loading is hidden in both callbacks, on success and on error.
        showLoading();
        // The request is tagged with TAG and the path ends in houseId. For example, houseId "A1"
        // requests "/agreement/agreementlist/A1".
        PdApi.get("/agreement/agreementlist/" + houseId, null, TAG)
                .execute(new PdCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        PdAgreementListResponse body = PdGsonUtil.gsonToBean(response.body(), PdAgreementListResponse.class);
                        // A code other than 200, or missing content, hides the list block and
                        // shows the system error text.
                        if (body.getCode() != 200 || body.getContent() == null) {
                            llIn.setVisibility(View.GONE);
                            showError(R.string.pd_error_system);
                        } else {
                            PdAgreementListMode mode = body.getContent();
                            // Entries to sign go in first and signed entries after them. With 2 to
                            // sign and 3 signed, the list has 5 rows, and rows 0 and 1 are the
                            // ones to sign.
                            list.clear();
                            if (mode.toSignList!=null&&mode.toSignList.size() > 0) {
                                list.addAll(mode.toSignList);
                                llIn.setVisibility(View.VISIBLE);
                            }
                            if (mode.signList!=null&&mode.signList.size() > 0) {
                                list.addAll(mode.signList);
                                llIn.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            // When both lists are null or empty, the list block is hidden and the
                            // empty view is shown. An id of 0 leaves its text as it already was.
                            if ((mode.signList==null||mode.signList.size() == 0) && (mode.toSignList== null||mode.toSignList.size() == 0)) {
                                llIn.setVisibility(View.GONE);
                                showError(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure hides the list block and shows the network error text.
                        super.onError(response);
                        hideLoading();
                        llIn.setVisibility(View.GONE);
                        showError(R.string.pd_error_network);
                    }
                });
    }

    /**
     * Looks up the empty view and its parts each time and stores them in the inherited fields. It
     * sets the themed empty image before showing the view. It only changes the text when id is not
     * 0.
     */
    private void showError(int id) {
        emptyView = findViewById(R.id.pd_sign_agreement_empty);
        tvEmpty = findViewById(R.id.tv_empty);
        ivEmpty = findViewById(R.id.pd_emptyview_iv_bg);
        ivEmpty.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_empty)));
        emptyView.setVisibility(View.VISIBLE);
        if (id != 0) {
            tvEmpty.setText(getResources().getString(id));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the base class, so key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override opens its trace step before calling super and closes it after,
        // so the step covers the base class work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());//性能检测
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();//性能检测
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());//性能检测
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();//性能检测
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());//性能检测
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();//性能检测
    }

    @Override
    protected void onStop() {
        // Only the stop is recorded; there is no end step after super here.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());//性能检测
        super.onStop();
    }
}
