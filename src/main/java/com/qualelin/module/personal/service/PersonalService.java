/*
 * Declares the Retrofit calls for the personal module's backend. Each call POSTs a request body to
 * a URL given at call time and emits, through an RxJava Observable, a BaseResParams wrapper around
 * the reply.
 */
package com.qualelin.module.personal.service;

import com.qualelin.module.personal.bean.Record;
import com.qualelin.module.personal.bean.request.RespBanner;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PersonalService {

    /**
     * 获取菜单数据
      */
    @POST()
    Observable<BaseResParams<RespBanner>> getPersonBanner(
            @Url String url,
            @Body RequestBody bean);

    /**
     * 获取客服电话
     */
    @POST()
    Observable<BaseResParams<String>> getMobile(
            @Url String url,
            @Body RequestBody bean);

    /**
     * 新增反馈
     */
    @POST()
    Observable<BaseResParams<String>> insertFeedback(
            @Url String url,
            @Body RequestBody bean);

    /**
     * 删除反馈记录
     */
    @POST()
    Observable<BaseResParams<String>> deleteFeedback(
            @Url String url,
            @Body RequestBody bean);

    /**
     * 删除所有反馈记录
     */
    @POST()
    Observable<BaseResParams<String>> deleteAllFeedback(
            @Url String url,
            @Body RequestBody bean);

    /**
     * 获取反馈记录
     */
    @POST()
    Observable<BaseResParams<List<Record>>> getFeedBackList(
            @Url String url,
            @Body RequestBody body);
}
