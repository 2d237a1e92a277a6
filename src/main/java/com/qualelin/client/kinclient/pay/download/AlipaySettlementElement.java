/*
 * Describes one POST request that asks the server to generate a unified payment order and turns
 * the JSON reply into a PaymentInfo. Callers fill the five order fields through setParams before
 * the request is built. toString packs those fields into JSON, while getParams supplies no
 * parameter map.
 */
package com.qualelin.client.kinclient.pay.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.pay.data.PaymentInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.Map;

public class AlipaySettlementElement extends BaseElement {
    private String TAG = "AlipaySettlement";
    private String mAction;
    private String mUrl;
    private String actualId;
    private String actualPrice;
    private String payType;
    private String subId;
    private String title;

    public AlipaySettlementElement() {
        // The action string joins the tag with the construction time, so a clock of 1234 ms gives
        // "Action.AlipaySettlement1234".
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * Values are stored unchecked. A null field is left out of the toString JSON because Gson
     * skips nulls by default.
     */
    public void setParams(String actualId,String actualPrice,String payType,String subId,String title) {
        this.actualId = actualId;
        this.actualPrice = actualPrice;
        this.payType = payType;
        this.subId = subId;
        this.title = title;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on every call and cached in mUrl.
        mUrl = ConfigUtil.getRequestUrl("/tool/pay/generateUnifiedOrder", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public PaymentInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // Gson throwing on malformed JSON lands in the catch, so callers must handle a null
            // result.
            PaymentInfo results = gson.fromJson(response, PaymentInfo.class);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public String toString() {
        // Copying into PaySubmit keeps TAG, mAction and mUrl out of the serialized JSON.
        PaySubmit paySubmit = new PaySubmit();
        paySubmit.actualId = actualId;
        paySubmit.actualPrice = actualPrice;
        paySubmit.payType = payType;
        paySubmit.subId = subId;
        paySubmit.title = title;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(paySubmit);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gson uses these field names as the JSON keys.
     */
    class PaySubmit{
        public String actualId;
        public String actualPrice;
        public String payType;
        public String subId;
        public String title;

    }

}
