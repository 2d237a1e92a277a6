/*
 * Shows a non-cancelable dialog with a themed frame animation: onCreate loads the animation as the
 * image background, show starts it and dismiss stops it if it is running.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.utils.PdThemeManager;

/**
 * 加载中弹窗
 */
public class PdLoadingDialog extends Dialog {

    private ImageView loading;
    private AnimationDrawable animationDrawable;

    public PdLoadingDialog(Context context) {
        super(context);
    }

    public PdLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pd_dialog_loading);
        initView();
    }

    private void initView() {
        loading = (ImageView) findViewById(R.id.iv_loading);
        // The animation resource is resolved through PdThemeManager, so the current theme picks
        // the variant; the cast below requires that resource to be an animation drawable.
        loading.setBackgroundResource(PdThemeManager.getCurrentThemeRes(getContext(),R.drawable.pd_anim_loading));
        animationDrawable = (AnimationDrawable) loading.getBackground();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so animationDrawable is set before start()
        // is called here.
        super.show();
        setCancelable(false);
        // 执行动画
        animationDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers dismiss() being called before the dialog was ever shown, when
        // onCreate has not yet run.
        if (null != animationDrawable && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
