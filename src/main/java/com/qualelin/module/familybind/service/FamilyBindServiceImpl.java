/*
 * Sends the family-binding network calls. Each public method takes the URL and JSON body from its
 * params object, calls the matching FamilyBindService method, and hands the resulting Observable
 * to subscribe. subscribe ties the stream to the activity lifecycle, runs the request on an io
 * thread and delivers results to the given BaseObserver on the Android main thread.
 */
package com.qualelin.module.familybind.service;

import com.qualelin.module.familybind.bean.FamilyData;
import com.qualelin.module.familybind.model.InvitationFellowsParams;
import com.qualelin.module.familybind.model.InviteFellowParams;
import com.qualelin.module.familybind.model.UnbindParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 家人绑定网络请求
 */
public class FamilyBindServiceImpl {

    /*我邀请的成员*/
    public static void myInvitationFellows(RxAppCompatActivity activity, InvitationFellowsParams params, BaseObserver<List<FamilyData>> observer) {
        subscribe(activity, service().myInvitationFellows(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*邀请成员*/
    public static void inviteFellow(RxAppCompatActivity activity, InviteFellowParams params, BaseObserver<String> observer) {
        subscribe(activity, service().inviteFellow(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*解除成员绑定*/
    public static void unbindInviteFellows(RxAppCompatActivity activity, UnbindParams params, BaseObserver<String> observer) {
        subscribe(activity, service().unbindInviteFellows(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /**
     * Asks ApiClientHolder for a FamilyBindService on every call; this class keeps no instance of
     * its own.
     */
    private static FamilyBindService service() {
        return ApiClientHolder.create(FamilyBindService.class);
    }

    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        // The lifecycle transformer is applied first, so the subscription is disposed when the
        // activity reaches its matching end event and the observer is not called on a finished
        // screen. subscribeOn puts the request on the io scheduler, and observeOn moves callbacks
        // to the main thread, where the observer may touch views.
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
