/*
 * Screen that lists a room's electronic invoices and opens one when it is tapped. initWidget
 * settles the room code and room name, letting intent extras override the stored user's recent
 * room, and builds the list adapter. initData then requests the invoices with that code, and the
 * success callback fills the adapter. Tapping an item hands its URL to whatever app can view it.
 * The lifecycle overrides wrap the base calls with tracing hooks and otherwise defer to the
 * superclass.
 */
package com.qualelin.module.deliver.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.deliver.R;
import com.qualelin.module.deliver.databinding.ModuleDeliverActivityInvoiceBinding;
import com.qualelin.module.deliver.model.req.ReqInvoice;
import com.qualelin.module.deliver.model.resp.RespInvoice;
import com.qualelin.module.deliver.service.DeliverServiceImpl;
import com.qualelin.module.deliver.view.adapter.DeliverInvoiceAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class DeliverInvoiceActivity extends BaseActivity<ModuleDeliverActivityInvoiceBinding> {

    public NBSTraceUnit _nbs_trace;

    private UserEntity.RecentPickRoom pickRoom = null;
    private UserEntity userEntity = null;
    /**
     * Stays empty if neither the stored user nor the intent supplies a room, and the request is
     * then sent with an empty code.
     */
    private String roomCode = "";

    private DeliverInvoiceAdapter mDeliverInvoiceAdapter;

    @Override
    protected ModuleDeliverActivityInvoiceBinding bindingView() {
        return ModuleDeliverActivityInvoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.DeliverLightTheme : R.style.DeliverDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The stored user and its recent room may both be absent, so each is null-checked before
        // use.
        userEntity = SharedPreUtils.get("User",UserEntity.class);
        if (userEntity!= null){
            pickRoom = userEntity.getRecentPickRoom();
            if (pickRoom!=null){
                roomCode = pickRoom.getRoomCode();
            }
        }
        // 以缴费页所选的房屋为准
        roomCode = getIntent().getStringExtra("roomCode") != null ? getIntent().getStringExtra("roomCode") : roomCode;

        getBindingView().layoutTitle.tvTitle.setText("电子发票");

        getBindingView().recyclerInvoice.setLayoutManager(new LinearLayoutManager(this));
        mDeliverInvoiceAdapter = new DeliverInvoiceAdapter();
        if (pickRoom != null) {
            mDeliverInvoiceAdapter.setRoomName(pickRoom.getRoomName());
        }
        // Same precedence as the room code: a room name from the intent overrides the stored one.
        if (getIntent().getStringExtra("roomName") != null) mDeliverInvoiceAdapter.setRoomName(getIntent().getStringExtra("roomName"));
        getBindingView().recyclerInvoice.setAdapter(mDeliverInvoiceAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        getInvoice();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // Needs the adapter created in initWidget; each item is cast to String, so the list data
        // must be URL strings.
        mDeliverInvoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            String roomPdfUrl = (String) adapter.getItem(position);
            openPdf(roomPdfUrl);
        });
    }

    private void getInvoice(){
        ReqInvoice reqInvoice = new ReqInvoice(roomCode);
        DeliverServiceImpl.getInvoice(this, reqInvoice, new BaseObserver<RespInvoice>(this) {
            @Override
            public void onSuccess(RespInvoice respInvoice) {

                // A null response leaves the list as it was.
                if (respInvoice!=null){

                    mDeliverInvoiceAdapter.setNewInstance(respInvoice.getInvoiceUrl());

                }
            }
        });
    }
    /**
     * Builds an ACTION_VIEW intent on the parsed URL; if no installed app can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    private void openPdf(String pdfFileName){

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(pdfFileName);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Created with the instance, so it exists before initListener attaches it; clicks on any view
     * other than ivBack do nothing.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId()==R.id.ivBack){
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the measured
        // span, which ends after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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

    /**
     * Start and stop are reported to the state monitor before the superclass handles them.
     */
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
