/*
 * Declares Retrofit POST calls for phone login, verification-code login and fetching a
 * verification code. Each takes the full request URL at call time through @Url and a request body
 * built by the caller. Each returns an RxJava Observable of the wrapped response.
 */
package com.qualelin.module.login.service;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 登录模块网络API
 */
public interface LoginService {

    @POST
    Observable<BaseResParams<UserEntity>> loginByPhone(@Url String apiUrl,
                                                       @Body RequestBody rb);

    @POST
    Observable<BaseResParams<UserEntity>> loginByVerifyCode(@Url String apiUrl,
                                                            @Body RequestBody rb);

    @POST
    Observable<BaseResParams<String>> getVerifyCode(@Url String apiUrl,
                                                    @Body RequestBody rb);
}
