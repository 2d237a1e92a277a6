/*
 * Tests individual update processors. Each processor is executed directly on a task built by
 * task(), and the result is checked through success, errorCode and errorMsg. setUp gives every
 * test a connected Wi-Fi network and a store directory with 50 MB free; network() can swap that
 * for a mobile network or none. The install tests run InstallProcessor on a background thread and
 * answer its dialogs on the main looper through dialogAfter and click. The last test then checks
 * which task makes RestartProcessor kill the process.
 */
package com.taobao.update.apk.d;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.qualelin.client.R;
import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.apk.UpdateTask;
import com.taobao.update.apk.c.UpdateHistory;
import com.taobao.update.common.framework.Processor;
import com.taobao.update.common.utils.UpdateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UpdateProcessorsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Wi-Fi is the default, so each precheck case only fails for the condition it changes.
        network(ConnectivityManager.TYPE_WIFI);
        // 存储目录可用 50MB
        ShadowStatFs.registerStats(UpdateUtils.getStorePath(app), 100000, 12800, 12800);
    }

    /**
     * A null type means no active network; any other type gives a connected NetworkInfo of that
     * type.
     */
    private void network(Integer type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Every task allows two reminders. Callers set mode, wifiOnly, filePath or downloaded as a
     * case needs.
     */
    private UpdateTask task(String version, long size, boolean force) {
        UpdateTask task = new UpdateTask();
        task.context = app;
        task.updateData = new MainUpdateData();
        task.updateData.version = version;
        task.updateData.size = size;
        task.updateData.remindCount = 2;
        task.updateData.forceUpdate = force;
        return task;
    }

    private UpdateTask run(Processor<UpdateTask> processor, UpdateTask task) {
        processor.execute(task);
        return task;
    }

    @Test
    public void precheckNeedsNetworkAllowedNetworkAndSpace() {
        // With no network, a task without a file fails with -22 and the no-network text. One whose
        // filePath is set still passes.
        network(null);
        UpdateTask t = run(new DownloadPrecheck(), task("2.0", 1024, false));
        assertEquals(-22, t.errorCode);
        assertEquals(app.getString(R.string.notice_update_err_nonetwork), t.errorMsg);
        UpdateTask downloaded = task("2.0", 1024, false);
        downloaded.filePath = "/sdcard/a.apk";
        assertTrue(run(new DownloadPrecheck(), downloaded).success);

        // On a mobile network, a wifiOnly task fails with -23.
        network(ConnectivityManager.TYPE_MOBILE);
        t = task("2.0", 1024, false);
        t.wifiOnly = true;
        assertEquals(-23, run(new DownloadPrecheck(), t).errorCode);

        // 大小未知时按 100MB 算
        t = run(new DownloadPrecheck(), task("2.0", 0, false));
        assertEquals(-21, t.errorCode);
        assertEquals(app.getString(R.string.update_no_sdcard_space), t.errorMsg);
        // 40 << 20 is 41,943,040 bytes, under the 50 MB free from setUp, so it passes.
        assertTrue(run(new DownloadPrecheck(), task("2.0", 40L << 20, false)).success);
    }

    @Test
    public void remindLimitPerVersion() {
        // With remindCount 2 in mode 2, the first two checks of version 2.0 pass and the third
        // fails with -52. The count survives across separate tasks and processor instances.
        for (int i = 0; i < 3; i++) {
            UpdateTask t = task("2.0", 1024, false);
            t.mode = 2;
            assertEquals(i < 2, run(new RemindFrequencyChecker(), t).success);
            if (i == 2) assertEquals(-52, t.errorCode);
        }
        // A forced update passes even past the limit, and version 2.1 starts a count of its own.
        UpdateTask force = task("2.0", 1024, true);
        force.mode = 2;
        assertTrue(run(new RemindFrequencyChecker(), force).success);
        UpdateTask next = task("2.1", 1024, false);
        next.mode = 2;
        assertTrue(run(new RemindFrequencyChecker(), next).success);

        // The same forced task fails with -53 once the network is mobile and wifiOnly is set.
        network(ConnectivityManager.TYPE_MOBILE);
        force.wifiOnly = true;
        assertEquals(-53, run(new RemindFrequencyChecker(), force).errorCode);
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each time, for a dialog
     * other than previous. After about five seconds with none it throws an AssertionError.
     */
    private AlertDialog dialogAfter(AlertDialog previous) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d != null && d != previous) return d;
            Thread.sleep(10);
        }
        throw new AssertionError("没有弹框");
    }

    /**
     * Idling after the click runs whatever the button's handler posts to the main looper.
     */
    private void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * InstallProcessor runs off the main thread so this thread stays free to idle the looper and
     * answer the dialog it shows.
     */
    private Thread install(UpdateTask task) {
        Thread thread = new Thread(() -> new InstallProcessor().execute(task));
        thread.start();
        return thread;
    }

    @Test
    public void installConfirmWritesHistoryAndOpensInstaller() throws Exception {
        UpdateTask t = task("2.0", 1024, false);
        t.filePath = "/data/apk/new.apk";
        Thread thread = install(t);
        AlertDialog d = dialogAfter(null);
        assertEquals(app.getString(R.string.confirm_install_hint1), shadowOf(d).getMessage().toString());
        click(d, DialogInterface.BUTTON_POSITIVE);
        thread.join(5000);
        assertEquals("/data/apk/new.apk", UpdateHistory.getRecord(app).path);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

        // A task marked downloaded with no filePath shows the download-finished message instead,
        // and the negative button ends it with -51.
        UpdateTask cancelled = task("2.0", 1024, false);
        cancelled.downloaded = true;
        thread = install(cancelled);
        d = dialogAfter(d);
        assertEquals(app.getString(R.string.update_notification_finish), shadowOf(d).getMessage().toString());
        click(d, DialogInterface.BUTTON_NEGATIVE);
        thread.join(5000);
        assertEquals(-51, cancelled.errorCode);
    }

    @Test
    public void forcedUpdateAsksAgainThenRestarts() throws Exception {
        UpdateTask t = task("2.0", 1024, true);
        Thread thread = install(t);
        AlertDialog first = dialogAfter(null);
        // Declining a forced update does not end the worker. A second dialog follows while the
        // thread is still alive, and declining that one ends with -51.
        click(first, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog second = dialogAfter(first);
        assertTrue(thread.isAlive());
        assertEquals(app.getString(R.string.confirm_forceupdate_install), shadowOf(second).getMessage().toString());
        assertEquals("提醒", shadowOf(second).getTitle().toString());
        click(second, DialogInterface.BUTTON_NEGATIVE);
        thread.join(5000);
        assertFalse(t.success);
        assertEquals(-51, t.errorCode);

        // A plain task leaves the process alive after two seconds of looper time. The forced task
        // declined above makes RestartProcessor kill it.
        run(new RestartProcessor(), task("2.0", 1024, false));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        run(new RestartProcessor(), t);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
