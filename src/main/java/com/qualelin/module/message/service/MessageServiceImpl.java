/*
 * Static entry points for the message API. Each one gets the service, posts its params object as a
 * JSON body to the URL the params supply, and hands the resulting Observable to subscribe along
 * with the caller's observer. subscribe is the one place where threading and lifecycle binding are
 * applied, so a new endpoint needs only a one-line method that calls it.
 */
package com.qualelin.module.message.service;

import com.qualelin.module.message.model.BindApplyInfoData;
import com.qualelin.module.message.model.BindApplyReqParams;
import com.qualelin.module.message.model.DealBindApplyReqParams;
import com.qualelin.module.message.model.MessageDeleteReqParams;
import com.qualelin.module.message.model.MessageReqParams;
import com.qualelin.module.message.model.MessageResParams;
import com.qualelin.module.message.model.ReadTagReqParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息接口的调用: 请求在io线程执行, 结果回到主线程, 随页面生命周期解除订阅
 */
public class MessageServiceImpl {

    /*设置已读*/
    public static void setRead(RxAppCompatActivity activity, ReadTagReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().setRead(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*获取消息*/
    public static void getMessages(RxAppCompatActivity activity, MessageReqParams params, BaseObserver<MessageResParams> observer) {
        subscribe(activity, service().getMessages(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*删除消息, notifyId为-1时清空*/
    public static void delMessageList(RxAppCompatActivity activity, MessageDeleteReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().delMessageList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*入住审核信息详情*/
    public static void getBindApplyInfoByApplyId(RxAppCompatActivity activity, BindApplyReqParams params, BaseObserver<BindApplyInfoData> observer) {
        subscribe(activity, service().getBindApplyInfoByApplyId(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*处理入住审核*/
    public static void dealBindApply(RxAppCompatActivity activity, DealBindApplyReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().dealBindApply(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /**
     * A service instance is requested from ApiClientHolder on every call; none is cached here.
     */
    private static MessageService service() {
        return ApiClientHolder.create(MessageService.class);
    }

    /**
     * The stream carries BaseResParams<T> while the observer is a BaseObserver<T>, so the observer
     * receives the wrapped response and hands T to onSuccess. The explicit type witness keeps
     * compose typed as BaseResParams<T>.
     */
    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
