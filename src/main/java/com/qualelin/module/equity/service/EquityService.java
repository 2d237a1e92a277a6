/*
 * Declares the equity module's HTTP calls as a Retrofit interface. Every method sends a POST to a
 * full address that the caller passes through @Url, with a prebuilt RequestBody as its payload, so
 * no path or field mapping is defined here.
 */
package com.qualelin.module.equity.service;

import com.qualelin.module.equity.model.resp.RespBanner;
import com.qualelin.module.equity.model.resp.RespBonus;
import com.qualelin.module.equity.model.resp.RespBonusDetails;
import com.qualelin.module.equity.model.resp.RespPickBonus;
import com.qualelin.module.equity.model.resp.RespPickTaskBonus;
import com.qualelin.module.equity.model.resp.RespTaskBonus;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit's RxJava adapter sends nothing until the returned Observable is subscribed to. Each
 * reply arrives wrapped in BaseResParams, and the type argument is the model callers read: a List
 * for banners and bonus lists, and a plain String for the task-completion report.
 */
public interface EquityService {
    /**
     * 获取轮播图信息
     */
    @POST
    Observable<BaseResParams<List<RespBanner>>> getBanners(@Url String url, @Body RequestBody body);

    /**
     * 获取福利列表信息
     */
    @POST
    Observable<BaseResParams<List<RespBonus>>> getBonusList(@Url String url, @Body RequestBody body);

    /**
     * 获取福利详情
     */
    @POST
    Observable<BaseResParams<RespBonusDetails>> getBonusDetails(@Url String url, @Body RequestBody body);

    /**
     * 领取福利
     */
    @POST
    Observable<BaseResParams<RespPickBonus>> pickBonus(@Url String url, @Body RequestBody body);

    /**
     * 获取任务活动相关信息
     */
    @POST
    Observable<BaseResParams<RespTaskBonus>> getTaskBonus(@Url String url, @Body RequestBody body);

    /**
     * 上报任务完成
     */
    @POST
    Observable<BaseResParams<String>> taskAccomplished(@Url String url, @Body RequestBody body);

    /**
     * 领取任务福利
     */
    @POST
    Observable<BaseResParams<RespPickTaskBonus>> pickTaskBonus(@Url String url, @Body RequestBody body);
}
