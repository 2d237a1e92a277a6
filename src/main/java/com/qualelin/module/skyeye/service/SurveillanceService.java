/*
 * Declares two Retrofit POST calls whose target URL is passed in on each call instead of being
 * fixed. Each call sends a raw request body and emits the wrapped result as an RxJava Observable.
 */
package com.qualelin.module.skyeye.service;

import com.qualelin.module.skyeye.model.resp.RespSurveillance;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SurveillanceService {

    @POST
    Observable<BaseResParams<List<RespSurveillance>>> getSurveillanceList(
            @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<String>> getVideoUrl(
            @Url String url, @Body RequestBody body);
}
