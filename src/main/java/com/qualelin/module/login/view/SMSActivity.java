/*
 * Phone-and-code login screen. The user enters a number, requests an SMS code, ticks the agreement
 * box and logs in. One click listener dispatches to getVerifyCode or login; each validates the
 * input, then calls LoginServiceImpl with this activity so the request follows its lifecycle. A
 * successful code request starts a 60-second countdown that keeps the button disabled. A
 * successful login stores the user under "User" and opens the main screen. The lifecycle overrides
 * wrap the base calls with NBS instrumentation hooks.
 */
package com.qualelin.module.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.login.R;
import com.qualelin.module.login.bean.ReqParams;
import com.qualelin.module.login.bean.request.GetVerifyCodeParams;
import com.qualelin.module.login.databinding.ModuleLoginActivityLoginSmsBinding;
import com.qualelin.module.login.service.LoginServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 短信验证码登录页
 */
@Route(path = "/login/view/SMSActivity")
public final class SMSActivity extends BaseActivity<ModuleLoginActivityLoginSmsBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Starts false for each new instance, so login is refused until the user taps the checkbox.
     */
    private boolean mAgreementChecked;
    /**
     * Assigned only after a code is sent and null until then, which is why onDestroy checks it.
     */
    private CountDownTimer mCountDownTimer;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int viewId = v.getId();
            if (viewId == R.id.tvGetCode) {
                getVerifyCode();
            } else if (viewId == R.id.tvLogin) {
                login();
            } else if (viewId == R.id.tvToOauth) {
                startActivity(new Intent(getContext(), OauthActivity.class));
            } else if (viewId == R.id.ivAgreementCheck) {
                // The agreement state lives only in this field, and the icon is swapped to match
                // it.
                mAgreementChecked = !mAgreementChecked;
                getBindingView().ivAgreementCheck.setImageResource(
                        mAgreementChecked ? R.drawable.module_login_ic_checked :
                                R.drawable.module_login_ic_uncheck_dark
                );
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.LoginLightTheme : R.style.LoginDarkTheme;
    }

    @Override
    protected ModuleLoginActivityLoginSmsBinding bindingView() {
        return ModuleLoginActivityLoginSmsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        super.initListener();

        getBindingView().tvGetCode.setOnClickListener(mOnClickListener);
        getBindingView().tvLogin.setOnClickListener(mOnClickListener);
        getBindingView().tvToOauth.setOnClickListener(mOnClickListener);
        getBindingView().ivAgreementCheck.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // A number passed under the "mobile" extra pre-fills the phone field.
        String mobile = getIntent().getStringExtra("mobile");
        if (mobile != null) {
            getBindingView().etTel.setText(mobile);
        }
    }

    /**
     * 获取验证码, 成功后倒计时60秒
     */
    private void getVerifyCode() {
        String mobile = getBindingView().etTel.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), R.string.module_login_input_tel, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes; only onFailed or
        // the timer's onFinish enables it again.
        getBindingView().tvGetCode.setEnabled(false);
        LoginServiceImpl.getVerifyCode(getActivity(), new GetVerifyCodeParams(mobile), new BaseObserver<String>(getContext()) {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(getContext(), R.string.module_login_code_sent, Toast.LENGTH_SHORT).show();
                // The button stays disabled for the full 60 seconds with one tick per second. The
                // timer is kept in a field so onDestroy can cancel it.
                mCountDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left, e.g. 59400 ms left shows 59.
                        getBindingView().tvGetCode.setText(getString(R.string.module_login_code_countdown, millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        getBindingView().tvGetCode.setEnabled(true);
                        getBindingView().tvGetCode.setText(R.string.module_login_get_code);
                    }
                }.start();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // The base failure handling runs first, then the button is re-enabled so the user
                // can retry right away.
                getBindingView().tvGetCode.setEnabled(true);
            }
        });
    }

    /**
     * 验证码登录, 成功后保存用户并进入首页
     */
    private void login() {
        String mobile = getBindingView().etTel.getText().toString().trim();
        String code = getBindingView().etCode.getText().toString().trim();
        // Both fields are trimmed, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), R.string.module_login_input_tel_code, Toast.LENGTH_SHORT).show();
            return;
        }
        // Agreement is checked after the fields, so empty input gets its own message first.
        if (!mAgreementChecked) {
            Toast.makeText(getContext(), R.string.module_login_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        LoginServiceImpl.loginByVerifyCode(getActivity(), new ReqParams(mobile, code), new BaseObserver<UserEntity>(getContext(), true) {
            @Override
            public void onSuccess(UserEntity user) {
                // StartPageActivity later reads this "User" entry to decide whether the user is
                // logged in.
                SharedPreUtils.put("User", user);
                ARouter.getInstance().build("/main/view/MainActivity").navigation();
                // Finishing removes the login screen, so pressing back from the main screen does
                // not return here.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole creation is measured, and the end hook
        // runs after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending tick from updating the button after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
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
