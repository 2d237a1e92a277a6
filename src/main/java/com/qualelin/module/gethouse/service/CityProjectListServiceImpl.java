/*
 * Fetches one level of the city, project and room hierarchy with a single request. The params
 * object supplies the URL and JSON body, and the resulting list reaches the observer on the main
 * thread.
 */
package com.qualelin.module.gethouse.service;

import com.qualelin.module.gethouse.model.CityProjectListReqParams;
import com.qualelin.module.gethouse.model.CityProjectListResParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 城市、项目、房间选择网络请求
 */
public class CityProjectListServiceImpl {

    /**
     * 按级别与上级编码查询列表
     */
    public static void getCityProjectList(RxAppCompatActivity activity, CityProjectListReqParams params,
                                          BaseObserver<List<CityProjectListResParams>> observer) {
        // Uses the same chain as the other service helpers: it is bound to the activity lifecycle,
        // runs on an io thread and delivers on the main thread. The stream type is inferred from
        // the observer's List<CityProjectListResParams>.
        ApiClientHolder.create(CityProjectListService.class)
                .getCityProjectList(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
