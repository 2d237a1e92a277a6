// Stand-in for the Taobao update SDK's class (no registry serves the SDK): the app context and the confirm dialogs
// (a plain AlertDialog on the main thread with the UserAction's texts; processors wait on it from their own thread).
package com.taobao.update.common.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualelin.module.base.app.BaseApplication;
import com.taobao.update.adapter.UserAction;
import com.taobao.update.apk.UpdateUiConfig;
import com.taobao.update.common.dialog.CustomUpdateInfo;

public class UpdateRuntime {
    /** 下载完成后不询问, 直接安装 */
    public static boolean forceInstallAfaterDownload;

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static void doUIAlertForConfirm(String msg, UserAction action) {
        showConfirm(msg, action);
    }

    public static void doCustomUIAlertForConfirm(CustomUpdateInfo info, UserAction action, UpdateUiConfig config) {
        showConfirm(info.msg + "\n版本: " + info.version + "\n大小: " + info.size, action);
    }

    private static void showConfirm(final String msg, final UserAction action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setTitle(action.getTitleText())
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton(action.getConfirmText(), (dialog, which) -> action.onConfirm())
                        .setNegativeButton(action.getCancelText(), (dialog, which) -> action.onCancel())
                        .show();
            }
        });
    }
}
