/*
 * Static helpers for the login requests. Each one posts its params object as a JSON body to the
 * URL the params supply, using a service created by ApiClientHolder. Each request runs on the io
 * scheduler, delivers results on the main thread, and is bound to the given activity's lifecycle.
 */
package com.qualelin.module.login.service;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.module.login.bean.ReqParams;
import com.qualelin.module.login.bean.request.GetVerifyCodeParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录模块网络请求
 */
public class LoginServiceImpl {

    /**
     * 获取短信验证码
     */
    public static void getVerifyCode(RxAppCompatActivity activity, GetVerifyCodeParams params,
                                     BaseObserver<String> observer) {
        // bindToLifecycle is composed first, so the whole chain is disposed when the activity
        // reaches its matching lifecycle end.
        ApiClientHolder.create(LoginService.class)
                .getVerifyCode(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 验证码登录
     */
    public static void loginByVerifyCode(RxAppCompatActivity activity, ReqParams params,
                                         BaseObserver<UserEntity> observer) {
        ApiClientHolder.create(LoginService.class)
                .loginByVerifyCode(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
