// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The served SDK opens Alipay's own pages and reaches Alipay's
// servers, which no run here may do: no payment is made, pay() answers "6001" (用户中途取消) unless a test sets sResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored here.
        return "resultStatus={" + sResultStatus + "};memo={" + ("9000".equals(sResultStatus) ? "" : "用户中途取消") + "};result={}";
    }

    public String getVersion() {
        return "15.8.12";
    }
}
