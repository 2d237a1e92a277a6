/*
 * Declares the visitor module's Retrofit calls. Each call is a POST whose address comes from the
 * url argument and whose body is a prebuilt RequestBody. Each returns an RxJava Observable that
 * emits the server response wrapped in BaseResParams. The payload type varies by call: lists,
 * records, a QR code, a door-open result, or a plain string for deletions.
 */
package com.qualelin.module.visitorin.service;

import com.qualelin.module.visitorin.model.resp.RespDoorList;
import com.qualelin.module.visitorin.model.resp.RespOpenDoor;
import com.qualelin.module.visitorin.model.resp.RespQrCode;
import com.qualelin.module.visitorin.model.resp.RespRecords;
import com.qualelin.module.visitorin.model.resp.RespVisitorList;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VisitorService {

    /**
     * 获取来访列表
     */
    @POST
    Observable<BaseResParams<RespVisitorList>> getVisitorList(@Url String url, @Body RequestBody requestBody);

    /**
     * 增加邀请
     */
    @POST
    Observable<BaseResParams<RespRecords>> createVisitor(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取一键开门
     */
    @POST
    Observable<BaseResParams<List<RespDoorList>>> getDoorList(@Url String url, @Body RequestBody requestBody);

    /**
     *  获取来访记录
     */
    @POST
    Observable<BaseResParams<RespRecords>> getVisitorById(@Url String url, @Body RequestBody requestBody);

    /**
     * 删除全部记录
     */
    @POST
    Observable<BaseResParams<String>> deleteAll(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResParams<RespQrCode>> getQuickQrCode(@Url String url, @Body RequestBody requestBody);

    /**
     * 远程开门
     */
    @POST
    Observable<BaseResParams<RespOpenDoor>> longRangeDoorOpening(@Url String url, @Body RequestBody requestBody);

    /**
     * 删除邀请
     */
    @POST
    Observable<BaseResParams<String>> deleteById(@Url String url, @Body RequestBody requestBody);

}
