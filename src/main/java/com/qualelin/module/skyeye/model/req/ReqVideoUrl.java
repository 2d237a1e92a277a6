/*
 * Request for one camera's playback address. It carries the deviceId given at construction, and
 * getUrl supplies the relative path that SurveillanceServiceImpl.getVideoUrl posts to.
 */
package com.qualelin.module.skyeye.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 摄像头的播放地址
 */
public class ReqVideoUrl extends BaseReqParams {

    private String deviceId;

    public ReqVideoUrl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/videoSurveillance/getVideoUrl";
    }
}
