/*
 * Shows the details of one benefit, identified by the "configId" intent extra, and lets the user
 * claim it. initData loads the details into the views and a wrapping tag list. The submit button
 * runs pickBonus, which sends configId, roomCode and the stored identity type. Success and several
 * failure codes open EquityReceiveActivity for a result. When that screen returns, this activity
 * sets isPickSuccess and finishes, so finish reports result code 11 to its own caller. The
 * lifecycle overrides wrap the superclass calls in NBS instrumentation hooks.
 */
package com.qualelin.module.equity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.equity.R;
import com.qualelin.module.equity.databinding.ModuleEquityDetailsActivityBinding;
import com.qualelin.module.equity.model.req.ReqBonusDetails;
import com.qualelin.module.equity.model.req.ReqPickBonus;
import com.qualelin.module.equity.model.resp.RespBonusDetails;
import com.qualelin.module.equity.model.resp.RespPickBonus;
import com.qualelin.module.equity.service.EquityServiceImpl;
import com.qualelin.module.equity.view.adapter.EquityTopsAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 权益详情
 */
public class EquityDetailsActivity extends BaseActivity<ModuleEquityDetailsActivityBinding> {

    /**
     * Request code for EquityReceiveActivity. onActivityResult matches only on this code and
     * ignores the result code, so any return from that screen closes this one.
     */
    private static final int BACK_HOME = 10;

    public NBSTraceUnit _nbs_trace;
    /**
     * Set only in onActivityResult. finish reads it to decide whether to report result 11.
     */
    private boolean isPickSuccess;
    /**
     * Backing list shared with mEquityTopsAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same instance.
     */
    private List<String> mTops = new ArrayList<>();
    private EquityTopsAdapter mEquityTopsAdapter;

    @Override
    protected ModuleEquityDetailsActivityBinding bindingView() {
        return ModuleEquityDetailsActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.EquityLightTheme : R.style.EquityDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        getBindingView().layoutTitle.tvTitle.setText("权益详情");

        // The adapter starts out empty; tags show up only after the details request succeeds.
        mEquityTopsAdapter = new EquityTopsAdapter(mTops);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        //flexDirection 主要用来设置 竖直方向 还是从左到右的流式布局
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // The constructor already sets ROW and WRAP, and the setters around this line repeat them.
        // Start justification and centred items add to that, so tags flow left to right, wrap onto
        // new lines and sit vertically centred.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        getBindingView().recyclerTops.setLayoutManager(flexboxLayoutManager);
        getBindingView().recyclerTops.setAdapter(mEquityTopsAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
    }

    @Override
    public void finish() {
        // Without a completed claim round trip no result is set, so the caller receives Android's
        // default RESULT_CANCELED.
        if (isPickSuccess) {
            setResult(11);
        }
        super.finish();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without the configId extra no request is made and the views keep their layout defaults.
        // When the extra is present, 0 is only the fallback for a missing int value.
        if (intent.hasExtra("configId")) {
            ReqBonusDetails reqBonusDetails = new ReqBonusDetails(intent.getIntExtra("configId", 0));
            EquityServiceImpl.getBonusDetails(getActivity(), reqBonusDetails, new BaseObserver<RespBonusDetails>(this) {

                @Override
                public void onSuccess(RespBonusDetails data) {
                    Glide.with(getContext())
                            .load(data.getBannerUrl())
                            .into(getBindingView().imgView);

                    getBindingView().tvNameValue.setText(data.getTitle());
                    // An expiredType of 0 shows the fixed "long-term valid" text. Any other value
                    // shows expiredTime exactly as the server sent it.
                    getBindingView().tvTime.setText(data.getExpiredType() == 0 ? "长期有效" : data.getExpiredTime());
                    getBindingView().tvRules.setText(data.getUseRule());
                    getBindingView().tvDesc.setText(data.getUseDesc());

                    // Copies identityRules so that appending the per-household tag does not change
                    // the response's own list; a null rule list becomes an empty one.
                    List<String> Tops = data.getIdentityRules() != null ? new ArrayList<String>(data.getIdentityRules()) : new ArrayList<String>();
                    int limitPerRoom = data.getLimitPerRoom();
                    // For example, a limitPerRoom of 2 appends "每户可领2张" ("2 per household") as the
                    // last tag. A value of 0 or below adds nothing.
                    if (limitPerRoom > 0) {
                        Tops.add(String.format("每户可领%1$s张", String.valueOf(limitPerRoom)));
                    }
                    mTops.clear();
                    mTops.addAll(Tops);
                    mEquityTopsAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void pickBonus() {
        Intent intent = getIntent();
        if (intent.hasExtra("configId")) {

            // The identity comes from shared preferences. If none is stored, identityType is sent
            // as "0".
            UserMemberIdentityBean userMemberIdentityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);

            ReqPickBonus reqPickBonus = new ReqPickBonus();
            reqPickBonus.setConfigId(intent.getIntExtra("configId", 0));
            // If the roomCode extra is absent, getStringExtra returns null and that null is sent.
            reqPickBonus.setRoomCode(intent.getStringExtra("roomCode"));
            reqPickBonus.setIdentityType(userMemberIdentityBean != null ? userMemberIdentityBean.getIdentityType() : "0");


            EquityServiceImpl.pickBonus(getActivity(), reqPickBonus, new BaseObserver<RespPickBonus>(EquityDetailsActivity.this) {

                @Override
                public void onSuccess(RespPickBonus data) {
                    Intent intent = new Intent(getActivity(), EquityReceiveActivity.class);
                    // The claim response reaches EquityReceiveActivity under the "pickBonus"
                    // extra.
                    intent.putExtra("pickBonus", data);
                    startActivityForResult(intent, BACK_HOME);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Codes 8301, 8302 and 8304 through 8307 open the receive screen without the
                    // extra. Returning from it still sets isPickSuccess, just as on success. Code
                    // 8303 only shows the ineligible toast and stays on this screen. Any other
                    // code falls back to BaseObserver's handling.
                    switch (code) {
                        case 8301:
                        case 8302:
                        case 8304:
                        case 8305:
                        case 8306:
                        case 8307:
                            Intent intent = new Intent(getActivity(), EquityReceiveActivity.class);
                            startActivityForResult(intent, BACK_HOME);
                            break;
                        case 8303:
                            CustomToast.show(getContext(), R.drawable.layout_custom_toast_ic_failed, "对不起，您暂不符合领取条件哦\n可以尝试领取其他权益~");

                            break;
                        default:
                            super.onFailed(code, msg);
                            break;
                    }
                }
            });
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The enter and exit hooks bracket every click, including clicks on views with any
            // other id, which do nothing.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int i = v.getId();
            if (i == R.id.ivBack) {
                finish();

            } else if (i == R.id.tvSubmit) {
                pickBonus();

            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are not checked, so a cancelled return also counts as a
        // successful claim.
        if (requestCode == BACK_HOME) {
            isPickSuccess = true;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook runs after it, bracketing the base
        // class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // The same begin and end pattern as onCreate, applied around restart.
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
        // The state monitor is told about the start before super.onStart runs. The end hook
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The monitor records the stop before super.onStop runs, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
