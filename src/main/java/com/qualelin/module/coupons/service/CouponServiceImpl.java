/*
 * Three coupon calls. Each builds the request body from its params object, calls the matching
 * CouponService method with the params' url, and passes the Observable to one shared subscribe
 * helper. The helper ties the call to the activity lifecycle, runs it on the io scheduler and
 * delivers results to the BaseObserver on the Android main thread.
 */
package com.qualelin.module.coupons.service;

import com.qualelin.module.coupons.model.req.ReqCouponList;
import com.qualelin.module.coupons.model.req.ReqDelCdKey;
import com.qualelin.module.coupons.model.req.ReqExpiredList;
import com.qualelin.module.coupons.model.resp.RespCouponList;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 卡券包接口的调用: 请求在io线程执行, 结果回到主线程, 随页面生命周期解除订阅
 */
public class CouponServiceImpl {

    /*卡券列表*/
    public static void getCouponList(RxAppCompatActivity activity, ReqCouponList params, BaseObserver<RespCouponList> observer) {
        subscribe(activity, service().getCouponList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*已过期卡券*/
    public static void getExpiredList(RxAppCompatActivity activity, ReqExpiredList params, BaseObserver<RespCouponList> observer) {
        subscribe(activity, service().getExpiredList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*删除卡券*/
    public static void deleteCoupon(RxAppCompatActivity activity, ReqDelCdKey params, BaseObserver<String> observer) {
        subscribe(activity, service().deleteCoupon(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    private static CouponService service() {
        // A service proxy is requested on every call; this class caches none.
        return ApiClientHolder.create(CouponService.class);
    }

    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        // bindToLifecycle ends the subscription at the activity's matching lifecycle event, after
        // which the observer gets no further callbacks. The BaseObserver receives the
        // BaseResParams envelope directly, so any unwrapping to T happens there.
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
