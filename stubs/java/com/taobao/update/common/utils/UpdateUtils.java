// Stand-in for the Taobao update SDK's class (no registry serves the SDK): network, storage, strings and processes
// for the update pipeline.
package com.taobao.update.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.os.StatFs;

import com.taobao.update.common.framework.UpdateRuntime;

import java.io.File;
import java.util.List;

public class UpdateUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /** 当前网络: 0 无网络, 1 WiFi, 2 移动网络等 */
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) UpdateRuntime.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static String getString(int resId) {
        return UpdateRuntime.getContext().getString(resId);
    }

    /** 安装包存放目录 */
    public static String getStorePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File store = new File(dir, "apkupdate");
        store.mkdirs();
        return store.getAbsolutePath();
    }

    public static boolean hasEnoughSpace(String path, long size) {
        try {
            return new StatFs(path).getAvailableBytes() >= size;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** 结束本应用的其他进程 */
    public static void killChildProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
