/*
 * Guidance for taking over a home: materials to bring, the process steps, inspection tips and
 * fees. The process field holds JSON array text that must be parsed before it can be shown as
 * steps.
 */
package com.qualelin.projectdelivery.model;

/**
 * 收房指引：携带材料、收房流程、验房知识、缴纳费用
 */
public class PdAcceptanceModel {
    //携带材料
    private String carryInformation;
    //收房流程，JSON 字符串数组
    private String chargingProcess;
    //验房知识
    private String homeInspection;
    //缴纳费用
    private String payFee;

    public String getCarryInformation() {
        return carryInformation;
    }

    public String getChargingProcess() {
        // Raw JSON array text, so parse it before listing the steps.
        return chargingProcess;
    }

    public String getHomeInspection() {
        return homeInspection;
    }

    public String getPayFee() {
        return payFee;
    }
}
