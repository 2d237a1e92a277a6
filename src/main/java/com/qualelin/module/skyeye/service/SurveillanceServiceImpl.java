/*
 * Static entry points for the surveillance endpoints. Each public method turns its request into a
 * JSON body with ServiceImpl.getReqJSONBody. It passes that body and the request's getUrl path to
 * a SurveillanceService proxy from ApiClientHolder, then hands the resulting Observable to
 * subscribe. No state is kept between calls.
 */
package com.qualelin.module.skyeye.service;

import com.qualelin.module.skyeye.model.req.ReqSurveillanceList;
import com.qualelin.module.skyeye.model.req.ReqVideoUrl;
import com.qualelin.module.skyeye.model.resp.RespSurveillance;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 天使眼（视频监控）接口的调用
 */
public class SurveillanceServiceImpl {

    /*项目的摄像头列表*/
    public static void getSurveillanceList(RxAppCompatActivity activity, ReqSurveillanceList params, BaseObserver<List<RespSurveillance>> observer) {
        subscribe(activity, service().getSurveillanceList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*摄像头的播放地址*/
    public static void getVideoUrl(RxAppCompatActivity activity, ReqVideoUrl params, BaseObserver<String> observer) {
        subscribe(activity, service().getVideoUrl(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /**
     * Asks ApiClientHolder for the Retrofit-style proxy on every request instead of holding one in
     * a field.
     */
    private static SurveillanceService service() {
        return ApiClientHolder.create(SurveillanceService.class);
    }

    /**
     * Ends the stream at the matching activity lifecycle event and runs the call on the io
     * scheduler. Results are delivered on the Android main thread, so the observer can touch
     * views. The observer receives the BaseResParams wrapper typed by its payload.
     */
    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
