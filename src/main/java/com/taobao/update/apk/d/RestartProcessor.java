/*
 * For forced updates, one second after execute runs it kills the app's child processes and then
 * its own process from the main thread. Non-forced tasks are left as they are.
 */
package com.taobao.update.apk.d;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.taobao.update.apk.UpdateTask;
import com.taobao.update.common.framework.Processor;
import com.taobao.update.common.utils.UpdateUtils;

public class RestartProcessor implements Processor<UpdateTask> {
    @Override
    public void execute(final UpdateTask task) {
        if (task.isForceUpdate()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    UpdateUtils.killChildProcesses(task.context);
                    int pid = Process.myPid();
                    Log.d("Updater", "atlas killprocess:" + pid);
                    Process.killProcess(pid);
                }
            }, 1000);
        }
    }
}
