/*
 * Retrofit interface for the delivery module's POST calls, each returning an RxJava Observable
 * that emits the server's BaseResParams wrapper around a typed payload. No method fixes a path:
 * the caller passes the full or relative address as @Url and a ready-built RequestBody.
 */
package com.qualelin.module.deliver.service;

import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.deliver.model.resp.RespInvoice;
import com.qualelin.module.deliver.model.resp.RespIsQueryBill;
import com.qualelin.module.deliver.model.resp.RespIsQueryInvoice;
import com.qualelin.module.deliver.model.resp.RespPayInfo;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DeliverService {

    @POST
    Observable<BaseResParams<RespPayInfo>> getPayInfo(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResParams<RespIsQueryBill>> getIsQueryBill(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResParams<RespInvoice>> getInvoice(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResParams<RespIsQueryInvoice>> isQueryInvoice(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResParams<RespWeChat>> getWeChat(@Url String url, @Body RequestBody requestBody);

    /**
     * The payload here is a bare String rather than a response bean.
     */
    @POST
    Observable<BaseResParams<String>> updateSendersStatus(@Url String url, @Body RequestBody requestBody);
}
