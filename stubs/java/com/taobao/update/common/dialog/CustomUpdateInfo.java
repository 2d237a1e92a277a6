// Stand-in for the Taobao update SDK's class (no registry serves the SDK): what the custom update dialog shows.
package com.taobao.update.common.dialog;

public class CustomUpdateInfo {
    public final String msg;
    public final String version;
    public final String size;
    public final boolean force;

    public CustomUpdateInfo(String msg, String version, String size, boolean force) {
        this.msg = msg;
        this.version = version;
        this.size = size;
        this.force = force;
    }
}
