// Stand-in for the Youzan mall SDK (com.youzan.androidsdk), which no registry serves. There is no Youzan service here:
// the login token only reaches the pages through YouzanBrowser.sync, so these calls have nothing to do.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    public static void sync(Context context, YouzanToken token) {
    }

    public static void userLogout(Context context) {
    }
}
