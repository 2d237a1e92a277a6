/*
 * Static entry points for reading and editing the personal profile. Each method builds a
 * UserInfoService through ApiClientHolder and sends the parameter object as a body to the path
 * from params.getUrl(). It then binds the stream to the activity lifecycle, runs it on an io
 * thread and calls the observer on the main thread. getUserInfo delivers a UserInfoBean; the four
 * update calls deliver a String and change nothing locally, so a UserInfoBean held by the caller
 * keeps its old value until the caller updates it.
 */
package com.qualelin.module.owner.infomation.service;

import com.qualelin.module.owner.infomation.model.UserInfoBean;
import com.qualelin.module.owner.infomation.model.request.UpAvatarParams;
import com.qualelin.module.owner.infomation.model.request.UpEmailParams;
import com.qualelin.module.owner.infomation.model.request.UpSexParams;
import com.qualelin.module.owner.infomation.model.request.UpUsernameParams;
import com.qualelin.module.owner.infomation.model.request.UserInfoParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人信息网络请求
 */
public class UserInfoServiceImpl {

    /**
     * 获取个人信息
     */
    public static void getUserInfo(RxAppCompatActivity activity, UserInfoParams params,
                                   BaseObserver<UserInfoBean> observer) {
        // bindToLifecycle stops delivery once the activity reaches the matching teardown event;
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets
        // the observer update views directly.
        ApiClientHolder.create(UserInfoService.class)
                .getUserInfo(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改头像
     */
    public static void updateAvatar(RxAppCompatActivity activity, UpAvatarParams params,
                                    BaseObserver<String> observer) {
        // Same chain as getUserInfo; only the service method and the String result type differ.
        ApiClientHolder.create(UserInfoService.class)
                .updateAvatar(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改姓名
     */
    public static void updateUserName(RxAppCompatActivity activity, UpUsernameParams params,
                                      BaseObserver<String> observer) {
        // Same chain again, with updateUserName as the service call.
        ApiClientHolder.create(UserInfoService.class)
                .updateUserName(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改邮箱
     */
    public static void updateEmail(RxAppCompatActivity activity, UpEmailParams params,
                                   BaseObserver<String> observer) {
        // Same chain, with updateEmail as the service call.
        ApiClientHolder.create(UserInfoService.class)
                .updateEmail(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改性别
     */
    public static void updateSex(RxAppCompatActivity activity, UpSexParams params,
                                 BaseObserver<String> observer) {
        // Same chain, with updateSex as the service call; the local sexStr is not touched here.
        ApiClientHolder.create(UserInfoService.class)
                .updateSex(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
