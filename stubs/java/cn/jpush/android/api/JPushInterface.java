// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves. There is no push service here:
// setting the device's alias succeeds at once (answered on the main thread), deleting it has nothing to undo.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // The callback always gets empty tags here, whatever the real service would hold.
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, Collections.emptySet()));
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
