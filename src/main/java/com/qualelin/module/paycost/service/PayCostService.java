/*
 * Retrofit interface for the pay-cost calls, each declared as a POST whose target address and body
 * are supplied per call. Every method takes a URL string and a prebuilt OkHttp RequestBody. Each
 * returns an RxJava Observable of BaseResParams wrapping that call's typed payload. Declaring
 * Observable return types requires an RxJava 2 call adapter factory on the Retrofit instance that
 * creates this service, or creation fails.
 */
package com.qualelin.module.paycost.service;

import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.paycost.model.BillBean;
import com.qualelin.module.paycost.model.BillReceiveListBean;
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
import com.qualelin.module.paycost.model.request.PayResult;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayCostService {

    /**
     * With Retrofit's RxJava 2 adapter, nothing is sent until the returned Observable is
     * subscribed, and each new subscription sends the request again.
     */
    @POST
    Observable<BaseResParams<List<BillBean>>> getBillList(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<List<BillReceiveListBean>>> getBillReceiveList(@Url String url, @Body RequestBody body);

    /**
     * The payload types differ between calls: this one carries a String, while doInvoiceBill and
     * getCebOrderBy carry a Boolean. Changing a type here changes how the response body is
     * converted for every caller.
     */
    @POST
    Observable<BaseResParams<String>> addInvoiceBill(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<Boolean>> doInvoiceBill(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<List<InvoiceBillBean>>> getInvoiceBill(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<RespWeChat>> getRechargeWeChat(@Url String url, @Body RequestBody body);

    /**
     * PayResult is imported from the request package but serves here only as a response payload
     * type.
     */
    @POST
    Observable<BaseResParams<PayResult>> doPay(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseResParams<RespRecordList>> getRecordList(@Url String url, @Body RequestBody body);

    /**
     * List payloads like this one depend on the response converter handling the generic element
     * type that Retrofit reads from the method signature.
     */
    @POST
    Observable<BaseResParams<List<PayWay>>> getCashierList(@Url String url, @Body RequestBody body);

    /**
     * 所有的城市
     */
    @POST
    Observable<BaseResParams<RespCebAllCity>> getCebAllCity(@Url String url, @Body RequestBody body);

    /**
     * 查询充值列表
     */
    @POST
    Observable<BaseResParams<List<RespCebItem>>> selectCebItem(@Url String url, @Body RequestBody body);

    /**
     * 查询缴费信息
     */
    @POST
    Observable<BaseResParams<RespCebBill>> getCebBill(@Url String url, @Body RequestBody body);

    /**
     * 创建一笔账单并支付
     */
    @POST
    Observable<BaseResParams<RespCebPay>> cebPay(@Url String url, @Body RequestBody body);

    /**
     * 充值成功使用
     */
    @POST
    Observable<BaseResParams<RespCebUsed>> getCebUsed(@Url String url, @Body RequestBody body);

    /**
     * 查询用户充值列表
     */
    @POST
    Observable<BaseResParams<RespCebUserList>> getCebUserList(@Url String url, @Body RequestBody body);

    /**
     * 根据订单编号查询充值记录
     */
    @POST
    Observable<BaseResParams<Boolean>> getCebOrderBy(@Url String url, @Body RequestBody body);

    /**
     * 订单详情
     */
    @POST
    Observable<BaseResParams<RespCebOrderDetail>> getOrderDetails(@Url String url, @Body RequestBody body);

}
