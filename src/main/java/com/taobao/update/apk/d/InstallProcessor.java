/*
 * Final install step: it saves update history and starts the system package installer on
 * task.filePath. Unless UpdateRuntime.forceInstallAfaterDownload is set, execute shows a confirm
 * dialog (default or custom) and blocks on a one-count latch until a listener counts it down.
 * Confirming installs; cancelling a non-forced update records errorCode -51. Cancelling a forced
 * update opens a second dialog, and that dialog's choice releases the latch instead.
 */
package com.taobao.update.apk.d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.taobao.update.adapter.UserAction;
import com.taobao.update.apk.UpdateTask;
import com.taobao.update.apk.UpdateUiConfig;
import com.taobao.update.apk.c.UpdateHistory;
import com.taobao.update.common.dialog.CustomUpdateInfo;
import com.taobao.update.common.framework.Processor;
import com.taobao.update.common.framework.UpdateRuntime;
import com.taobao.update.common.utils.UpdateUtils;
import com.taobao.update.main.R;
import com.taobao.update.provider.UpdateProvider;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class InstallProcessor implements Processor<UpdateTask> {
    /**
     * Holds the task, latch and processor that the second-level ForceInstallDialogListener reaches
     * through it.
     */
    class InstallDialogListener implements UserAction {
        final UpdateTask task;
        final CountDownLatch latch;
        final InstallProcessor installProcessor;

        InstallDialogListener(InstallProcessor  installProcessor1,UpdateTask task, CountDownLatch latch) {
            this.installProcessor = installProcessor1;
            this.task = task;
            this.latch = latch;
        }

        @Override
        public void onConfirm() {
            this.installProcessor.installApk(this.task);
            this.latch.countDown();
        }

        @Override
        public void onCancel() {
            // A forced update cannot be dismissed in one step; the user is asked again.
            if (this.task.isForceUpdate()) {
                ForceInstallDialogListener forceInstallDialogListener = new ForceInstallDialogListener(this);
                // Without a forceUpdateUiConfig the default alert is used; otherwise the custom
                // alert also gets the version, formatted size and force flag.
                if (UpdateUiConfig.forceUpdateUiConfig == null) {
                    UpdateRuntime.doUIAlertForConfirm(UpdateUtils.getString(R.string.confirm_forceupdate_install), forceInstallDialogListener);
                } else {
                    UpdateRuntime.doCustomUIAlertForConfirm(new CustomUpdateInfo(UpdateUtils.getString(R.string.confirm_forceupdate_install), this.task.updateData.version, SizeFormatter.format(this.task.updateData.size), this.task.isForceUpdate()), forceInstallDialogListener, UpdateUiConfig.forceUpdateUiConfig);
                }
                // Returns without counting down, so execute keeps waiting until the second dialog
                // answers.
                return;
            }
            this.task.success = false;
            this.task.errorCode = -51;
            this.latch.countDown();
        }

        @Override
        public String getCancelText() {
            return "取消";
        }

        @Override
        public String getConfirmText() {
            return "立即安装";
        }

        @Override
        public String getTitleText() {
            return "安装";
        }
    }

    /**
     * Second dialog for forced updates. Confirm installs, cancel marks the task failed with -51,
     * and either way the first listener's latch is released exactly once.
     */
    class ForceInstallDialogListener implements UserAction{
        final InstallDialogListener installListener;

        ForceInstallDialogListener(InstallDialogListener installDialogListener1) {
            this.installListener = installDialogListener1;
        }

        @Override
        public void onConfirm() {
            this.installListener.installProcessor.installApk(this.installListener.task);
            this.installListener.latch.countDown();
        }

        @Override
        public void onCancel() {
            this.installListener.task.errorCode = -51;
            this.installListener.installProcessor.markCancelled(this.installListener.task);
            this.installListener.latch.countDown();
        }

        @Override
        public String getCancelText() {
            return "退出";
        }

        @Override
        public String getConfirmText() {
            return "立即安装";
        }

        @Override
        public String getTitleText() {
            return "提醒";
        }
    }

    /**
     * History is written before the installer starts, so it is stored even if startActivity fails;
     * the retry counter is cleared at the same point.
     */
    final void installApk(UpdateTask task) {
        UpdateHistory.HistoryRecord rc = new UpdateHistory.HistoryRecord();
        rc.versionName = UpdateUtils.getVersionName(task.context);
        rc.version = task.updateData.version;
        rc.path = task.filePath;
        UpdateHistory.saveRecord(task.context,rc);
        UpdateHistory.saveFileMd5(task.context, task.updateData.md5);
        UpdateHistory.saveBatchBid(task.context, com.taobao.update.datasource.UpdateUtils.getLastBatchBid());
        UpdateHistory.clearRetryNum(task.context);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24){
            Uri uri = UpdateProvider.getUriForFile(task.context, new File(task.filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            List<ResolveInfo> resInfoList=task.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                task.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }else{
            intent.setDataAndType(Uri.fromFile(new File(task.filePath)), "application/vnd.android.package-archive");
        }
        // A failure to launch the installer is only printed; success and errorCode are not
        // changed.
        try {
            task.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void markCancelled(UpdateTask task) {
        task.success = false;
        task.errorCode = -51;
    }

    @Override
    public void execute(UpdateTask task) {
        // Installs straight away with no dialog and without touching success or errorCode.
        if (UpdateRuntime.forceInstallAfaterDownload) {
            installApk(task);
            return;
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        InstallDialogListener installDialogListener = new InstallDialogListener(this, task, countDownLatch);

        if (UpdateUiConfig.installUiConfig == null) {
            // The message depends on task.downloaded: one text for a download that just finished,
            // another otherwise.
            UpdateRuntime.doUIAlertForConfirm(task.downloaded ? UpdateUtils.getString(R.string.update_notification_finish) : UpdateUtils.getString(R.string.confirm_install_hint1), installDialogListener);
        } else {
            UpdateRuntime.doCustomUIAlertForConfirm(new CustomUpdateInfo(task.downloaded ? UpdateUtils.getString(R.string.update_notification_finish) : UpdateUtils.getString(R.string.confirm_install_hint1), task.updateData.version, SizeFormatter.format(task.updateData.size), task.isForceUpdate()), installDialogListener, UpdateUiConfig.installUiConfig);
        }
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void openUnknownSourcesSettings(Context mContext) {
        Intent sIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(sIntent);
    }
}
