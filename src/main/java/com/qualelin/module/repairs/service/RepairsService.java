package com.qualelin.module.repairs.service;

import com.qualelin.module.repairs.bean.RepairTagBean;
import com.qualelin.module.repairs.model.Record;
import com.qualelin.module.repairs.model.RecordDetailBean;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 报修service
 */

public interface RepairsService {
    /**
     * 提交报修
     *
     * @param url url
     * @param requestBody requestBody
     * @return Observable
     */
    @POST
    Observable<BaseResParams<String>> createRepair(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取报修记录表数据
     *
     * @param url url
     * @param requestBody requestBody
     * @return Observable
     */
    @POST
    Observable<BaseResParams<List<Record>>> getRepairOrderList(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取报修分类
     *
     * @param url url
     * @param requestBody requestBody
     * @return Observable
     */
    @POST
    Observable<BaseResParams<List<RepairTagBean>>> getRepairTagList(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取报修详情
     *
     * @param url url
     * @param requestBody requestBody
     * @return Observable
     */
    @POST
    Observable<BaseResParams<RecordDetailBean>> getRepairOrderDetail(@Url String url, @Body RequestBody requestBody);

    /**
     * 评价
     *
     * @param url url
     * @param requestBody requestBody
     * @return Observable
     */
    @POST
    Observable<BaseResParams<String>> saveSatisfaction(@Url String url, @Body RequestBody requestBody);
}
