/*
 * Limits how often a non-forced update prompt may be shown per day. RemindStore keeps a
 * per-version, per-day counter in the "notification_record" preferences. execute fails with -53
 * when the network is blocked. In mode 2 it fails with -52 once today's count reaches remindCount;
 * other modes only record the showing.
 */
package com.taobao.update.apk.d;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.apk.UpdateTask;
import com.taobao.update.common.framework.Processor;
import com.taobao.update.common.framework.UpdateRuntime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RemindFrequencyChecker implements Processor<UpdateTask> {

    public static class RemindStore {
        private static final String PREF_NAME = "notification_record";

        /**
         * The count grows by one per call up to remind and then stays there; with remind 3 it goes
         * 1, 2, 3, 3. The first showing of a day clears the whole file, which drops counts for
         * other days and versions.
         */
        public static void recordShown(String name, int remind) {
            if (!TextUtils.isEmpty(name) && remind > 0) {
                int preRecord = getShownCount(name);
                SharedPreferences.Editor edit = getPrefs().edit();
                String id = getKey(name);
                if (preRecord <= 0) {
                    edit.clear();
                    edit.putInt(id, 1);
                } else if (preRecord < remind) {
                    edit.putInt(id, preRecord + 1);
                }
                edit.commit();
            }
        }

        /**
         * Returns -1 for an empty name or when there is no entry for today.
         */
        public static int getShownCount(String name) {
            if (TextUtils.isEmpty(name)) {
                return -1;
            }
            return getPrefs().getInt(getKey(name), -1);
        }

        private static String getKey(String key) {
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            // The key is name + "_" + today's date as yyyy-MM-dd, so every new day starts from no
            // count.
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return key + "_" + sdfDateTime.format(new Date());
        }

        /**
         * Clears every stored count and writes 0; recordShown treats 0 like no record and restarts
         * at 1.
         */
        public static void resetRecord(String name) {
            SharedPreferences.Editor edit = getPrefs().edit();
            String id = getKey(name);
            edit.clear();
            edit.putInt(id, 0);
            edit.commit();
        }

        public static SharedPreferences getPrefs() {
            return UpdateRuntime.getContext().getSharedPreferences(PREF_NAME, 0);
        }
    }

    @Override
    public void execute(UpdateTask task) {
        if (task.isNetworkBlocked()) {
            task.success = false;
            task.errorCode = -53;
            return;
        }
        if (!task.isForceUpdate()) {
            MainUpdateData mainUpdateData = task.updateData;
            if (task.mode != 2) {
                RemindStore.recordShown(mainUpdateData.version, mainUpdateData.remindCount);
            } else if (mainUpdateData.remindCount > 0 && RemindStore.getShownCount(mainUpdateData.version) < mainUpdateData.remindCount) {
                RemindStore.recordShown(mainUpdateData.version, mainUpdateData.remindCount);
            } else {
                task.success = false;
                task.errorCode = -52;
            }
        }
    }
}
