/*
 * Issues the personal-center network calls: banner, phone number, feedback insert, single and bulk
 * feedback deletion, and the feedback list. Every method follows the same pipeline. It builds a
 * PersonalService through ApiClientHolder.create and passes the params' own getUrl path plus a
 * JSON body from ServiceImpl.getReqJSONBody. It then binds the stream to the activity's lifecycle,
 * runs the request on the io scheduler and delivers results to the given observer on the Android
 * main thread.
 */
package com.qualelin.module.personal.service;

import com.qualelin.module.personal.bean.Record;
import com.qualelin.module.personal.bean.request.DeleteAllFeedbackParams;
import com.qualelin.module.personal.bean.request.DeleteFeedbackParams;
import com.qualelin.module.personal.bean.request.FeedbackListParams;
import com.qualelin.module.personal.bean.request.GetMobileParams;
import com.qualelin.module.personal.bean.request.InsertFeedbackParams;
import com.qualelin.module.personal.bean.request.ReqBanner;
import com.qualelin.module.personal.bean.request.RespBanner;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心网络请求
 */
public class PersonalServiceImpl {

    /**
     * 获取个人中心广告位
     */
    public static void getPersonBanner(RxAppCompatActivity activity, ReqBanner params,
            BaseObserver<RespBanner> observer) {
        // bindToLifecycle ends the stream at the lifecycle event opposite to the one current at
        // subscription, for example onDestroy for onCreate, so the observer is not called after
        // the screen goes away.
        ApiClientHolder.create(PersonalService.class)
                .getPersonBanner(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取管家电话
     */
    public static void getMobile(RxAppCompatActivity activity, GetMobileParams params,
            BaseObserver<String> observer) {
        // Same pipeline as getPersonBanner; the response is delivered to the observer as a single
        // String.
        ApiClientHolder.create(PersonalService.class)
                .getMobile(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新增反馈
     */
    public static void insertFeedback(RxAppCompatActivity activity, InsertFeedbackParams params,
            BaseObserver<String> observer) {
        // The endpoint comes from params.getUrl, so this method hits whatever path
        // InsertFeedbackParams returns.
        ApiClientHolder.create(PersonalService.class)
                .insertFeedback(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除反馈记录
     */
    public static void deleteFeedback(RxAppCompatActivity activity, DeleteFeedbackParams params,
            BaseObserver<String> observer) {
        ApiClientHolder.create(PersonalService.class)
                .deleteFeedback(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除所有反馈记录
     */
    public static void deleteAllFeedback(RxAppCompatActivity activity, DeleteAllFeedbackParams params,
            BaseObserver<String> observer) {
        // Only the params type and service method differ from deleteFeedback; the lifecycle
        // binding and threading are the same.
        ApiClientHolder.create(PersonalService.class)
                .deleteAllFeedback(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取反馈记录
     */
    public static void getFeedBackList(RxAppCompatActivity activity, FeedbackListParams params,
            BaseObserver<List<Record>> observer) {
        // The observer receives a list of personal-module Record beans, each carrying its own
        // picUrls list.
        ApiClientHolder.create(PersonalService.class)
                .getFeedBackList(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
