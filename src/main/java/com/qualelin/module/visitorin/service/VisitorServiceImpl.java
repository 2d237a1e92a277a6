/*
 * Static entry points for the visitor and door endpoints. Every public method follows one path.
 * The request supplies its relative URL via getUrl and its JSON body via
 * ServiceImpl.getReqJSONBody. A VisitorService proxy from ApiClientHolder makes the call, and
 * subscribe runs it on the io scheduler, delivers on the main thread and binds it to the
 * activity's lifecycle. No state is kept between calls, so requests are independent of one
 * another.
 */
package com.qualelin.module.visitorin.service;

import com.qualelin.module.visitorin.model.req.ReqCreateVisitor;
import com.qualelin.module.visitorin.model.req.ReqDeleteAll;
import com.qualelin.module.visitorin.model.req.ReqDeleteById;
import com.qualelin.module.visitorin.model.req.ReqDoorList;
import com.qualelin.module.visitorin.model.req.ReqFilterVisitorList;
import com.qualelin.module.visitorin.model.req.ReqOpenDoor;
import com.qualelin.module.visitorin.model.req.ReqQrCode;
import com.qualelin.module.visitorin.model.req.ReqVisitorById;
import com.qualelin.module.visitorin.model.resp.RespDoorList;
import com.qualelin.module.visitorin.model.resp.RespOpenDoor;
import com.qualelin.module.visitorin.model.resp.RespQrCode;
import com.qualelin.module.visitorin.model.resp.RespRecords;
import com.qualelin.module.visitorin.model.resp.RespVisitorList;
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
 * 访客邀请、一键开门接口的调用
 */
public class VisitorServiceImpl {

    /*新增访客邀请*/
    public static void createVisitor(RxAppCompatActivity activity, ReqCreateVisitor params, BaseObserver<RespRecords> observer) {
        // The observer gets the created invitation as a RespRecords, including its id and share
        // fields.
        subscribe(activity, service().createVisitor(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*访客邀请详情*/
    public static void getVisitorById(RxAppCompatActivity activity, ReqVisitorById params, BaseObserver<RespRecords> observer) {
        subscribe(activity, service().getVisitorById(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*来访记录*/
    public static void getVisitorList(RxAppCompatActivity activity, ReqFilterVisitorList params, BaseObserver<RespVisitorList> observer) {
        subscribe(activity, service().getVisitorList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*删除一条来访记录*/
    public static void deleteById(RxAppCompatActivity activity, ReqDeleteById params, BaseObserver<String> observer) {
        // Both delete calls yield a String payload, not a record.
        subscribe(activity, service().deleteById(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*清空来访记录*/
    public static void deleteAll(RxAppCompatActivity activity, ReqDeleteAll params, BaseObserver<String> observer) {
        subscribe(activity, service().deleteAll(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*可远程开启的门*/
    public static void getDoorList(RxAppCompatActivity activity, ReqDoorList params, BaseObserver<List<RespDoorList>> observer) {
        // Yields a list of RespDoorList; the project is chosen by the projectCode inside
        // ReqDoorList.
        subscribe(activity, service().getDoorList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*业主通行二维码*/
    public static void getQuickQrCode(RxAppCompatActivity activity, ReqQrCode params, BaseObserver<RespQrCode> observer) {
        subscribe(activity, service().getQuickQrCode(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*远程开门*/
    public static void longRangeDoorOpening(RxAppCompatActivity activity, ReqOpenDoor params, BaseObserver<RespOpenDoor> observer) {
        // Yields a RespOpenDoor whose isResult carries the outcome of the door-open call.
        subscribe(activity, service().longRangeDoorOpening(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /**
     * A proxy is requested from ApiClientHolder on each call, and any reuse is up to that holder.
     */
    private static VisitorService service() {
        return ApiClientHolder.create(VisitorService.class);
    }

    /**
     * The stream is ended at the matching activity lifecycle event, so results are not delivered
     * after the screen goes away. The call runs on the io scheduler and the observer runs on the
     * main thread. Nothing is returned, so callers hold no Disposable; cancelling early relies on
     * the lifecycle binding or on the observer itself.
     */
    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
