/*
 * Turns four callback-based repository calls (login, verified room list, most recently picked
 * room, member identity) into RxJava Observables. Each one caches its result in
 * NlSharedPreferencesUtils under a fixed key before emitting it. getBasicData runs them in that
 * order with flatMap, and each step ignores the value it receives, so the chain only fixes the
 * order and stops at the first onError. Login reads NlConfig.PHONE and CODE, so these must be set
 * before anyone subscribes. Only the final UserMemberIdentityBean reaches subscribers.
 */
package com.qualelin.neighborhoodlife.api;

import android.util.Log;

import com.qualelin.neighborhoodlife.config.NlConfig;
import com.qualelin.neighborhoodlife.utils.NeighborhoodLifeUtils;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.sdk.data.DataResult;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.UserMemberIdentityBean;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.qualelin.sdk.data.VerifiedRoomData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NlAliApi {

    private static final String TAG = "---AliApi---";

    /**
     * Returns a raw Observable; subscribers receive the UserMemberIdentityBean that the last step
     * of getBasicData emits.
     */
    public static Observable getBasicDataFromAli() {
        return getBasicData();
    }

    private static Observable getBasicData() {
        // In RxJava, subscribeOn(io) here decides where login is subscribed. Each flatMap
        // subscribes its inner Observable on the thread that delivers onNext, and the preceding
        // observeOn makes that the main thread.
        return getLoginFromAli()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<UserInfoEntity, ObservableSource<List<VerifiedRoomBean>>>() {
                    @Override
                    public ObservableSource<List<VerifiedRoomBean>> apply(UserInfoEntity userInfoEntity) throws Exception {
                        // userInfoEntity is unused; this step only waits for login to succeed
                        // before requesting the room list.
                        return getVerifiedRoomListFromAli();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<VerifiedRoomBean>, ObservableSource<UserInfoEntity.RecentPickRoom>>() {
                    @Override
                    public ObservableSource<UserInfoEntity.RecentPickRoom> apply(List<VerifiedRoomBean> verifiedRoomBeans) throws Exception {
                        return getRecentPickRoomFromAli();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<UserInfoEntity.RecentPickRoom, ObservableSource<UserMemberIdentityBean>>() {
                    @Override
                    public ObservableSource<UserMemberIdentityBean> apply(UserInfoEntity.RecentPickRoom recentPickRoom) throws Exception {
                        return getMemberIdentityFromAli();
                    }
                });
    }

    /**
     * 登录
     */
    public static Observable<UserInfoEntity> getLoginFromAli() {
        return Observable.create(new ObservableOnSubscribe<UserInfoEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserInfoEntity> emitter) throws Exception {
                NeighborhoodLifeUtils.repository.login(NlConfig.PHONE, NlConfig.CODE, new DataResult<UserInfoEntity>() {
                    @Override
                    public void dataResult(UserInfoEntity obj) {
                        // The result is cached before onNext, so anything that reads
                        // "UserInfoEntity" after the subscriber is notified finds it already
                        // stored.
                        NlSharedPreferencesUtils.putObject("UserInfoEntity", obj);
                        Log.d(TAG, "---getLoginFromAli---请求成功");
                        emitter.onNext(obj);
                        emitter.onComplete();
                    }

                    @Override
                    public void dataFailed(String msg) {
                        Log.e(TAG, "getLoginFromAli---请求失败");
                        // The failure message becomes a Throwable; inside getBasicData this ends
                        // the chain, so none of the later requests are made.
                        emitter.onError(new Throwable(msg));
                    }
                });
            }
        });
    }

    /**
     * 获取认证房屋列表
     */
    public static Observable<List<VerifiedRoomBean>> getVerifiedRoomListFromAli() {
        return Observable.create(new ObservableOnSubscribe<List<VerifiedRoomBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<VerifiedRoomBean>> emitter) throws Exception {
                NeighborhoodLifeUtils.repository.getVerifiedRoomList(new DataResult<VerifiedRoomData>() {
                    @Override
                    public void dataResult(VerifiedRoomData obj) {
                        List<VerifiedRoomBean> verifiedRoomList = obj.getVerifiedRoomList();
                        // A null or empty list is replaced by a new empty list, so both the cached
                        // JSON and the emitted value are a real list.
                        if (verifiedRoomList == null || verifiedRoomList.size() == 0) {
                            verifiedRoomList = new ArrayList<>();
                        }
                        NlSharedPreferencesUtils.putString("VerifiedRoomBeanList", NlGsonUtil.gsonString(verifiedRoomList));
                        emitter.onNext(verifiedRoomList);
                        emitter.onComplete();
                    }

                    @Override
                    public void dataFailed(String msg) {
                        Log.e(TAG, "getVerifiedRoomListFromAli---请求失败");
                        emitter.onError(new Throwable(msg));
                    }
                });
            }
        });
    }

    /**
     * 获取最近选择房屋信息
     */
    public static Observable<UserInfoEntity.RecentPickRoom> getRecentPickRoomFromAli() {
        return Observable.create(new ObservableOnSubscribe<UserInfoEntity.RecentPickRoom>() {
            @Override
            public void subscribe(final ObservableEmitter<UserInfoEntity.RecentPickRoom> emitter) throws Exception {
                NeighborhoodLifeUtils.repository.getRecentPickRoom(new DataResult<UserInfoEntity.RecentPickRoom>() {
                    @Override
                    public void dataResult(UserInfoEntity.RecentPickRoom obj) {
                        Log.d(TAG, "---getRecentPickRoomFromAli---请求成功");
                        // A null room is treated as a failure with the message "please choose a
                        // property" (请选择房产). In getBasicData this stops the chain before member
                        // identity is requested, and nothing is cached under "RecentPickRoom".
                        if (obj == null) {
                            emitter.onError(new Throwable("请选择房产"));
                        } else {
                            NlSharedPreferencesUtils.putObject("RecentPickRoom", obj);
                            emitter.onNext(obj);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void dataFailed(String msg) {
                        Log.e(TAG, "getRecentPickRoomFromAli---请求失败");
                        emitter.onError(new Throwable(msg));
                    }
                });
            }
        });
    }

    /**
     * 获取会员身份
     */
    public static Observable<UserMemberIdentityBean> getMemberIdentityFromAli() {
        // Observable.create is lazy, so this log runs when the Observable is built (for example
        // inside the flatMap apply), not when the request is sent.
        Log.d(TAG, "---getMemberIdentityFromAli---");
        return Observable.create(new ObservableOnSubscribe<UserMemberIdentityBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UserMemberIdentityBean> emitter) throws Exception {
                //获取会员身份
                NeighborhoodLifeUtils.repository.getMemberIdentity(new DataResult<UserMemberIdentityBean>() {
                    @Override
                    public void dataResult(UserMemberIdentityBean obj) {
                        Log.d(TAG, "---getMemberIdentityFromAli---请求成功");
                        // Unlike the recent-room step, a null result is replaced by a default
                        // bean, so this step fails only through dataFailed.
                        if (obj == null) {
                            obj = new UserMemberIdentityBean();
                        }
                        NlSharedPreferencesUtils.putObject("UserMemberIdentityBean", obj);
                        emitter.onNext(obj);
                        emitter.onComplete();
                    }

                    @Override
                    public void dataFailed(String msg) {
                        Log.e(TAG, "getMemberIdentityFromAli---请求失败");
                        emitter.onError(new Throwable(msg));
                    }
                });
            }
        });
    }
}
