/*
 * Checks download preconditions, but only for a task that has no filePath yet: a network must be
 * present, the task's network policy must not block it, and the store path must have room for the
 * package. Each failing check sets success to false with errorCode -22, -23 or -21 and a message,
 * and stops the later checks. When every check passes, the task is left unchanged.
 */
package com.taobao.update.apk.d;

import android.text.TextUtils;

import com.taobao.update.apk.UpdateTask;
import com.taobao.update.common.framework.Processor;
import com.taobao.update.common.utils.UpdateUtils;
import com.taobao.update.main.R;

public class DownloadPrecheck implements Processor<UpdateTask> {
    @Override
    public void execute(UpdateTask task) {
        // A task that already has a file skips all checks.
        if (TextUtils.isEmpty(task.filePath)) {
            if (UpdateUtils.getNetworkType() == 0) {
                task.success = false;
                task.errorCode = -22;
                task.errorMsg =UpdateUtils.getString(R.string.notice_update_err_nonetwork);
            } else if (task.isNetworkBlocked()) {
                task.success = false;
                task.errorCode = -23;
                task.errorMsg = "不满足网络条件";
            } else {
                // 104857600 bytes is 100 × 1024 × 1024, i.e. 100 MiB; it replaces a size of 0, so
                // an unknown package size requires 100 MiB of free space.
                long mb100 = 104857600;
                String path = UpdateUtils.getStorePath(task.context);
                long size = task.updateData.size;
                if (size == 0) {
                    size = mb100;
                }
                if (!UpdateUtils.hasEnoughSpace(path, size)) {
                    task.success = false;
                    task.errorCode = -21;
                    task.errorMsg = UpdateUtils.getString(R.string.update_no_sdcard_space);
                }
            }
        }
    }
}
