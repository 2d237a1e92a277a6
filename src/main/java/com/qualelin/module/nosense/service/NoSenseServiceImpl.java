/*
 * Static entry points for the face passage requests. The resident list and face input calls send
 * their request object as the body to params.getUrl(). The photo upload instead reads a file, puts
 * it Base64-encoded into a JSON body and posts it with a fixed app id and method name. All three
 * end in subscribe(), which runs the work on an io thread, delivers on the main thread and binds
 * to the activity lifecycle.
 */
package com.qualelin.module.nosense.service;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.qualelin.module.nosense.model.req.ReqFaceInput;
import com.qualelin.module.nosense.model.req.ReqFaceList;
import com.qualelin.module.nosense.model.req.ReqFaceUpload;
import com.qualelin.module.nosense.model.resp.RespFaceList;
import com.qualelin.module.nosense.model.resp.RespFaceUpload;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 无感通行（人脸）接口的调用
 */
public class NoSenseServiceImpl {

    /** 人脸平台网关的应用标识与上传方法 */
    private static final String APP_ID = "qualelin_app";
    /**
     * Passed together with APP_ID as the first two arguments of NoSenseService.uploadFace, in
     * place of a URL path.
     */
    private static final String METHOD_UPLOAD = "face.image.upload";

    /*房屋住户及人脸录入状态*/
    public static void getVisitorList(RxAppCompatActivity activity, ReqFaceList params, BaseObserver<List<RespFaceList>> observer) {
        subscribe(activity, service().getFaceList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*录入人脸*/
    public static void inputFace(RxAppCompatActivity activity, ReqFaceInput params, BaseObserver<String> observer) {
        subscribe(activity, service().inputFace(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*上传人脸照片: 读文件在io线程*/
    public static void uploadFace(RxAppCompatActivity activity, ReqFaceUpload params, BaseObserver<RespFaceUpload> observer) {
        // fromCallable defers reading the file until subscription, and the subscribeOn(io) inside
        // subscribe() moves both that read and the upload off the main thread; an IOException from
        // imageBody reaches the observer's onError instead of escaping this method.
        subscribe(activity, Observable.fromCallable(() -> imageBody(params.getFile()))
                .flatMap(body -> service().uploadFace(APP_ID, METHOD_UPLOAD, body)), observer);
    }

    /**
     * Builds the whole upload body in memory: fileName plus the file as one unwrapped Base64
     * string, so a 3 MB photo becomes about 4 MB of JSON text.
     */
    private static RequestBody imageBody(File file) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("fileName", file.getName());
        json.addProperty("image", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    private static NoSenseService service() {
        return ApiClientHolder.create(NoSenseService.class);
    }

    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
