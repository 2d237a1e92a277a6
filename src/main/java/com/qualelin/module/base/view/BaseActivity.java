/*
 * Base class for the app's view-binding activities. onCreate first sets up the window: transparent
 * bars, status bar icon style, theme and portrait lock. It then inflates the subclass binding,
 * registers the activity with ActivityUtils, prepares SharedPreUtils and runs ARouter injection.
 * Last, it calls the hooks getIntentData, initWidget, initListener and initData in that order.
 * finish removes the activity from the same ActivityUtils registry it joined in onCreate.
 * Subclasses supply bindingView and may override the theme, the fitsSystemWindows choice and any
 * hook.
 */
package com.qualelin.module.base.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.R;
import com.qualelin.sdk.theme.ThemeManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * BaseActivity：Activity基类
 */
public abstract class BaseActivity<V extends ViewBinding> extends RxAppCompatActivity {

    /**
     * Set once in onCreate from bindingView and null before that, so getBindingView returns null
     * if called before onCreate reaches the binding step.
     */
    private V mViewBinding;

    @NonNull
    protected final RxAppCompatActivity getActivity() {
        return this;
    }

    @NonNull
    protected final Context getContext() {
        return this;
    }

    /**
     * Fills ARouter-injected fields from the launching intent; onCreate calls it before
     * getIntentData and initWidget, so those hooks already see the injected values.
     */
    protected void injectARouter() {
        ARouter.getInstance().inject(this);
    }

    /**
     * 生成ViewBinding实例
     *
     * @return 具体的ViewBinding实例
     */
    protected abstract V bindingView();

    protected V getBindingView(){return mViewBinding;}

    //设置是否使用原生的设置fitsSystemWindows属性
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明导航栏和通知栏
        setTransparentBar();
        // 状态栏文字颜色与背景色做适配
        setStatusBarTextColor(getStatusBarTextColor());
        // 设置主题
        setTheme(getMyTheme());
        //不可左右横屏
        setLandscapeDisable();
        // The theme is applied above before bindingView inflates, so the layout is created with
        // the chosen style; bindingView must not return null because getRoot is called right
        // after.
        mViewBinding = bindingView();
        setContentView(mViewBinding.getRoot());
        // With the bars made transparent, true keeps content padded out from under the system
        // bars, while a subclass returning false lets its layout draw behind them.
        mViewBinding.getRoot().setFitsSystemWindows(getFitsSystemWindows());
        // 将Activity加入管理器
        ActivityUtils.getInstance().addActivity(this);
        // 初始化SharePre
        initSharePre();
        // 注入接口
        injectARouter();
        // 获取Intent传参
        getIntentData();
        // These hooks run after registration and injection, in this fixed order; each is empty
        // here, so subclasses override only the ones they need.
        initWidget();
        initListener();
        initData();
    }

    private void initSharePre() {
        SharedPreUtils.create(getApplication());
    }

    /**
     * 设置透明导航栏和通知栏
     */
    private void setTransparentBar() {
        // Only on API 22 and above (the check is strictly greater than 21): layout extends behind
        // the status and navigation bars and both are made transparent; older devices keep their
        // default bars.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 实现状态栏文字颜色和背景色的动态适配
     */
    protected final void setStatusBarTextColor(boolean isDark) {
        // Below API 23 the light-status-bar flag cannot be set, so the flags from
        // setTransparentBar stay. Each branch replaces the whole flag set: true keeps
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE, while false sets LIGHT_STATUS_BAR for dark icons
        // and drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = getWindow().getDecorView();
        if (isDark) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void setLandscapeDisable() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 获取Theme
     * 主要是要对StatusBar和Activity的整体样式做区分
     */
    protected int getMyTheme() {
        // Picks LightTheme when isLightTheme returns true, otherwise DarkTheme.
        return isLightTheme() ? R.style.LightTheme : R.style.DarkTheme;
    }

    protected boolean getStatusBarTextColor() {
        // Opposite of isLightTheme: a light theme gives false, which selects the LIGHT_STATUS_BAR
        // branch in setStatusBarTextColor.
        return !isLightTheme();
    }

    /**
     * 传递 SDK当前主题
     */
    protected final boolean isLightTheme() {
        // Returns the inverse of ThemeManager.isLight; getMyTheme, getStatusBarTextColor and
        // subclass theme choices all go through this value, so changing it flips all of them
        // together.
        return !ThemeManager.isLight(getApplication());
    }

    /**
     * 获得Intent传递的数据
     */
    protected void getIntentData() {}

    /**
     * 初始化View控件
     */
    protected void initWidget() {}

    /**
     * 事件监听，如果需要多次设置监听， 在内部逐条配置
     */
    protected void initListener() {}

    /**
     * 初始化数据
     */
    protected void initData() {}

    @Override
    public void finish() {
        // 将Activity移除Stack
        ActivityUtils.getInstance().removeActivity(this);
        // The activity is dropped from the ActivityUtils registry before the framework finishes
        // it.
        super.finish();
    }

    protected void showMessage(String message){
        // Short toast using this activity as its context.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
