// Stand-in for the Taobao update SDK's class (no registry serves the SDK): the update info of the main APK.
package com.taobao.update.apk;

public class MainUpdateData {
    /** 新版本号 */
    public String version;
    /** 安装包大小(字节), 0 为未知 */
    public long size;
    public String md5;
    /** 同一版本最多提醒次数 */
    public int remindCount;
    /** 强制更新 */
    public boolean forceUpdate;
}
