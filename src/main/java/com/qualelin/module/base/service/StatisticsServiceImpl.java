/*
 * Sends a click report on an io thread and throws away both the result and any error, so reporting
 * never affects the calling screen.
 */
package com.qualelin.module.base.service;

import com.qualelin.module.base.model.request.StatisticsReq;
import com.qualelin.sdk.data.ServiceImpl;
import com.sdk.core.net.api.ApiClientHolder;

import io.reactivex.schedulers.Schedulers;

/**
 * 点击统计上报, 结果不影响界面
 */
public class StatisticsServiceImpl {

    public static void clickStatistic(StatisticsReq params) {
        // Both subscribe callbacks are empty on purpose: supplying an error callback stops RxJava
        // from routing a network failure to its global error handler. There is no lifecycle
        // binding, so the request finishes even after the page closes.
        ApiClientHolder.create(StatisticsService.class)
                .clickStatistic(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                }, e -> {
                });
    }
}
