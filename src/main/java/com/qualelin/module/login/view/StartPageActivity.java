/*
 * Splash screen that counts down three seconds and then moves on; tapping the skip label cancels
 * the countdown and moves on at once. goNext reads the user saved under "User" by SMSActivity
 * after login and treats a non-empty token as logged in. It then opens either the main screen or
 * the SMS login page and finishes itself.
 */
package com.qualelin.module.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.login.R;
import com.qualelin.module.login.databinding.ModuleLoginActivityStartPageBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 启动页: 倒计时结束(或点击跳过)后, 已登录进入首页, 否则进入短信登录
 */
public final class StartPageActivity extends BaseActivity<ModuleLoginActivityStartPageBinding> {

    public NBSTraceUnit _nbs_trace;
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.LoginLightTheme : R.style.LoginDarkTheme;
    }

    @Override
    protected ModuleLoginActivityStartPageBinding bindingView() {
        return ModuleLoginActivityStartPageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancelling first keeps onFinish from calling goNext a second time.
                // mCountDownTimer is created in initData, so a tap depends on initData having run.
                mCountDownTimer.cancel();
                goNext();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before the division rounds up, so 2400 ms left shows 3 and 400 ms
                // shows 1 rather than 0.
                getBindingView().tvTime.setText(getString(R.string.module_login_skip, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                goNext();
            }
        }.start();
    }

    private void goNext() {
        UserEntity user = SharedPreUtils.get("User", UserEntity.class);
        // A stored user with a null or empty token counts as logged out.
        boolean isLogin = user != null && !TextUtils.isEmpty(user.getToken());
        ARouter.getInstance().build(isLogin ? "/main/view/MainActivity" : "/login/view/SMSActivity").navigation();
        // Finishing removes the splash, so pressing back from the next screen does not return to
        // it.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending tick or finish callback so goNext cannot run after destruction; the
        // field is the one set in initData.
        mCountDownTimer.cancel();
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
