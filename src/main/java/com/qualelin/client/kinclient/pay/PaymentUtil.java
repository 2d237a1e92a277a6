/*
 * Hands payment details to PaymentActivity and reads back its outcome: pay packs the order fields
 * into Intent extras under the KEY_PAY_* names and starts the activity for a result tagged
 * REQUEST_PAYMENT. The caller's onActivityResult should test isPayResult first, then read success
 * with isPaySuccess, which looks only at the KEY_PAY_COMPLETE extra.
 */
package com.qualelin.client.kinclient.pay;

import android.app.Activity;
import android.content.Intent;

public class PaymentUtil {
    /**
     * 付款Activity请求码
     */
    public static final int REQUEST_PAYMENT = 11001;

    /**
     * 支付信息-第三方外部订单号
     */
    public static final String KEY_PAY_ID = "key_pay_id";
    /**
     * 支付信息-商品标题
     */
    public static final String KEY_PAY_NAME = "key_pay_name";
    /**
     * 支付信息-商品描述
     */
    public static final String KEY_PAY_DESC = "key_pay_desc";
    /**
     * 支付信息-标准价格
     */
    public static final String KEY_PAY_PRICE = "key_pay_price";
    /**
     * 支付信息-商品ID
     */
    public static final String KEY_PAY_SUBID = "key_pay_sub_id";
    /**
     * 支付信息-支付结果
     */
    public static final String KEY_PAY_COMPLETE = "key_pay_complete";

    /**
     * 跳转到付款页面
     */
    public static void pay(Activity activity, String id, String name, String desc, String price, String subID) {
        // The receiving activity reads each value back by these same key constants, so they must
        // stay matched on both sides.
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(KEY_PAY_ID, id);
        intent.putExtra(KEY_PAY_NAME, name);
        intent.putExtra(KEY_PAY_DESC, desc);
        intent.putExtra(KEY_PAY_PRICE, price);
        intent.putExtra(KEY_PAY_SUBID, subID);
        activity.startActivityForResult(intent,
                REQUEST_PAYMENT);
    }

    /**
     * @param intent
     * @return true支付成功，false支付失败
     */
    public static boolean isPaySuccess(Intent intent) {
        // A null intent, or one without the completion extra, counts as a failed payment.
        if (intent != null) {
            return intent.getBooleanExtra(KEY_PAY_COMPLETE, false);        // 如果完成支付
        }
        return false;

    }

    public static boolean isPayResult(int requestCode, int resultCode, Intent data) {
        // Matches only the request code and RESULT_OK and ignores data, so any other result code
        // gives false before isPaySuccess is consulted.
        return requestCode == REQUEST_PAYMENT
                && resultCode == Activity.RESULT_OK;
    }
}
