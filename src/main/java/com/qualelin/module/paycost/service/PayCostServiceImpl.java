/*
 * Gathers every pay-cost server call behind static methods, each taking the calling screen, a
 * request object and an observer. Each method gets a PayCostService from service(), calls the
 * interface method of the same name with the request's own path and its JSON body, and passes the
 * returned stream to subscribe. Only subscribe attaches scheduling and lifecycle binding, so new
 * calls stay consistent if they go through it. BaseObserver is typed on the payload while the
 * stream carries BaseResParams, so the observer deals with the response envelope and onSuccess
 * receives the payload.
 */
package com.qualelin.module.paycost.service;

import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.paycost.model.BillBean;
import com.qualelin.module.paycost.model.BillReceiveListBean;
import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.model.DoPayData;
import com.qualelin.module.paycost.model.InvoiceBillBean;
import com.qualelin.module.paycost.model.PayWay;
import com.qualelin.module.paycost.model.RespCebAllCity;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.RespCebOrderDetail;
import com.qualelin.module.paycost.model.RespCebPay;
import com.qualelin.module.paycost.model.RespCebUsed;
import com.qualelin.module.paycost.model.RespCebUserList;
import com.qualelin.module.paycost.model.RespRecordList;
import com.qualelin.module.paycost.model.request.AddInvoiceBillParams;
import com.qualelin.module.paycost.model.request.BillListParams;
import com.qualelin.module.paycost.model.request.BillReceiveListParams;
import com.qualelin.module.paycost.model.request.InvoiceBillParams;
import com.qualelin.module.paycost.model.request.PayResult;
import com.qualelin.module.paycost.model.request.PayWayParams;
import com.qualelin.module.paycost.model.request.ReqBillPay;
import com.qualelin.module.paycost.model.request.ReqCebAllCity;
import com.qualelin.module.paycost.model.request.ReqCebBill;
import com.qualelin.module.paycost.model.request.ReqCebItem;
import com.qualelin.module.paycost.model.request.ReqCebOrderDetail;
import com.qualelin.module.paycost.model.request.ReqCebUsed;
import com.qualelin.module.paycost.model.request.ReqCebUserList;
import com.qualelin.module.paycost.model.request.ReqOrderBy;
import com.qualelin.module.paycost.model.request.ReqRechargeWeChat;
import com.qualelin.module.paycost.model.request.ReqRecordList;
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
 * 缴费模块接口的调用: 请求在io线程执行, 结果回到主线程, 随页面生命周期解除订阅
 */
public class PayCostServiceImpl {

    /*物业账单*/
    public static void getBillList(RxAppCompatActivity activity, BillListParams params, BaseObserver<List<BillBean>> observer) {
        // The path and the body both come from the same params object. service() and
        // getReqJSONBody are evaluated here, on the caller's thread, before subscribe moves work
        // to the I/O scheduler.
        subscribe(activity, service().getBillList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*已缴账单*/
    public static void getBillReceiveList(RxAppCompatActivity activity, BillReceiveListParams params, BaseObserver<List<BillReceiveListBean>> observer) {
        subscribe(activity, service().getBillReceiveList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*新增发票抬头*/
    public static void addInvoiceBill(RxAppCompatActivity activity, AddInvoiceBillParams params, BaseObserver<String> observer) {
        subscribe(activity, service().addInvoiceBill(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*申请电子发票*/
    public static void doInvoiceBill(RxAppCompatActivity activity, DoInvoicingParams params, BaseObserver<Boolean> observer) {
        // DoInvoicingParams is serialized with its nested orders and line items in this one body.
        subscribe(activity, service().doInvoiceBill(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*发票抬头列表*/
    public static void getInvoiceBill(RxAppCompatActivity activity, InvoiceBillParams params, BaseObserver<List<InvoiceBillBean>> observer) {
        subscribe(activity, service().getInvoiceBill(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*缴费小程序*/
    public static void getRechargeWeChat(RxAppCompatActivity activity, ReqRechargeWeChat params, BaseObserver<RespWeChat> observer) {
        subscribe(activity, service().getRechargeWeChat(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*物业缴费下单*/
    public static void doPay(RxAppCompatActivity activity, DoPayData params, BaseObserver<PayResult> observer) {
        // PayResult's body is a JSON string that the caller parses for the chosen payment channel.
        subscribe(activity, service().doPay(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*生活缴费记录*/
    public static void getRecordList(RxAppCompatActivity activity, ReqRecordList params, BaseObserver<RespRecordList> observer) {
        // The status filter in ReqRecordList uses different codes from the status in each returned
        // record.
        subscribe(activity, service().getRecordList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*支付方式*/
    public static void getCashierList(RxAppCompatActivity activity, PayWayParams params, BaseObserver<List<PayWay>> observer) {
        subscribe(activity, service().getCashierList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*生活缴费支持的城市*/
    public static void getCebAllCity(RxAppCompatActivity activity, ReqCebAllCity params, BaseObserver<RespCebAllCity> observer) {
        subscribe(activity, service().getCebAllCity(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*城市的收费单位*/
    public static void selectCebItem(RxAppCompatActivity activity, ReqCebItem params, BaseObserver<List<RespCebItem>> observer) {
        subscribe(activity, service().selectCebItem(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*查询水电燃气账单*/
    public static void getCebBill(RxAppCompatActivity activity, ReqCebBill params, BaseObserver<RespCebBill> observer) {
        // The same ReqCebBill type is used for a first query and for a re-query; its flag value
        // tells the two apart.
        subscribe(activity, service().getCebBill(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*创建一笔账单并支付*/
    public static void cebPay(RxAppCompatActivity activity, ReqBillPay params, BaseObserver<RespCebPay> observer) {
        // The order id in the returned RespCebPay is passed on to the web view screen by the
        // confirm screen.
        subscribe(activity, service().cebPay(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*用缴费过的账户再次缴费*/
    public static void getCebUsed(RxAppCompatActivity activity, ReqCebUsed params, BaseObserver<RespCebUsed> observer) {
        // The fields filled in RespCebUsed depend on its point value, so callers check it before
        // reading the rest.
        subscribe(activity, service().getCebUsed(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*缴费过的账户*/
    public static void getCebUserList(RxAppCompatActivity activity, ReqCebUserList params, BaseObserver<RespCebUserList> observer) {
        subscribe(activity, service().getCebUserList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*订单是否已支付*/
    public static void getCebOrderBy(RxAppCompatActivity activity, ReqOrderBy params, BaseObserver<Boolean> observer) {
        subscribe(activity, service().getCebOrderBy(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*订单详情*/
    public static void getOrderDetails(RxAppCompatActivity activity, ReqCebOrderDetail params, BaseObserver<RespCebOrderDetail> observer) {
        // ReqCebOrderDetail fixes the order number and date at construction, so the body is
        // complete as soon as the object exists.
        subscribe(activity, service().getOrderDetails(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /**
     * Asks ApiClientHolder for a PayCostService implementation on every call. Each public method
     * calls the interface method whose name matches its own.
     */
    private static PayCostService service() {
        return ApiClientHolder.create(PayCostService.class);
    }

    /**
     * The generic T links the envelope type of the service method to the observer type, so a
     * mismatch fails at compile time. bindToLifecycle comes from RxAppCompatActivity, which is why
     * every method takes that type. subscribeOn runs the call on Schedulers.io, and observeOn
     * delivers results on the main thread, where onSuccess may update views.
     */
    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
