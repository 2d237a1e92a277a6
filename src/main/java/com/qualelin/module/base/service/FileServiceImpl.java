/*
 * Runs two network calls through a service created by ApiClientHolder: a multipart image upload
 * and a JSON login request. Both run on the io scheduler, deliver to the observer on the main
 * thread and are bound to the activity lifecycle, so the stream is cut off at the matching
 * lifecycle event.
 */
package com.qualelin.module.base.service;

import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传、有赞登录
 */
public class FileServiceImpl {

    /**
     * 上传图片
     */
    public static void fileUpload(RxAppCompatActivity activity, UploadFileParams params, File file,
                                  BaseObserver<FileResult> observer) {
        // The file goes as a form part named file with a generic image media type, while the type
        // from params is sent as a separate text/plain body.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApiClientHolder.create(FileService.class)
                .fileUpload(params.getUrl(), RequestBody.create(MediaType.parse("text/plain"), params.getType()), part)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 有赞登录
     */
    public static void youZanLogin(RxAppCompatActivity activity, ReqYouZanLogin params,
                                   BaseObserver<RespYouZanLogin> observer) {
        // The params object supplies the URL, and ServiceImpl.getReqJSONBody turns it into the
        // JSON request body.
        ApiClientHolder.create(FileService.class)
                .youZanLogin(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
