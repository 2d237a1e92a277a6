/*
 * Six delivery and payment calls. Each sends a params object's url and request body to the
 * matching DeliverService method, then passes the Observable to a shared helper. The helper binds
 * the call to the activity lifecycle, runs it on the io scheduler and delivers to the BaseObserver
 * on the Android main thread. The calls share no state and need no particular order; the caller's
 * observer does all result handling.
 */
package com.qualelin.module.deliver.service;

import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.deliver.model.req.ReqInvoice;
import com.qualelin.module.deliver.model.req.ReqIsQueryBill;
import com.qualelin.module.deliver.model.req.ReqIsQueryInvoice;
import com.qualelin.module.deliver.model.req.ReqPayInfo;
import com.qualelin.module.deliver.model.req.ReqRefund;
import com.qualelin.module.deliver.model.resp.RespInvoice;
import com.qualelin.module.deliver.model.resp.RespIsQueryBill;
import com.qualelin.module.deliver.model.resp.RespIsQueryInvoice;
import com.qualelin.module.deliver.model.resp.RespPayInfo;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseReqParams;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 交付缴费接口的调用: 请求在io线程执行, 结果回到主线程, 随页面生命周期解除订阅
 */
public class DeliverServiceImpl {

    /*是否可以查看账单*/
    public static void isQueryBill(RxAppCompatActivity activity, ReqIsQueryBill params, BaseObserver<RespIsQueryBill> observer) {
        // Returns whether the bill may be viewed.
        subscribe(activity, service().getIsQueryBill(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*房间的计费信息*/
    public static void getPayInfo(RxAppCompatActivity activity, ReqPayInfo params, BaseObserver<RespPayInfo> observer) {
        // Fetches a room's billing information.
        subscribe(activity, service().getPayInfo(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*缴费微信小程序: 面积补差(ReqAreaWeChat)或代缴(ReqPaymentWeChat)*/
    public static void getAreaWx(RxAppCompatActivity activity, BaseReqParams params, BaseObserver<RespWeChat> observer) {
        // Takes any BaseReqParams so both page-parameter requests share one service method. The
        // url read from the params picks the endpoint: passing a ReqPaymentWeChat reaches its own
        // path, not the area one.
        subscribe(activity, service().getWeChat(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*申请退款*/
    public static void updateSendersStatus(RxAppCompatActivity activity, ReqRefund params, BaseObserver<String> observer) {
        // Submits a refund request. The observer is typed to a String result.
        subscribe(activity, service().updateSendersStatus(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*电子发票状态*/
    public static void isQueryInvoice(RxAppCompatActivity activity, ReqIsQueryInvoice params, BaseObserver<RespIsQueryInvoice> observer) {
        // Fetches invoice status.
        subscribe(activity, service().isQueryInvoice(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*电子发票*/
    public static void getInvoice(RxAppCompatActivity activity, ReqInvoice params, BaseObserver<RespInvoice> observer) {
        // Fetches the invoice URLs.
        subscribe(activity, service().getInvoice(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    private static DeliverService service() {
        // A fresh proxy is requested on each call; nothing is cached.
        return ApiClientHolder.create(DeliverService.class);
    }

    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        // Same chain as the coupon service: lifecycle binding, io for the request, main thread for
        // the observer. The BaseObserver consumes the BaseResParams envelope itself.
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
