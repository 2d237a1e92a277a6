/*
 * Shows a modal loading indicator: a dialog whose image view plays a frame animation from show()
 * until dismiss(), with cancelling turned off while it is shown.
 */
package com.qualelin.neighborhoodlife.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;

public class NlLoadingDialog extends Dialog {
    private ImageView loading;
    private AnimationDrawable animationDrawable;

    public NlLoadingDialog(Context context) {
        super(context);
    }

    public NlLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nl_dialog_loading);
        initView();
    }

    private void initView() {
        loading = (ImageView) findViewById(R.id.nl_iv_loading);
        // The drawable id is resolved through NlThemeManager for the current theme, and the result
        // must be an AnimationDrawable or the cast below fails.
        loading.setBackgroundResource(NlThemeManager.getCurrentThemeRes(getContext(),
                R.drawable.nl_anim_loading));
        animationDrawable = (AnimationDrawable) loading.getBackground();


    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so animationDrawable is assigned before
        // start() is called.
        super.show();
        setCancelable(false);
        animationDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers dismiss() being called before any show, when onCreate has not yet
        // run.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
