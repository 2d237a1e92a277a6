/*
 * Request that saves a satisfaction result for the repair order named by name, with the customer's
 * visit opinion text and a boolean evaluation, all fixed at construction; getUrl returns the
 * endpoint path.
 */
package com.qualelin.module.repairs.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * <p>
 * 保存满意度
 * </p>
 */
public class SatisfactionParams extends BaseReqParams {
    private String name;
    private String customerVisitOpinion;
    private boolean evaluation;

    public SatisfactionParams(String name,String customerVisitOpinion,boolean evaluation) {
        this.name = name;
        this.customerVisitOpinion = customerVisitOpinion;
        this.evaluation = evaluation;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/repair/saveSatisfaction";
    }
}
