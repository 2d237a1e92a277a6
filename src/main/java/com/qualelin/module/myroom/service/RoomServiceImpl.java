/*
 * Static entry points for the house, certification and appeal requests. Every request method
 * except uploadPhoto follows the same path: it gets an IRoomService from service(), turns its
 * parameter object into a body with body(), calls the matching service method with params.getUrl()
 * as the path, and passes the resulting Observable to subscribe(). subscribe() runs the call on an
 * io thread, delivers results on the main thread and ties the subscription to the activity's
 * lifecycle. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.qualelin.module.myroom.service;

import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.FileServiceImpl;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.myroom.model.AppealRecordReqParams;
import com.qualelin.module.myroom.model.AppealRecordsResParams;
import com.qualelin.module.myroom.model.AppealReqParams;
import com.qualelin.module.myroom.model.DetailReqParams;
import com.qualelin.module.myroom.model.DetailResParams;
import com.qualelin.module.myroom.model.FellowCerReqParams;
import com.qualelin.module.myroom.model.MyHouseReqParams;
import com.qualelin.module.myroom.model.MyRoomsResParams;
import com.qualelin.module.myroom.model.OwnerCerReqParams;
import com.qualelin.module.myroom.model.OwnerCerResParams;
import com.qualelin.module.myroom.model.ReqCheckCertificate;
import com.qualelin.module.myroom.model.UnBindFellowReqParams;
import com.qualelin.module.myroom.model.UpdateOwnerApplyStatusReqParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseReqParams;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * 我的房产、认证、申诉网络请求
 */
public class RoomServiceImpl {

    /*我的房产*/
    public static void getMyHouses(RxAppCompatActivity activity, MyHouseReqParams params, BaseObserver<List<MyRoomsResParams>> observer) {
        subscribe(activity, service().getMyHouses(params.getUrl(), body(params)), observer);
    }

    /*房屋的全部绑定人员*/
    public static void getAllBindUserByRoomCode(RxAppCompatActivity activity, DetailReqParams params, BaseObserver<List<DetailResParams>> observer) {
        subscribe(activity, service().getAllBindUserByRoomCode(params.getUrl(), body(params)), observer);
    }

    /*解绑共住人*/
    public static void unbindFellowRoom(RxAppCompatActivity activity, UnBindFellowReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().unbindFellowRoom(params.getUrl(), body(params)), observer);
    }

    /*业主认证*/
    public static void ownerCertification(RxAppCompatActivity activity, OwnerCerReqParams params, BaseObserver<List<OwnerCerResParams>> observer) {
        subscribe(activity, service().ownerCertification(params.getUrl(), body(params)), observer);
    }

    /*房屋是否已有业主认证*/
    public static void roomIsCertificateByRoomCode(RxAppCompatActivity activity, ReqCheckCertificate params, BaseObserver<Integer> observer) {
        // The Integer is the flag described on ReqCheckCertificate, 1 for a certified house and 0
        // for one that is not.
        subscribe(activity, service().roomIsCertificateByRoomCode(params.getUrl(), body(params)), observer);
    }

    /*家庭成员认证、添加*/
    public static void fellowCertificate(RxAppCompatActivity activity, FellowCerReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().fellowCertificate(params.getUrl(), body(params)), observer);
    }

    /*申诉*/
    public static void appeal(RxAppCompatActivity activity, AppealReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().appeal(params.getUrl(), body(params)), observer);
    }

    /*申诉记录*/
    public static void getAppealRecords(RxAppCompatActivity activity, AppealRecordReqParams params, BaseObserver<List<AppealRecordsResParams>> observer) {
        subscribe(activity, service().getAppealRecords(params.getUrl(), body(params)), observer);
    }

    /*申诉记录标为已读*/
    public static void updateOwnerApplyStatus(RxAppCompatActivity activity, UpdateOwnerApplyStatusReqParams params, BaseObserver<String> observer) {
        subscribe(activity, service().updateOwnerApplyStatus(params.getUrl(), body(params)), observer);
    }

    /*上传照片，与文件上传接口相同*/
    public static void uploadPhoto(RxAppCompatActivity activity, UploadFileParams params, File file, BaseObserver<FileResult> observer) {
        // Bypasses IRoomService and subscribe(), so threading and lifecycle binding are whatever
        // FileServiceImpl.fileUpload applies.
        FileServiceImpl.fileUpload(activity, params, file, observer);
    }

    /**
     * Asks ApiClientHolder for an IRoomService on every request; this class keeps no instance.
     */
    private static IRoomService service() {
        return ApiClientHolder.create(IRoomService.class);
    }

    /**
     * The single place where the request objects of this class become an OkHttp RequestBody, so
     * any change to body encoding for these calls belongs here.
     */
    private static RequestBody body(BaseReqParams params) {
        return ServiceImpl.getReqJSONBody(params);
    }

    /**
     * The service returns BaseResParams<T> while the observer is typed on T, so BaseObserver<T>
     * must itself be an Observer of BaseResParams<T>; that is what lets one helper serve every
     * payload type above.
     */
    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        // bindToLifecycle ends the stream when the activity reaches the teardown event matching
        // the one it was subscribed in, so callbacks do not reach a finished screen.
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // runs every observer callback on the UI thread, where it may touch views.
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
