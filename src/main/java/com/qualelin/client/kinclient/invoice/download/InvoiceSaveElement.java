/*
 * Describes a POST request that creates an invoice header. setParams stores the form values in
 * fields, getParams copies them into the request map, and parseResponse hands back the response
 * text unchanged. The headers and URL come from ConfigUtil.
 */
package com.qualelin.client.kinclient.invoice.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 新建发票抬头, 返回新抬头id
 * </pre>
 */
public class InvoiceSaveElement extends BaseElement {
    private final String TAG = "InvoiceSave";
    private String mAction = "Action.InvoiceSave" + System.currentTimeMillis();
    private String mUrl;
    private String id;
    private String invoiceType;
    private String invoiceName;
    private String dutyNum;
    private String unitAddr;
    private String telphone;
    private String bankName;
    private String bankNum;
    private boolean isDefault;

    /**
     * Stores the values exactly as given. If getParams runs before this call, every string entry
     * sent is null and isDefault is "0".
     */
    public void setParams(String id, String invoiceType, String invoiceName, String dutyNum, String unitAddr, String telphone, String bankName, String bankNum, boolean isDefault) {
        this.id = id;
        this.invoiceType = invoiceType;
        this.invoiceName = invoiceName;
        this.dutyNum = dutyNum;
        this.unitAddr = unitAddr;
        this.telphone = telphone;
        this.bankName = bankName;
        this.bankNum = bankNum;
        this.isDefault = isDefault;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/bizInvoice/saveInvoice";
        mUrl = ConfigUtil.getRequestUrl(path, 2);
        return mUrl;
    }

    // 1: POST
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("invoiceType", invoiceType);
        params.put("invoiceName", invoiceName);
        params.put("dutyNum", dutyNum);
        params.put("unitAddr", unitAddr);
        params.put("telphone", telphone);
        params.put("bankName", bankName);
        params.put("bankNum", bankNum);
        // The flag is sent as text: true becomes "1" and false becomes "0".
        params.put("isDefault", isDefault ? "1" : "0");
        return params;
    }

    @Override
    public String parseResponse(String response) {
        // No parsing is done; the caller receives the body exactly as it arrived, including an
        // empty or null body.
        return response;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
