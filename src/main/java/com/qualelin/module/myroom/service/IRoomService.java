/*
 * Declares the room module's Retrofit calls, each a POST to the url argument with a prebuilt
 * RequestBody. Each returns an RxJava Observable of BaseResParams wrapping a list of models, a
 * String or an Integer.
 */
package com.qualelin.module.myroom.service;

import com.qualelin.module.myroom.model.AppealRecordsResParams;
import com.qualelin.module.myroom.model.DetailResParams;
import com.qualelin.module.myroom.model.MyRoomsResParams;
import com.qualelin.module.myroom.model.OwnerCerResParams;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IRoomService {
    @POST
    Observable<BaseResParams<List<MyRoomsResParams>>> getMyHouses(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<List<DetailResParams>>> getAllBindUserByRoomCode(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<String>> unbindFellowRoom(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<String>> fellowCertificate(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<String>> appeal(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<List<AppealRecordsResParams>>> getAppealRecords(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<Integer>> roomIsCertificateByRoomCode(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<List<OwnerCerResParams>>> ownerCertification(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<String>> updateOwnerApplyStatus(@Url String url, @Body RequestBody body);
}
