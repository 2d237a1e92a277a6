/*
 * Declares the Retrofit POST calls for family binding: listing bound family members, inviting a
 * member and unbinding members. Each call takes its full URL and a prebuilt request body at call
 * time, and returns an RxJava Observable of a BaseResParams wrapper.
 */
package com.qualelin.module.familybind.service;

import com.qualelin.module.familybind.bean.FamilyData;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FamilyBindService {
    /**
     * 我成功绑定的家人列表
     */
    @POST
    Observable<BaseResParams<List<FamilyData>>> myInvitationFellows(
            @Url String url,
            @Body RequestBody body);

    /**
     * 邀请成员
     */
    @POST
    Observable<BaseResParams<String>> inviteFellow(
            @Url String url,
            @Body RequestBody body);


    /**
     * 解除成员绑定
     */
    @POST
    Observable<BaseResParams<String>> unbindInviteFellows(
            @Url String url,
            @Body RequestBody body);
}
