/*
 * Read-only pair of notice texts for self-handled and agent-handled property certificates; nothing
 * here assigns them.
 */
package com.qualelin.projectdelivery.model;

/**
 * 产证办理须知
 */
public class PdProductionModel {
    //自办产证
    private String seftEvidence;
    //代办产证
    private String produceEvidence;

    public String getSeftEvidence() {
        return seftEvidence;
    }

    public String getProduceEvidence() {
        return produceEvidence;
    }
}
