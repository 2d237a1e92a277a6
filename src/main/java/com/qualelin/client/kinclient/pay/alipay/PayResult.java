/*
 * Splits a payment result string of the form key={value};key={value} into its resultStatus, result
 * and memo parts. The constructor cuts the raw text at each semicolon, and getValue strips the
 * key={...} wrapper from each piece. The fields stay null for a null or empty input and for any
 * key that is missing.
 */
package com.qualelin.client.kinclient.pay.alipay;

import android.text.TextUtils;

/**
 * 支付宝返回结果: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // A null or empty string leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Pieces that start with none of the three keys are skipped, and a later piece with the
        // same key overwrites an earlier one. A semicolon inside a value also ends that piece at
        // the split.
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result, because a "resultStatus..." piece also
            // starts with "result" and would otherwise be stored as the result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * Example: for "resultStatus={9000}", the prefix "resultStatus={" is 14 characters long and
     * the last '}' is at index 18, so substring(14, 18) gives "9000". A piece whose last '}' comes
     * before index prefix.length(), including one with no '}' at all, returns "".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        return end < prefix.length() ? "" : content.substring(content.indexOf(prefix) + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
