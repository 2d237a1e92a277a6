/*
 * Wraps one PdProductionModel as the content of a PdBaseResponse. It has plain accessors and a
 * toString that shows only that content.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdProductionModel;

/**
 * 类  名： PdProductionResponse
 *
 */
public class PdProductionResponse extends PdBaseResponse{
    private PdProductionModel content;

    public PdProductionModel getContent() {
        return content;
    }

    public void setContent(PdProductionModel content) {
        this.content = content;
    }

    /**
     * Inherited fields are left out, so this string shows only the payload.
     */
    @Override
    public String toString() {
        return "PdProductionResponse{" +
                "content=" + content +
                '}';
    }

}
