/*
 * Builds, signs and submits Alipay app-payment requests, then reports the outcome through
 * OnAlipayListener. pay sorts the order parameters into a raw query string and signs it with the
 * configured private key. It then re-joins the same map with URL-encoded values and hands that
 * string to PayTask on a worker thread; payNew skips building and sends a ready string. Either way
 * the SDK result string returns through mHandler, which maps its status code to a listener
 * callback. setPaymentConfig must run before pay, and clear ends use of the instance.
 */
package com.qualelin.client.kinclient.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.views.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlipayUtils {
    /**
     * Sent as app_id in the request map; it stays empty until setPaymentConfig replaces it.
     */
    public String PARTNER = "";

    /**
     * 签约卖家支付宝账号
     */
    public String SELLER = "";

    /**
     * 商户私钥，PKCS8格式
     */
    public String RSA_PRIVATE = "";

    /**
     * Resolved once when the instance is created and sent as notify_url.
     */
    public final String SERVER_URL = ConfigUtil.getAlipayNotify(ConfigUtil.SERVER_ALIPAY_NOTIFY);

    /**
     * Set by pay before the order map is built, and read back as out_trade_no.
     */
    private String mOrderId;

    public AlipayUtils(Activity activity) {
        mActivity = activity;
    }

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    private Activity mActivity;

    private OnAlipayListener mListener;

    public interface OnAlipayListener {
        /**
         * 支付回调
         *
         * @param status 支付状态（0：支付成功，1:支付结果确认中，2:支付失败
         */
        public void onPayFinished(int status, String memo);

        /**
         * 验账完成
         *
         * @param checkSuccess 验账是否成功
         */
        public void onCheckFinished(boolean checkSuccess);
    }

    public void setOnAlipayListener(OnAlipayListener listener) {
        mListener = listener;
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs
     * AlipayUtils; results posted from the pay threads, and the listener callbacks, run on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For SDK_PAY_FLAG, msg.obj holds the raw result string returned by PayTask.pay.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((String) msg.obj);

                String memo = payResult.getMemo();

                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功

                if (TextUtils.equals(resultStatus, "9000")) {
                    // Reached only for status 9000, which reports 0; TextUtils.equals also accepts
                    // a null status, which then falls through to the failure branch.
                    ToastUtil.showToast(mActivity, "支付成功");
                    if (null != mListener)
                        mListener.onPayFinished(0, memo);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败

                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast(mActivity, "支付结果确认中");
                        if (null != mListener)
                            mListener.onPayFinished(1, memo);
                    }

                    //到这儿来表示支付失败
                    else {
                        // Every status other than 9000 and 8000 lands here as 2, with no toast.
                        if (null != mListener)
                            mListener.onPayFinished(2, memo);
                    }
                }
            } else if (msg.what == SDK_CHECK_FLAG) {
                // msg.obj is expected to be a Boolean here and is unboxed for the callback.
                if (null != mListener)
                    mListener.onCheckFinished((Boolean) msg.obj);
            }
        }
    };

    /**
     * 支付
     *
     * @param subject        商品的标题
     * @param body           商品的描述
     * @param totalPriceYuan 总价，单位为元
     * @param orderId        订单号(唯一)
     */
    public void pay(final String subject, final String body, final String totalPriceYuan, String orderId) {
        // Stored first because getOrderInfoV2 reads it through getOutTradeNo to fill out_trade_no.
        mOrderId = orderId;
        Map<String, String> paramsMap = getOrderInfoV2(subject, body, totalPriceYuan, true);

        // 对支付参数信息进行签名
        String orderParamStr = buildOrderParam(paramsMap, false, "UTF-8");
        // With encoding off, values appear as-is in sorted key order; this exact string is the
        // text that gets signed.
        LogUtil.e("PAY", "original params: " + orderParamStr);

        // The signature is added to the map after signing, so it is not part of the signed text
        // but does appear in the final string.
        paramsMap.put("sign", sign(orderParamStr, true));
        // Same sorted keys, now with each value URL-encoded in UTF-8; this is the string PayTask
        // receives.
        final String payInfo = buildOrderParam(paramsMap, true, "UTF-8");

        LogUtil.e("PAY", "encode params: " + payInfo);

        // PayTask.pay runs off the calling thread, and its result is passed back through mHandler
        // rather than straight to the listener.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                LogUtil.e("PAY", "pay result: " + result);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends payInfo unchanged, with no parameter building or signing here, then follows the same
     * thread-and-handler path as pay.
     */
    public void payNew(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                LogUtil.e("PAY", "pay result: " + result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    public String getSDKVersion() {
        // Creates a PayTask only to query the SDK version, using mActivity.
        PayTask payTask = new PayTask(mActivity);
        return payTask.getVersion();
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getOrderInfo(String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + SERVER_URL
                + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Produces the older format of key="value" pairs joined by &, with values inserted
        // unescaped alongside the fixed service, payment_type, charset, timeout and return_url
        // fields.
        LogUtil.e("PAY",orderInfo);
        return orderInfo;
    }

    /**
     * create the order info. 创建订单信息
     */
    private Map<String,String> getOrderInfoV2(String subject, String body, String price, boolean RSA2) {
        // biz_content is hand-built JSON; body, subject and price are inserted verbatim, so they
        // must not contain characters that need JSON escaping.
        StringBuilder content = new StringBuilder();

        content.append("{\"body\":\"");
        content.append(body);
        content.append("\"");

        content.append(",\"subject\":\"");
        content.append(subject);
        content.append("\"");

        content.append(",\"out_trade_no\":\"");
        content.append(getOutTradeNo());
        content.append("\"");

        // Unpaid orders expire after 30 minutes.
        content.append(",\"timeout_express\":\"30m\"");

        content.append(",\"total_amount\":\"");
        content.append(price);
        content.append("\"");

        content.append(",\"product_code\":\"QUICK_MSECURITY_PAY\"");

        content.append("}");

        // HashMap iteration order does not matter, because buildOrderParam sorts the keys before
        // joining.
        Map<String, String>  orderInfo = new HashMap<>();
        orderInfo.put("app_id",PARTNER);
        orderInfo.put("method","alipay.trade.app.pay");
        orderInfo.put("charset","utf-8");
        orderInfo.put("timestamp",getTimestamp());
        orderInfo.put("version","1.0");
        orderInfo.put("notify_url",SERVER_URL);
        orderInfo.put("biz_content",content.toString());
        // The flag only picks the sign_type label; sign takes its own flag, and pay passes true to
        // both.
        orderInfo.put("sign_type",RSA2?"RSA2":"RSA");

        return orderInfo;
    }

    /**
     * Returns null if pay has not yet stored an order id.
     */
    private String getOutTradeNo() {
        return mOrderId;
    }

    private String getTimestamp() {
        Date currentTime = new Date(System.currentTimeMillis());
        // Formats with the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(currentTime);
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content, boolean RSA2) {
        // Delegates to SignUtils with the private key from setPaymentConfig, passing the RSA2 flag
        // along.
        return SignUtils.sign(content, RSA_PRIVATE, RSA2);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType(boolean RSA2) {
        // Returns the quoted sign_type fragment in the older key="value" format used by
        // getOrderInfo.
        return RSA2?"sign_type=\"RSA2\"":"sign_type=\"RSA\"";
    }

    public static String buildOrderParam(Map<String, String> map, boolean rsa2, String charset) {
        // Expects a non-empty map: with no keys, the tail lookup at keys.size() - 1 would ask for
        // index -1.
        List<String> keys = new ArrayList<>(map.keySet());

        // key排序
        Collections.sort(keys);

        StringBuilder authInfo = new StringBuilder();

        // Every key but the last gets a trailing &; the last is appended after the loop, so the
        // string never ends in &. For {b=2, a=1} the result is a=1&b=2.
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            authInfo.append(buildKeyValue(key, value, rsa2, charset))
                    .append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        authInfo.append(buildKeyValue(tailKey, tailValue, rsa2, charset));

        return authInfo.toString();
    }

    private static String buildKeyValue(String key, String value, boolean rsa2, String charset) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        // Here the rsa2 flag only switches URL encoding on, so a value "a b:c" becomes "a+b%3Ac".
        if (rsa2) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Falls back to the raw value; every Java platform is required to support UTF-8,
                // so this branch should not run.
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    public void clear() {
        // Pending pay results are dropped first, then the references are nulled; after this the
        // instance must not be used for pay or payNew.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mActivity = null;
        mListener = null;
    }

    /**
     * Must be called before pay: partner becomes app_id and privateKey signs the order, while
     * seller is read only by getOrderInfo.
     */
    public void setPaymentConfig(String partner,String seller,String privateKey){
        this.PARTNER = partner;
        this.SELLER = seller;
        this.RSA_PRIVATE = privateKey;
    }

}
