/*
 * Retrofit service with two POST calls. One is a multipart upload carrying a type part and a file
 * part; the other is a login call that posts a raw body. Both take the full URL from the caller
 * through @Url and return an RxJava Observable of the server's BaseResParams wrapper.
 */
package com.qualelin.module.base.service;

import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface FileService {
    /*上传图片, type为图片类别*/
    @Multipart
    @POST
    Observable<BaseResParams<FileResult>> fileUpload(@Url String url, @Part("type") RequestBody type, @Part MultipartBody.Part file);

    /*有赞登录, 返回同步用的cookie*/
    @POST
    Observable<BaseResParams<RespYouZanLogin>> youZanLogin(@Url String url, @Body RequestBody body);
}
