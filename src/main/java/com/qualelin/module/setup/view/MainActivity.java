/*
 * Drives the settings screen. bindingView gives the base activity its layout binding, which the
 * initWidget, initListener and initData hooks use to set the title, wire one shared click listener
 * and load the notice state, app version and cache size. Clicks are routed by view id to one of
 * these actions: closing the screen, opening the account-removal screen, showing a confirmation
 * dialog that leads to logout, clearing the cache, or taking an ARouter route to a web view with a
 * title and page address. Logout resets shared flags, signs out of the Youzan SDK, removes the
 * JPush alias and the stored user, then routes to the SMS login screen. Lifecycle overrides wrap
 * the base calls with tracing instrumentation.
 */
package com.qualelin.module.setup.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.setup.R;
import com.qualelin.module.setup.databinding.ModuleSetupActivityMainBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.youzan.androidsdk.YouzanSDK;

@Route(path = "/setup/view/MainActivity")
public class MainActivity extends BaseActivity<ModuleSetupActivityMainBinding> {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected ModuleSetupActivityMainBinding bindingView() {
        return ModuleSetupActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_setup_title);
    }

    @Override
    protected int getMyTheme() {
        // Both setup screens pick from the same light and dark style pair, based on isLightTheme.
        return isLightTheme() ? R.style.SetUpLightTheme : R.style.SetUpDarkTheme;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One listener serves every clickable view, so any newly registered view also needs a
        // branch in onClick.
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvVersionKey.setOnClickListener(mOnClickListener);
        getBindingView().tvCacheKey.setOnClickListener(mOnClickListener);
        getBindingView().tvPrivacyPolicy.setOnClickListener(mOnClickListener);
        getBindingView().tvUserAgreement.setOnClickListener(mOnClickListener);
        getBindingView().tvOauthServiceAgreement.setOnClickListener(mOnClickListener);
        getBindingView().tvUnsubscribe.setOnClickListener(mOnClickListener);
        getBindingView().tvLogout.setOnClickListener(mOnClickListener);
        getBindingView().tvCacheValue.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The enter and exit calls bracket the whole dispatch, so each branch, including
            // finish, is recorded inside one click event.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int id = view.getId();
            if (id == R.id.ivBack){
                finish();
            }else if (id == R.id.tvVersionKey || id == R.id.tvCacheKey){
                // no action for these labels
            }else if (id == R.id.tvUnsubscribe){
                // 账户注销
                startActivity(new Intent(getContext(), UnsubscribeActivity.class));
            }else if (id == R.id.tvLogout){
                // 退出登录
                showLoginOutCheck();
            }else if (id == R.id.tvCacheValue){
                clearCache();
            }else{
                // Only the three document links reach this branch, since they are the only other
                // views given this listener. title and url start empty and are overwritten by the
                // branch matching the id.
                String title = "";
                String url = "";
                if (id == R.id.tvPrivacyPolicy){
                    title = getString(R.string.module_setup_privacy_policy);
                    url = "http://h5.example/privacy.html";
                }else if (id == R.id.tvUserAgreement){
                    title = getString(R.string.module_setup_user_agreement);
                    url = "http://h5.example/agreement.html";
                }else if (id == R.id.tvOauthServiceAgreement){
                    title = getString(R.string.module_setup_disclaimer);
                    url = "http://h5.example/disclaimer.html";
                }
                // The web view route receives the title and page address as string extras named
                // title and url.
                ARouter.getInstance().build("/view/BaseWebViewActivity")
                        .withString("title", title)
                        .withString("url", url)
                        .navigation();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * The dialog is final so the button callbacks can dismiss it. The negative button only closes
     * the dialog, and only the positive button goes on to loginOut, after dismissing.
     */
    private void showLoginOutCheck(){
        final DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("退出登录");
        dialog.setContent("您确认要退出登录吗？");
        dialog.setNegative("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setPositive("去意已决", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                loginOut();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    private void loginOut(){
        //退出登录
        PublicUtils.gHomeIsRegisterSource = false;
        // These static fields live outside the activity, so resetting them here affects any screen
        // that reads them after logout.
        PublicUtils.gHomeIsShowDialog = false;
        HomeRouteUtil.isShowHuiJia = true;
        YouzanSDK.userLogout(getContext());
        // The stored user is read before it is removed below, because the alias is deleted only
        // when a user was saved. With no stored user, the alias call is skipped.
        UserEntity userEntity = (UserEntity) SharedPreUtils.get("User", UserEntity.class);
        if (userEntity != null) {
            JPushInterface.deleteAlias(MainActivity.this, 1);
        }
        SharedPreUtils.remove("User");
        // The saved user is removed before routing, so the login screen opens with no stored user.
        ARouter.getInstance().build("/login/view/SMSActivity")
                .navigation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
    }

    @Override
    protected void initData() {
        super.initData();
        // Each loader writes into its own TextView from the binding, so initData must run after
        // the binding exists.
        getNoticeState();
        getVersion();
        getCache();
    }

    private void getNoticeState(){
        // The notice label is always set to the same string resource, and no setting is queried.
        String notice = getString(R.string.module_setup_notice_open);
        getBindingView().tvNoticeState.setText(notice);
    }

    private void getVersion(){
        try {
            PackageManager pm = this.getPackageManager();
            // Flags 0 requests only basic package info, which includes versionName. If the lookup
            // throws, the version label keeps its layout text.
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            String version = pi.versionName;
            getBindingView().tvVersionValue.setText(TextUtils.concat("", version));
        } catch (Exception ignored) {

        }
    }

    private void getCache(){
        // The size string comes back already formatted from CleanDataUtils and is shown as is.
        String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
        getBindingView().tvCacheValue.setText(totalCacheSize);
    }

    private void clearCache(){
        // 清理缓存
        CleanDataUtils.clearAllCache(getContext());
        // The size is read again after clearing, so the label shows what remains rather than a
        // fixed zero.
        String clionotice = CleanDataUtils.getTotalCacheSize(getContext());
        getBindingView().tvCacheValue.setText(clionotice);
        CustomToast.show(getContext(), "清理完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the trace,
        // and the end marker comes after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end markers surround each super call, so the recorded time covers the base
        // class's work.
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
        // The stopped notice is sent before super.onStop, mirroring onStart, where the started
        // notice comes before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
