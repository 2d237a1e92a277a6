/*
 * Runs the update processors in order against one 18 MB package file over three simulated checks
 * for version 2.0.0. For each check it prints the dialogs shown, the scripted user answer and the
 * outcome. runFlow runs the processors on a worker thread. The test thread keeps idling the main
 * looper and clicks the button whose text matches the answer. After the rounds it prints the saved
 * update history and the installer intent that was started.
 */
package com.taobao.update;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.apk.UpdateTask;
import com.taobao.update.apk.c.UpdateHistory;
import com.taobao.update.apk.d.DownloadPrecheck;
import com.taobao.update.apk.d.InstallProcessor;
import com.taobao.update.apk.d.ProcessorRegistry;
import com.taobao.update.apk.d.RemindFrequencyChecker;
import com.taobao.update.apk.d.RestartProcessor;
import com.taobao.update.common.framework.Processor;
import com.taobao.update.common.utils.UpdateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 示例: 宿主(更新 SDK)在更新任务上依次运行各处理器(下载前检查, 提醒频率, 安装, 重启), 打印弹框与结果.
 * 运行: mvn -q test -Dtest=UpdateExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateExample {
    /**
     * The order matters: runFlow stops at the first processor that leaves task.success false, so
     * later steps run only when earlier ones pass.
     */
    private static final Class[] FLOW = {DownloadPrecheck.class, RemindFrequencyChecker.class,
            InstallProcessor.class, RestartProcessor.class};

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file lives in the SDK's store path. setLength(18 << 20) makes it 18,874,368 bytes
        // without writing data, and task.updateData.size then reports that length.
        File apk = new File(UpdateUtils.getStorePath(app), "qualelin-2.0.0.apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(18 << 20);
        }
        com.taobao.update.datasource.UpdateUtils.lastBatchBid = "batch-0501";
        // 后台提醒模式, 同一版本最多提醒 2 次; 用户第一次点"取消", 第二次点"立即安装"
        String[] answers = {"取消", "立即安装", "立即安装"};
        // Each round builds a fresh task for the same version. Only state kept by the SDK between
        // tasks, such as how often it has reminded, carries over between rounds.
        for (int round = 0; round < answers.length; round++) {
            UpdateTask task = new UpdateTask();
            task.context = app;
            task.mode = 2;
            task.filePath = apk.getPath();
            // downloaded is true and filePath points at the existing file, so the flow starts from
            // a finished download.
            task.downloaded = true;
            task.updateData = new MainUpdateData();
            task.updateData.version = "2.0.0";
            task.updateData.size = apk.length();
            task.updateData.md5 = "9e107d9d372bb6826bd81d3542a419d6";
            task.updateData.remindCount = 2;
            System.out.println("== 第" + (round + 1) + "次检查到新版本 2.0.0 (" + task.updateData.size + " 字节)");
            runFlow(task, answers[round]);
            System.out.println(task.success ? "   结果: 完成" : "   结果: 中止, errorCode " + task.errorCode);
        }
        UpdateHistory.HistoryRecord record = UpdateHistory.getRecord(app);
        System.out.println("更新历史: 版本 " + record.version + ", 安装包 " + record.path
                + ", md5 " + UpdateHistory.getFileMd5(app) + ", 批次 " + UpdateHistory.getBatchBid(app));
        // getNextStartedActivity takes the oldest started activity that has not yet been consumed.
        Intent installer = shadowOf(app).getNextStartedActivity();
        System.out.println("安装器: " + installer.getAction() + " " + installer.getData() + " " + installer.getType());
    }

    /** SDK 的工作线程依次运行处理器, 任一失败即停; 主线程显示弹框并替用户点按钮 */
    private void runFlow(UpdateTask task, String answer) throws Exception {
        Thread worker = new Thread(() -> {
            for (Class clazz : FLOW) {
                System.out.println("   " + clazz.getSimpleName());
                ProcessorRegistry.create(clazz).execute(task);
                if (!task.success) {
                    return;
                }
            }
        });
        // The dialog seen before the worker starts is remembered, so only a dialog created during
        // this round is answered.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        worker.start();
        while (worker.isAlive()) {
            // Idling the main looper runs work the worker posted, which is how its dialogs come to
            // exist.
            shadowOf(getMainLooper()).idle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Each new dialog is answered once. If the answer matches the positive button's text,
            // that button is clicked; otherwise the negative one is clicked.
            if (d != null && d != shown) {
                shown = d;
                Button ok = d.getButton(DialogInterface.BUTTON_POSITIVE);
                Button cancel = d.getButton(DialogInterface.BUTTON_NEGATIVE);
                System.out.println("   弹框 [" + shadowOf(d).getTitle() + "] " + shadowOf(d).getMessage()
                        + " [" + ok.getText() + "] [" + cancel.getText() + "] -> 用户点 " + answer);
                (answer.contentEquals(ok.getText()) ? ok : cancel).performClick();
            }
            // join(10) waits briefly, so the loop keeps pumping the main looper until the worker
            // ends.
            worker.join(10);
        }
        // A last idle runs anything posted just before the worker finished.
        shadowOf(getMainLooper()).idle();
    }
}
