/*
 * Declares the Retrofit POST calls that read the user profile and update its avatar, name, email
 * and sex. No annotation names a path, so each call takes its target from the argument marked
 * @Url. The JSON body is passed in already built as a RequestBody. Every call returns an
 * Observable of a BaseResParams wrapper: the profile read yields a UserInfoBean, and each update
 * yields a String.
 */
package com.qualelin.module.owner.infomation.service;

import com.qualelin.module.owner.infomation.model.UserInfoBean;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 获取个人信息API
 *
 * @FileName: com.qualelin.module.owner.infomation.service
 */

public interface UserInfoService {

    @POST()
    Observable<BaseResParams<UserInfoBean>> getUserInfo(@Url String url,
                                                        @Body RequestBody jsonRequestBody);

    @POST()
    Observable<BaseResParams<String>> updateAvatar(@Url String url,
                                                   @Body RequestBody jsonRequestBody);

    @POST()
    Observable<BaseResParams<String>> updateUserName(@Url String url,
                                                     @Body RequestBody jsonRequestBody);

    @POST()
    Observable<BaseResParams<String>> updateEmail(@Url String url,
                                                  @Body RequestBody jsonRequestBody);

    @POST()
    Observable<BaseResParams<String>> updateSex(@Url String url,
                                                  @Body RequestBody jsonRequestBody);

}
