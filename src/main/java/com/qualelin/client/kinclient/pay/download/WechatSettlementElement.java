/*
 * Describes a GET request that fetches WeChat settlement data for one actualId and parses the
 * reply into the same PaymentInfo type used for order creation. Callers pass the id to setParams,
 * and getParams then sends it as the only parameter.
 */
package com.qualelin.client.kinclient.pay.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.pay.data.PaymentInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

public class WechatSettlementElement extends BaseElement {
    private String TAG = "WechatSettlement";
    private String mAction;
    private String mUrl;
    private String actualId;

    public WechatSettlementElement() {
        // The action string is the tag plus the construction time in milliseconds, for example
        // "Action.WechatSettlement1234".
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    public void setParams(String actualId) {
        // Unlike the order-creation element, this request carries only the id. Nothing checks the
        // value, so null is stored as given.
        this.actualId = actualId;
    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/settlement/getWechatSettlementInfoByActualId", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        // A fresh map is built on each call from the current actualId.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("actualId", actualId);
        return paramMap;
    }

    @Override
    public PaymentInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // This returns null when Gson throws, so callers must check.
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

}
