/*
 * Describes one payment method: a type code, a display name, and integer businessType, recommend
 * and seq values. getImgRes maps the type code to a drawable so the method can be shown with its
 * icon.
 */
package com.qualelin.module.paycost.model;

import android.util.Log;

import com.qualelin.module.paycost.R;

public class PayWay {
    /**
     * The three type codes that getImgRes recognises; payType must match one of them exactly.
     */
    public static final String ALI = "ALIPAY_TO_MINIAPP";
    public static final String WECHAT = "WX_APP_TO_MINIAPP";
    public static final String CLOUD = "UAC_PAY";

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    private int businessType;
    private String payType;
    private String payTypeName;
    private int recommend;
    private int seq;

    public int getImgRes(){
        Log.i("--->",payType);
        int imgRes = 0;
        // payType must be non-null, because switching on a null String throws
        // NullPointerException. A code that matches none of the three constants leaves imgRes at
        // 0, which is not a drawable ID.
        switch (payType){
            case ALI:
                imgRes = R.drawable.module_paycost_ic_pay_ali;
                break;
            case CLOUD:
                imgRes = R.drawable.module_paycost_ic_pay_clould;
                break;
            case WECHAT:
                imgRes = R.drawable.module_paycost_ic_pay_wechat;
                break;
        }
        return imgRes;
    }
}
