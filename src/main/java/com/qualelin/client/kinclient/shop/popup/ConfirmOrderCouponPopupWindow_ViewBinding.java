/*
 * Connects the popup's confirm view to its handler. The constructor finds the view with id
 * tv_confirm inside the given source and sends debounced clicks to target.toConfirm(). unbind
 * removes that listener and drops both references.
 */
package com.qualelin.client.kinclient.shop.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class ConfirmOrderCouponPopupWindow_ViewBinding implements Unbinder {
    private ConfirmOrderCouponPopupWindow target;

    private View tvConfirm;

    @UiThread
    public ConfirmOrderCouponPopupWindow_ViewBinding(final ConfirmOrderCouponPopupWindow target, View source) {
        this.target = target;

        // ButterKnife fails here if the layout has no such id, and the description names the
        // method in that error.
        tvConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'toConfirm'");
        tvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderCouponPopupWindow target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
