/*
 * Declares the Retrofit POST call that fetches a list of city or project entries: the caller
 * passes the full path and a prepared body and gets back an Observable of the wrapped list.
 */
package com.qualelin.module.gethouse.service;

import com.qualelin.module.gethouse.model.CityProjectListResParams;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CityProjectListService {
    @POST
    Observable<BaseResParams<List<CityProjectListResParams>>> getCityProjectList(@Url String url, @Body RequestBody body);
}
