// Stand-in for the UnionPay payment SDK (com.unionpay), which no registry serves. There is no UnionPay here, so a
// payment is never made: the Activity gets back, in onActivityResult, pay_result "cancel" (a test may set sPayResult).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    public static String sPayResult = "cancel";

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent data = new Intent().putExtra("pay_result", sPayResult);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, 10, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return 0;
    }
}
