/*
 * Request carrying a type and a city name, both set only by the constructor, for the
 * "qualelin/app/ceb/item" endpoint.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqCebItem extends BaseReqParams {

    private String type;
    private String cityName;

    public ReqCebItem(String type, String cityName) {
        this.type = type;
        this.cityName = cityName;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/ceb/item";
    }
}
