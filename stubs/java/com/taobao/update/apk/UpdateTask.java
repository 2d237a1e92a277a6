// Stand-in for the Taobao update SDK's class (no registry serves the SDK): one update run, handed from processor to
// processor; a processor that fails sets success = false, errorCode and errorMsg.
package com.taobao.update.apk;

import android.content.Context;

import com.taobao.update.common.utils.UpdateUtils;

public class UpdateTask {
    public Context context;
    public MainUpdateData updateData;
    /** 已下载的安装包路径, 空则需下载 */
    public String filePath;
    /** 本次是否刚下载完成 */
    public boolean downloaded;
    /** 2: 后台提醒模式 */
    public int mode;
    /** 只在 WiFi 下下载 */
    public boolean wifiOnly;
    public boolean success = true;
    public int errorCode;
    public String errorMsg;

    public boolean isForceUpdate() {
        return updateData != null && updateData.forceUpdate;
    }

    public boolean isNetworkBlocked() {
        return wifiOnly && UpdateUtils.getNetworkType() != UpdateUtils.NETWORK_WIFI;
    }
}
