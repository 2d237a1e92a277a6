/*
 * Prepares the confirm-order details for a reservation item. setParams stores a spec id and a
 * quantity, getParams returns no map, and toString serialises those two values into a JSON object
 * instead. The response is parsed into a single ReservationConfirmOrderNewInfo. getMethod returns
 * 1 here, unlike the 0 used by the list and detail elements.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ReservationConfirmOrderNewInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * @describe 预约服务模块，下单预约前置，根据预约项目下单，预约详情获取下载
 */
public class ReservationConfirmOrderDetailElement extends BaseElement {

    private String specId;
    private String quantity;

    private final String TAG = "ConfirmOrderDetail";

    private String mUrl;
    private String mAction = "Action.ReservationConfirmOrderDetail" + System.currentTimeMillis();

    /**
     * Must run before toString; otherwise both fields are null and Gson leaves them out by
     * default, producing {}.
     */
    public void setParams(String specId, String quantity) {
        this.specId = specId;
        this.quantity = quantity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/reservation/getConfirmReservationOrderInfo", 2);
    }
    //2
    @Override
    public int getMethod() {
        // 1, shared only with TrolleyAddElement in this package; in Volley's Request.Method
        // numbering 1 is POST.
        return 1;
    }
    //3
    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public String toString() {
        // For example, specId "s9" and quantity "2" give {"specId":"s9","quantity":"2"}; if
        // serialisation throws, null is returned after the stack trace.
        String data = null;
        try {
            SpecBody specBody = new SpecBody();
            specBody.specId = specId;
            specBody.quantity = quantity;

            Gson gson = new Gson();
            data = gson.toJson(specBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Plain holder whose public field names become the JSON keys, so renaming them changes the
     * text toString produces.
     */
    class SpecBody {
        public String specId;
        public String quantity;
    }

    //4
    @Override
    public ReservationConfirmOrderNewInfo parseResponse(String response) {
        ReservationConfirmOrderNewInfo data;
        try {
            Gson gson = new Gson();
            // A type token of a non-generic class, equivalent here to passing
            // ReservationConfirmOrderNewInfo.class.
            Type listType = new TypeToken<ReservationConfirmOrderNewInfo>() {}.getType();
            data = gson.fromJson(response, listType);
        } catch (Exception e) {
            // Any parse failure returns null rather than throwing to the caller.
            data = null;
            e.printStackTrace();
        }

        return data;
    }
    //5
    @Override
    public void clear() {

    }
    //6
    @Override
    public String getAction() {
        return mAction;
    }

}
