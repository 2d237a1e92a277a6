/*
 * Declares three POST calls that Retrofit implements at runtime. Each takes its full address from
 * the url argument and a body the caller has already built, and each returns an RxJava Observable
 * of a BaseResParams wrapper around the payload.
 */
package com.qualelin.module.coupons.service;

import com.qualelin.module.coupons.model.resp.RespCouponList;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * No path is fixed by the annotations, so where each request goes depends entirely on the url
 * string the caller passes.
 */
public interface CouponService {

    // 卡券列表
    @POST
    Observable<BaseResParams<RespCouponList>> getCouponList(@Url String url, @Body RequestBody requestBody);

    // 删除卡券
    @POST
    Observable<BaseResParams<String>> deleteCoupon(@Url String url, @Body RequestBody requestBody);

    // 已过期卡券
    @POST
    Observable<BaseResParams<RespCouponList>> getExpiredList(@Url String url, @Body RequestBody requestBody);

}
