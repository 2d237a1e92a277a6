/*
 * Static helpers for a bill-payment screen: they mask account keys and names, check and convert
 * amounts from yuan to fen, switch an EditText's focus on or off, and reformat English-style
 * timestamps. The methods share no state, and when parsing fails they return false or the input
 * unchanged.
 */
package com.qualelin.module.paycost.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.qualelin.module.paycost.model.RespCebBill;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PayCostUtils {

    /**
     * 若字符串 不为空，并且字符串的长度大于4，那么缴费账号要加****，否则直接返回缴费账号
     */
    public static String encryptBillKey(String billKey) {
        if (TextUtils.isEmpty(billKey)) return billKey;
        if (billKey.length() > 4) {
            // Keeps the first three and last three characters, so "12345678" becomes "123****678".
            return billKey.substring(0, 3) + "****" + billKey.substring(billKey.length() - 3);
        } else {
            return billKey;
        }
    }

    /**
     * @param name 姓名转换成 *
     */
    public static String encryptName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // Only the first character is replaced, so "abc" becomes "*bc".
        return "*" + name.substring(1);
    }

    /**
     * 根据金额是否大于0来判断是否可以缴费
     */
    public static boolean isMoney(String money, RespCebBill.CreatePaymentBillParamsModel createPaymentBillParamsModel) {
        try {
            // A null or non-numeric string throws and yields false, and NaN also fails the > 0
            // test.
            double value = Double.parseDouble(money);
            return value > 0;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 元转换成分，无法解析时原样返回
     */
    public static String yuan2fen(String amountStr) {
        try {
            double v = Double.parseDouble(amountStr);
            double f = v * 100.0;
            // Rounds to the nearest fen, so "2.5" gives "250".
            return String.valueOf(Math.round(f));
        } catch (Exception e) {
            return amountStr;
        }
    }

    /**
     * 控制是否可以编辑
     */
    public static void enableEditText(EditText edt, boolean isCanEdt) {
        edt.setFocusable(isCanEdt);
        // Both setters are needed so that focus is blocked for keys and for touch.
        edt.setFocusableInTouchMode(isCanEdt);
    }

    /**
     * 格式化时间类型，无法解析时原样返回
     */
    public static String formatDatetime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy hh:mm:ss aa", Locale.ENGLISH);
        try {
            // 解析英文格式的时间
            sdf.parse(date);
            // parse sets the formatter's calendar to the parsed moment, so it is read back here.
            // Input hh with aa is 12-hour time and the output HH is 24-hour time, so 03 PM becomes
            // 15.
            Calendar cal = sdf.getCalendar();
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
            return date;
        }
    }

}
