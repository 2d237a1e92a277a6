/*
 * Serves as the module's entry screen. It copies the phone and code from the launch intent into
 * shared static config. Each button tap then becomes a route navigation through ARouter, except
 * one button, which fires a basic-data request and only logs how it ends. The lifecycle overrides
 * wrap their superclass calls with tracing hooks, so the timing of each stage is recorded.
 */
package com.qualelin.projectdelivery;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.projectdelivery.api.PdAliApi;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.config.PdConfig;
import com.qualelin.projectdelivery.ui.activity.PdBaseActivity;
import com.qualelin.projectdelivery.utils.PdMaxrockyRSASign;
import com.qualelin.sdk.data.SharedPreUtils;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.functions.Consumer;

public class HomeActivity extends PdBaseActivity implements View.OnClickListener{
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "HomeActivity";
    public final static String PATH = "/ProjectDelivery/MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation, layout inflation
        // included, falls inside the traced span, which activityCreateEndIns closes at the end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pd_activity_home);
        // The extras go into static PdConfig fields, where other code can read them; a missing
        // extra leaves the field null.
        PdConfig.PHONE = getIntent().getStringExtra("phone");
        PdConfig.CODE = getIntent().getStringExtra("code");
        // SharedPreUtils.clear() runs only after the extras are read, and it runs on every
        // creation of this screen, not just the first.
        SharedPreUtils.clear();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole dispatch, so no branch may return early, or
        // the exit hook at the end would be skipped.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Branches are matched by view id; an id with no branch falls straight through to the exit
        // hook.
        if (v.getId() == R.id.btn_homeBook) {
            ARouter.getInstance().build("/ProjectDelivery/HomeBookActivity").navigation();
        } else if (v.getId() == R.id.btn_siteOpening) {   //开业验收
            ARouter.getInstance().build("/ProjectDelivery/SiteOpeningActivity").navigation();
        } else if (v.getId() == R.id.btn_siteOpening_signup) {   //业主预约登记
            ARouter.getInstance().build("/ProjectDelivery/SiteOpeningSignUpActivity").navigation();
        } else if (v.getId() == R.id.btn_siteOpening_signup_info) {   //业主预约信息
            ARouter.getInstance().build("/ProjectDelivery/SiteOpeningMineActivity").navigation();
        } else if (v.getId() == R.id.btn_siteOpening_signup_guide) {   //验收指引
            ARouter.getInstance().build("/ProjectDelivery/AcceptanceGuideActivity").navigation();
        } else if (v.getId() == R.id.btn_delivery) {   //移交接管
            ARouter.getInstance().build("/ProjectDelivery/DeliveryActivity").navigation();
        } else if (v.getId() == R.id.btn_delivery_signup_info) {   //业主预约登记
            ARouter.getInstance().build("/ProjectDelivery/DeliverySignUpActivity").navigation();
        } else if (v.getId() == R.id.btn_delivery_signup_guide) {   //业主预约信息
            ARouter.getInstance().build("/ProjectDelivery/DeliveryMineActivity").navigation();
        } else if (v.getId() == R.id.btn_delivery_signup_pro) {
            ARouter.getInstance().build("/ProjectDelivery/ProductionCertificateActivity").navigation();
        } else if (v.getId() == R.id.btn_delivery_signup_el) {
            ARouter.getInstance().build("/ProjectDelivery/ElectronicInstructionActivity").navigation();
        }else if (v.getId() == R.id.btn_delivery_center) {
            ARouter.getInstance().build("/ProjectDelivery/PdDeliveryCenterActivity").navigation();
        } else if (v.getId() == R.id.btn_delivery_signup_login){
            // Both the completion and the failure of this request are handled only by writing to
            // the log.
            PdAliApi.getBasicDataFromAli().subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    Log.d("HomeActivity","接口请求完成");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e("HomeActivity","接口请求失败", throwable);
                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /** 获取状态栏 高度 */
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension and converts it from pixels to
        // density-independent units, rounding to the nearest whole value: with px 72 and density
        // 3.0, 72 / 3.0 + 0.5 = 24.5, truncated to 24.
        float density = this.getResources().getDisplayMetrics().density;
        int statusBarHeight = 0;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int px = this.getResources().getDimensionPixelSize(resourceId);
        // A non-positive id means the resource was not found, which leaves the result at 0.
        if (resourceId > 0) {
            statusBarHeight =  (int) (px / density + 0.5f);
        }
        return statusBarHeight;
    }


    private void getData (){
        // The JSON body is a literal that getPostUrl combines with the endpoint to derive the
        // final request URL.
        String s = "{\n" +
                "  \"messageType\": 6,\n" +
                "  \"toMobiles\": \"13800000001,13800000002,13800000003\"\n}" +
                "";
        String postUrl = PdMaxrockyRSASign.getPostUrl("http://gateway.example/qualelin/app/openapi/" +
                "maiDongMessage",s);
        Log.d(TAG,"---getData---"+postUrl);
        // TAG is passed as the request tag; the callback only logs, and onError still hands off to
        // the base class handling.
        PdApi.get(postUrl,null,TAG)
                .execute(new PdCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d(TAG,"---onSuccess111---"+response);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        Log.d(TAG,"---onError---"+response);
                        super.onError(response);
                    }
                });
    }

    /**
     * Defers entirely to the default key handling, including back navigation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        // Each lifecycle override calls its begin hook before super and its end hook after it, so
        // the span also covers the framework's own work.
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
        // onStart reports the activity as started before super runs and closes the start span
        // after; onStop only reports the stop.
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
