/*
 * Retrofit declarations for the face endpoints, each returning an RxJava Observable of a
 * BaseResParams wrapper. uploadFace posts to the root of the base URL, with app_id and method as
 * query parameters alongside the body. inputFace and getFaceList instead take their target through
 * @Url, so every caller must pass the path with each call.
 */
package com.qualelin.module.nosense.service;

import com.qualelin.module.nosense.model.resp.RespFaceList;
import com.qualelin.module.nosense.model.resp.RespFaceUpload;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NoSenseService {

    @POST("/")
    Observable<BaseResParams<RespFaceUpload>> uploadFace(@Query("app_id") String appId,
                                                         @Query("method") String method,
                                                         @Body RequestBody body);

    @POST
    Observable<BaseResParams<String>> inputFace(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<List<RespFaceList>>> getFaceList(@Url String url, @Body RequestBody body);
}
