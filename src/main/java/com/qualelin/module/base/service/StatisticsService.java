/*
 * Retrofit service that posts a click-statistics body to a caller-supplied URL and returns the
 * reply as BaseResParams of String.
 */
package com.qualelin.module.base.service;

import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface StatisticsService {
    /*点击统计*/
    @POST
    Observable<BaseResParams<String>> clickStatistic(@Url String url, @Body RequestBody body);
}
