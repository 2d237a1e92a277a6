/*
 * Shows a project's production certificate images in a vertical list. A draggable floating button
 * opens the Details route with type 4. onCreate shows the loading indicator, waits for
 * getBasicDataFromAli, then calls getData with room.projectCode to fetch the certificate record.
 * getData turns the two evidence URLs of a successful response into a PdProductionAdapter, and
 * failures are reported by toast.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.model.PdProductionModel;
import com.qualelin.projectdelivery.model.response.PdProductionResponse;
import com.qualelin.projectdelivery.ui.adapter.PdProductionAdapter;
import com.qualelin.projectdelivery.ui.view.PdDragFloatActionButton;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *    desc   :生产证书
 */
@Route(path = PdProductionCertificateActivity.PATH)
public class PdProductionCertificateActivity extends PdBaseActivity {
    /**
     * Route path under which ARouter registers this screen.
     */
    public static final String PATH = "/ProjectDelivery/ProductionCertificateActivity";
    public NBSTraceUnit _nbs_trace;
    /**
     * Used as the request tag passed to PdApi.get.
     */
    private final String TAG = "ProductionCertificate";

    private ImageView ivBg;
    private ImageView ivSubTitle;
    private RelativeLayout rlBg;
    private ConstraintLayout clBg;
    private RecyclerView recyclerView;
    /**
     * Draggable floating button with its own no-argument OnClickListener interface.
     */
    private PdDragFloatActionButton btnComputer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_production_certificate);
        // Shown before the basic-data lookup; getData's callbacks are where it is hidden again.
        showLoading();
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                // room is available once this lookup succeeds; its projectCode selects which
                // production record is requested.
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
        btnComputer = findViewById(R.id.btn_production);
        btnComputer.setOnClickListener(new PdDragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                // Opens the Details route with an int extra named type set to 4.
                ARouter.getInstance().build("/ProjectDelivery/Details").withInt("type",4).navigation();
            }
        });
        recyclerView = findViewById(R.id.rv_production);
        // Vertical and not reversed, so the certificates appear in list order from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        ivBg = findViewById(R.id.iv_bg_production);
        ivSubTitle = findViewById(R.id.iv_sub_title_production);
        rlBg = findViewById(R.id.rl_production);
        clBg = findViewById(R.id.cl_bg_production);

    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each background and image is resolved through PdThemeManager so this screen follows the
        // current theme.
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.color.pd_bg_list_page));
        ivBg.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_bg_top_production)));
        ivSubTitle.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_sub_production)));
        rlBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_shape_dialog_bottom));
    }

    // 获取数据
    private void getData(String code) {
        // The code goes into the path, and the request sends no query parameters. For example,
        // code P01 requests /production/get/P01.
        PdApi.get("/production/get/" + code,null,TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                PdProductionResponse pdResponse = PdGsonUtil.gsonToBean(response.body(), PdProductionResponse.class);
                // Only code 200 is accepted; any other code shows the generic system-error string
                // instead of the server message.
                if (pdResponse.getCode()==200){
                    PdProductionModel data = pdResponse.getContent();
                    // Null content leaves the list without an adapter and shows no message.
                    if (data!=null) {
                        // The list always has exactly two entries, the self evidence first and the
                        // production evidence second; a null URL still takes its slot.
                        ArrayList<String> urls = new ArrayList<>(Arrays.asList(data.getSeftEvidence(), data.getProduceEvidence()));
                        PdProductionAdapter adapter = new PdProductionAdapter(PdProductionCertificateActivity.this,urls);
                        recyclerView.setAdapter(adapter);
                    }
                }else{
                    showToast(getResources().getString(R.string.pd_error_system));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the indicator is hidden and the network-error string is
                // shown as a toast.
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
