/*
 * Describes one POST request that adds an invoice to bills. The request wrapper reads its URL,
 * headers, method and form parameters through the overrides, and parseResponse hands back the raw
 * response text. setParams must be called before the request is built, or every parameter value is
 * null.
 */
package com.qualelin.client.kinclient.bill.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

public class BillAddInvoiceElement extends BaseElement {
    private final String TAG = "BillAddInvoice";
    private String mAction;
    private String mUrl;
    private String ids,invoiceType,invoiceName,dutyNum,unitAddr,bankName,bankNum,telphone;
    public BillAddInvoiceElement(){
        super();
        // The action string carries the construction time in milliseconds, so each instance gets
        // its own action name.
        this.mAction = "Action.BillAddInvoice"+System.currentTimeMillis();
    }
    /**
     * Values are only stored here; getParams reads them at request time, so a later call
     * overwrites an earlier one.
     */
    public void setParams(String ids, String invoiceType, String invoiceName, String dutyNum, String unitAddr,String telphone, String bankName, String bankNum){
        this.ids = ids;
        this.invoiceType = invoiceType;
        this.invoiceName = invoiceName;
        this.dutyNum = dutyNum;
        this.unitAddr = unitAddr;
        this.telphone = telphone;
        this.bankName = bankName;
        this.bankNum = bankNum;
    }
    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on each call and cached in mUrl.
        mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_BILL_ADD_INVOICE,2);
        return mUrl;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ids",ids);
        params.put("invoiceType",invoiceType);
        params.put("invoiceName",invoiceName);
        params.put("dutyNum",dutyNum);
        params.put("unitAddr",unitAddr);
        params.put("telphone",telphone);
        params.put("bankName",bankName);
        params.put("bankNum",bankNum);
        return params;
    }
    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public String parseResponse(String response) {
        return response;
    }
    @Override
    public void clear() {

    }
}
