/*
 * Shows one edit field that either renames the user or changes their email, chosen by the
 * fromWhere extra of the launching intent. initWidget reads that extra and any current value, then
 * sets the title, hint and input type. The Done button in the title bar sends the matching update
 * through UserInfoServiceImpl. When that request succeeds, the screen shows a notice, returns
 * RESULT_OK with fromWhere and the entered text, and closes; Cancel closes it without setting a
 * result. The lifecycle overrides wrap each super call with NBS tracing hooks.
 */
package com.qualelin.module.owner.infomation.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.owner.infomation.R;
import com.qualelin.module.owner.infomation.databinding.ModuleOwnerInformationActivityChangeNameOrEmailBinding;
import com.qualelin.module.owner.infomation.model.request.UpEmailParams;
import com.qualelin.module.owner.infomation.model.request.UpUsernameParams;
import com.qualelin.module.owner.infomation.service.UserInfoServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 修改用户名和修改邮箱
 *
 * @FileName: com.qualelin.module.owner.infomation.view
 */

public class ChangeNameOrEmailActivity extends BaseActivity<ModuleOwnerInformationActivityChangeNameOrEmailBinding> {

    /**
     * Trace handle declared for the NBS instrumentation; nothing in this class reads or assigns
     * it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Selects the mode: 0 edits the name and 1 the email; any other value leaves the title empty
     * and makes Done do nothing.
     */
    public int fromWhere = 0;  // 0:修改用户名 1:修改邮箱
    /**
     * Current value passed in by the caller to prefill the field; it becomes null if the intent
     * lacks the extra.
     */
    public String data = "";

    @Override
    protected ModuleOwnerInformationActivityChangeNameOrEmailBinding bindingView() {
        return ModuleOwnerInformationActivityChangeNameOrEmailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.OwnerLightTheme : R.style.OwnerDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if (getIntent() != null){
            // Falls back to name mode when the extra is missing.
            fromWhere = getIntent().getIntExtra("fromWhere",0);
            data = getIntent().getStringExtra("data");
            // TextUtils.isEmpty also treats null as empty, so a missing data extra leaves the
            // field blank.
            if (!TextUtils.isEmpty(data)) {
                getBindingView().etContent.setText(data);
            }
        }

        String title = "";
        if (fromWhere == 0) {
            title = "设置姓名";
            getBindingView().etContent.setHint("请输入姓名");
            getBindingView().etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (fromWhere == 1) {
            title = "设置邮箱";
            getBindingView().etContent.setHint("请输入邮箱");
            getBindingView().etContent.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        getBindingView().layoutTitle.tvTitle.setText(title);
        getBindingView().layoutTitle.tvMore.setText("完成");
        getBindingView().layoutTitle.tvBack.setText("取消");
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.tvBack.setOnClickListener(v -> finish());
        // Done picks the request from the value fromWhere has at click time.
        getBindingView().layoutTitle.tvMore.setOnClickListener(v -> {
            if (fromWhere == 0) {
                commitName();
            } else if (fromWhere == 1) {
                commitEmail();
            }
        });
        getBindingView().ivClear.setOnClickListener(v -> getBindingView().etContent.setText(""));
    }


    private void commitEmail() {

        String emailValue = getBindingView().etContent.getText().toString();

        // The address is checked on the device before any request; an invalid one only shows a
        // message and sends nothing.
        if (!TelUtils.isEmail(emailValue)) {
            showMessage("请输入正确的邮箱");
            return;
        }

        UpEmailParams upEmailParams = new UpEmailParams(emailValue);

        UserInfoServiceImpl.updateEmail(getActivity(), upEmailParams, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {
                showMessage("修改成功");
                // The result carries the text that was sent, not the string the server returned,
                // plus fromWhere so the caller can tell which field changed.
                setResult(RESULT_OK,new Intent().putExtra("fromWhere",fromWhere).putExtra("data",emailValue));
                finish();
            }
        });

    }


    private void commitName() {

        String topicName = getBindingView().etContent.getText().toString();
        // Only an empty name is rejected; text made of spaces passes this check.
        if (TextUtils.isEmpty(topicName)) {
            showMessage("请输入姓名");
            return;
        }

        UpUsernameParams upUsernameParams = new UpUsernameParams(topicName);

        UserInfoServiceImpl.updateUserName(getActivity(), upUsernameParams,new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {
                showMessage("修改成功");
                // Same result shape as the email path, with the new name in data.
                setResult(RESULT_OK,new Intent().putExtra("fromWhere",fromWhere).putExtra("data",topicName));
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span, and the end hook runs after it.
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

    @Override
    protected void onStart() {
        // Start is reported to the state monitor before the superclass runs, and onStop reports
        // the stop in the same order.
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
