/*
 * Seven equity-center calls. Each gets an EquityService proxy, sends the params object's url and
 * request body, binds the call to the activity lifecycle, executes it on the io scheduler and
 * delivers to the caller's BaseObserver on the Android main thread. The calls are independent;
 * none shares state or depends on another running first. Unlike the coupon and deliver services,
 * each method writes out the full chain itself, so a change to threading or lifecycle handling
 * must be repeated in all seven.
 */
package com.qualelin.module.equity.service;

import com.qualelin.module.equity.model.req.ReqAccomplished;
import com.qualelin.module.equity.model.req.ReqBanner;
import com.qualelin.module.equity.model.req.ReqBonusDetails;
import com.qualelin.module.equity.model.req.ReqEquityList;
import com.qualelin.module.equity.model.req.ReqPickBonus;
import com.qualelin.module.equity.model.req.ReqPickTaskBonus;
import com.qualelin.module.equity.model.req.ReqTaskBonus;
import com.qualelin.module.equity.model.resp.RespBanner;
import com.qualelin.module.equity.model.resp.RespBonus;
import com.qualelin.module.equity.model.resp.RespBonusDetails;
import com.qualelin.module.equity.model.resp.RespPickBonus;
import com.qualelin.module.equity.model.resp.RespPickTaskBonus;
import com.qualelin.module.equity.model.resp.RespTaskBonus;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 权益中心网络请求
 */
public class EquityServiceImpl {

    /**
     * 获取轮播图信息
     */
    public static void getBanners(RxAppCompatActivity activity, ReqBanner params,
            BaseObserver<List<RespBanner>> observer) {
        // bindToLifecycle is composed before the schedulers, so the activity's lifecycle can end
        // the subscription whichever thread the request is on. The observer receives a list of
        // banners.
        ApiClientHolder.create(EquityService.class)
                .getBanners(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取福利列表信息
     */
    public static void getBonusList(RxAppCompatActivity activity, ReqEquityList params,
            BaseObserver<List<RespBonus>> observer) {
        // Sends a ReqEquityList body; the observer receives a list of RespBonus entries.
        ApiClientHolder.create(EquityService.class)
                .getBonusList(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取福利详情
     */
    public static void getBonusDetails(RxAppCompatActivity activity, ReqBonusDetails params,
            BaseObserver<RespBonusDetails> observer) {
        // The body carries the configId from ReqBonusDetails; the observer receives a single
        // RespBonusDetails.
        ApiClientHolder.create(EquityService.class)
                .getBonusDetails(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 领取福利
     */
    public static void pickBonus(RxAppCompatActivity activity, ReqPickBonus params,
            BaseObserver<RespPickBonus> observer) {
        // The observer receives a RespPickBonus, which carries the redeem code and name when the
        // response supplies them.
        ApiClientHolder.create(EquityService.class)
                .pickBonus(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取任务活动相关信息
     */
    public static void getTaskBonus(RxAppCompatActivity activity, ReqTaskBonus params,
            BaseObserver<RespTaskBonus> observer) {
        // The body carries the projectCode from ReqTaskBonus; the observer receives one
        // RespTaskBonus for that project.
        ApiClientHolder.create(EquityService.class)
                .getTaskBonus(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上报任务完成
     */
    public static void taskAccomplished(RxAppCompatActivity activity, ReqAccomplished params,
            BaseObserver<String> observer) {
        // The body carries the taskType from ReqAccomplished; the observer is typed to a plain
        // String result.
        ApiClientHolder.create(EquityService.class)
                .taskAccomplished(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 领取任务福利
     */
    public static void pickTaskBonus(RxAppCompatActivity activity, ReqPickTaskBonus params,
            BaseObserver<RespPickTaskBonus> observer) {
        // The body carries bonusId and roomCode, so both setters on ReqPickTaskBonus must be
        // called first, or 0 and null are sent. The observer receives a RespPickTaskBonus.
        ApiClientHolder.create(EquityService.class)
                .pickTaskBonus(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
