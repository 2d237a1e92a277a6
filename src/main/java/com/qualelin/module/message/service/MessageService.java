/*
 * Declares POST calls for reading, listing and deleting messages and for fetching and handling
 * check-in review requests; Retrofit builds the implementation, and each result arrives as an
 * RxJava Observable wrapping a BaseResParams envelope around the typed payload.
 */
package com.qualelin.module.message.service;

import com.qualelin.module.message.model.BindApplyInfoData;
import com.qualelin.module.message.model.MessageResParams;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MessageService {

    /**
     * 设置已读
     */
    @POST
    Observable<BaseResParams<String>> setRead(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取消息
     */
    @POST
    Observable<BaseResParams<MessageResParams>> getMessages(@Url String url, @Body RequestBody requestBody);

    /**
     * 删除消息
     */
    @POST
    Observable<BaseResParams<String>> delMessageList(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取入住审核信息详情
     */
    @POST
    Observable<BaseResParams<BindApplyInfoData>> getBindApplyInfoByApplyId(@Url String url,
                                                                           @Body RequestBody requestBody);

    /**
     * 处理入住审核
     */
    @POST
    Observable<BaseResParams<String>> dealBindApply(@Url String url, @Body RequestBody requestBody);
}
