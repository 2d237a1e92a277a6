/*
 * Issues the repair-module network calls: tag list, repair creation, order list, order detail and
 * satisfaction saving, plus a file upload. The five request methods share one pipeline: a
 * RepairsService from ApiClientHolder.create, the params' getUrl path, a JSON body from
 * ServiceImpl.getReqJSONBody, the activity's lifecycle binding, execution on the io thread and
 * delivery to the observer on the main thread. The upload method adds nothing of its own and
 * passes straight to FileServiceImpl.fileUpload.
 */
package com.qualelin.module.repairs.service;

import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.FileServiceImpl;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.repairs.bean.RepairTagBean;
import com.qualelin.module.repairs.model.Record;
import com.qualelin.module.repairs.model.RecordDetailBean;
import com.qualelin.module.repairs.model.request.CreateRepairParams;
import com.qualelin.module.repairs.model.request.RepairDetailParams;
import com.qualelin.module.repairs.model.request.RepairOrderListParams;
import com.qualelin.module.repairs.model.request.RepairTagParams;
import com.qualelin.module.repairs.model.request.SatisfactionParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 报修网络请求
 */
public class RepairsServiceImpl {

    /**
     * 获取报修分类
     */
    public static void getRepairTagList(RxAppCompatActivity activity, RepairTagParams params,
            BaseObserver<List<RepairTagBean>> observer) {
        // The lifecycle binding is composed first so the subscription ends with the activity;
        // observeOn after subscribeOn keeps the network call off the main thread while the
        // observer runs on it.
        ApiClientHolder.create(RepairsService.class)
                .getRepairTagList(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交报修
     */
    public static void createRepair(RxAppCompatActivity activity, CreateRepairParams params,
            BaseObserver<String> observer) {
        // Same pipeline; the observer receives a plain String result.
        ApiClientHolder.create(RepairsService.class)
                .createRepair(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取报修记录
     */
    public static void getRepairOrderList(RxAppCompatActivity activity, RepairOrderListParams params,
            BaseObserver<List<Record>> observer) {
        // Results are repairs-model Record objects, distinct from the personal module's Record
        // class of the same name.
        ApiClientHolder.create(RepairsService.class)
                .getRepairOrderList(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取报修详情
     */
    public static void getRepairOrderDetail(RxAppCompatActivity activity, RepairDetailParams params,
            BaseObserver<RecordDetailBean> observer) {
        // Returns one RecordDetailBean, whose fileList stays null if it is never set.
        ApiClientHolder.create(RepairsService.class)
                .getRepairOrderDetail(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 评价
     */
    public static void saveSatisfaction(RxAppCompatActivity activity, SatisfactionParams params,
            BaseObserver<String> observer) {
        // Same pipeline as the others; only the endpoint and the body come from
        // SatisfactionParams.
        ApiClientHolder.create(RepairsService.class)
                .saveSatisfaction(params.getUrl(), ServiceImpl.getReqJSONBody(params))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传报修图片（调用处沿用此名，实为文件上传）
     */
    public static void getVerifiedRoomList(RxAppCompatActivity activity, UploadFileParams params, File file,
            BaseObserver<FileResult> observer) {
        // The activity, params, file and observer pass through unchanged, so threading and
        // lifecycle handling are whatever fileUpload applies.
        FileServiceImpl.fileUpload(activity, params, file, observer);
    }
}
