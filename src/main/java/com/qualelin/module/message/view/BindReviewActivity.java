/*
 * Screen where a user reviews someone's request to bind to a room, then approves or rejects it.
 * initData loads the application, either from the server by sourceId or from a serialized "data"
 * extra, into bindApplyInfoData. setInfoData then draws it. The two bottom buttons send the
 * decision with that same object's id. After a successful reply the screen opens a result page and
 * closes itself. The lifecycle overrides wrap each super call with tracing marks.
 */
package com.qualelin.module.message.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.common.entity.IdentityEntity;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.message.databinding.ModuleMessageActivityBindReviewBinding;
import com.qualelin.module.message.model.BindApplyInfoData;
import com.qualelin.module.message.model.BindApplyReqParams;
import com.qualelin.module.message.model.DealBindApplyReqParams;
import com.qualelin.module.message.service.MessageServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 绑定审核信息界面
 */
@Route(path = "/message/view/BindReviewActivity")
public class BindReviewActivity extends BaseActivity<ModuleMessageActivityBindReviewBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * Filled from the intent extras by the ARouter injector. When it is non-empty the application
     * is fetched from the server, and the "data" extra is ignored.
     */
    @Autowired
    public String sourceId;

    /**
     * Stays null until loaded. Every method that reads it checks for null first, because a button
     * can be pressed before the fetch returns.
     */
    private BindApplyInfoData bindApplyInfoData;

    @Override
    protected ModuleMessageActivityBindReviewBinding bindingView() {
        return ModuleMessageActivityBindReviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("绑定审核");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Going back leaves the application undecided.
        getBindingView().layoutTitle.ivBack.setOnClickListener(v -> finish());

        //拒绝审核
        getBindingView().tvBottom1.setOnClickListener(v -> dealBindApply(2));
        //通过审核
        getBindingView().tvBottom2.setOnClickListener(v -> dealBindApply(1));
    }

    /**
     * 处理绑定审核
     *
     * @param status 1 通过 2 拒绝
     */
    private void dealBindApply(int status) {
        // Without loaded data the request goes out with an empty id string. status comes only from
        // the buttons: 2 from tvBottom1, 1 from tvBottom2.
        MessageServiceImpl.dealBindApply(getActivity(), new DealBindApplyReqParams(
                bindApplyInfoData == null ? "" : String.valueOf(bindApplyInfoData.getApplyId()), status),
                new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(String data) {
                        // The result page gets type 2 for an approval and type 3 for a rejection.
                        // Its name is the identity label joined straight onto the applicant name
                        // with no separator, or an empty string when no data was loaded.
                        if (status == 1) {
                            //同意审核
                            ARouter.getInstance().build("/myroom/view/CommitResultActivity")
                                    .withInt("type", 2)
                                    .withString("name", bindApplyInfoData == null ? ""
                                            : new IdentityEntity(bindApplyInfoData.getIdentityType())
                                            .getPickerViewText() + bindApplyInfoData.getApplyName())
                                    .navigation();
                        } else if (status == 2) {
                            //拒绝审核
                            ARouter.getInstance().build("/myroom/view/CommitResultActivity")
                                    .withInt("type", 3)
                                    .withString("name", bindApplyInfoData == null ? ""
                                            : new IdentityEntity(bindApplyInfoData.getIdentityType())
                                            .getPickerViewText() + bindApplyInfoData.getApplyName())
                                    .navigation();
                        }
                        // Runs on every successful reply, so the review screen closes whether or
                        // not a result page was opened.
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // The server fetch is asynchronous, so on this branch the views stay empty until onSuccess
        // calls setInfoData.
        if (!TextUtils.isEmpty(sourceId)) {
            getBindApplyInfoByApplyId(sourceId);
        } else {
            if (getIntent() != null) {
                // If the extra is absent the cast yields null, and setInfoData then leaves every
                // view unchanged.
                bindApplyInfoData = (BindApplyInfoData) getIntent().getSerializableExtra("data");
            }
            setInfoData();
        }
    }


    /**
     * 获取该申请人的申请信息
     */
    private void getBindApplyInfoByApplyId(String applyId) {
        MessageServiceImpl.getBindApplyInfoByApplyId(getActivity(), new BindApplyReqParams(applyId),
                new BaseObserver<BindApplyInfoData>(getActivity()) {
                    @Override
                    public void onSuccess(BindApplyInfoData data) {
                        // A null reply keeps the earlier data and the views as they were.
                        if (data != null) {
                            bindApplyInfoData = data;
                            setInfoData();
                        }
                    }
                });
    }

    /**
     * 设置申请信息
     */
    private void setInfoData() {
        if (bindApplyInfoData != null) {
            getBindingView().tvText0.setText(new IdentityEntity(bindApplyInfoData.getIdentityType())
                    .getTitleRes());
            getBindingView().tvTitle.setText(bindApplyInfoData.getProjectName());
            getBindingView().tvSubTitle.setText(bindApplyInfoData.getRoomName());
            getBindingView().tvText1.setText(bindApplyInfoData.getApplyName());
            getBindingView().tvText2.setText(bindApplyInfoData.getCertificateNum());
            // With no photo address, the text in tvText3 is shown in place of the image. Otherwise
            // the bitmap is center-cropped first and then given corners of radius 12, so the
            // rounding applies to the cropped shape.
            if (TextUtils.isEmpty(bindApplyInfoData.getFellowPhoto())) {
                getBindingView().tvText3.setVisibility(View.VISIBLE);
                getBindingView().ivImage.setVisibility(View.GONE);
            } else {
                getBindingView().tvText3.setVisibility(View.GONE);
                getBindingView().ivImage.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(12)))
                        .load(bindApplyInfoData.getFellowPhoto())
                        .into(getBindingView().ivImage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the timed span
        // covers the whole base-class creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only calls the base class, so key handling is unchanged.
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
        // The stop is reported to the state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
