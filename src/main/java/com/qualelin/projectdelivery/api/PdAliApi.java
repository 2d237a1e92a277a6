/*
 * Turns four callback-based repository calls (login, verified room list, recently picked room,
 * member identity) into RxJava Observables. Each one caches its result in PdSharedPreferencesUtils
 * before emitting it. getBasicData runs them in that order with flatMap, so each request starts
 * only after the previous one emits. The earlier values are dropped and only the member identity
 * reaches the subscriber. A dataFailed callback, or a null recent room, ends the chain with
 * onError and skips the later requests. Every call goes through the static
 * ProjectDeliveryUtils.repository, which must be ready before subscribing.
 */
package com.qualelin.projectdelivery.api;

import android.util.Log;

import com.qualelin.projectdelivery.config.PdConfig;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdSharedPreferencesUtils;
import com.qualelin.projectdelivery.utils.ProjectDeliveryUtils;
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

public class PdAliApi {
    private static final String TAG = "---AliApi---";


    /**
     * Raw Observable whose subscriber receives a UserMemberIdentityBean, the last step of
     * getBasicData.
     */
    public static Observable getBasicDataFromAli() {
        return getBasicData();
    }

    private static Observable getBasicData() {
        // Only the first subscribeOn takes effect, so login is subscribed on the io scheduler.
        // Each observeOn(mainThread) moves the next flatMap, and the inner request it subscribes,
        // onto the main thread. The last flatMap has no observeOn after it, so the subscriber gets
        // the identity on whatever thread the repository callback uses.
        return getLoginFromAli()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<UserInfoEntity, ObservableSource<List<VerifiedRoomBean>>>() {
                    @Override
                    public ObservableSource<List<VerifiedRoomBean>> apply(UserInfoEntity userInfoEntity) throws Exception {
                        // The login result is ignored; this step only makes the room list request
                        // wait until login has succeeded.
                        return getVerifiedRoomListFromAli();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<VerifiedRoomBean>, ObservableSource<UserInfoEntity.RecentPickRoom>>() {
                    @Override
                    public ObservableSource<UserInfoEntity.RecentPickRoom> apply(List<VerifiedRoomBean> verifiedRoomBeans) throws Exception {
                        // The room list is ignored; its cached copy is what later code can read.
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

    public static Observable<UserInfoEntity> getLoginFromAli() {
        Log.d(TAG, "---getLoginFromAli---");
        return Observable.create(new ObservableOnSubscribe<UserInfoEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserInfoEntity> emitter) throws Exception {
                // Logs in with the fixed PdConfig.PHONE and PdConfig.CODE values and stores the
                // user under the "UserInfoEntity" key before emitting it.
                ProjectDeliveryUtils.repository.login(PdConfig.PHONE, PdConfig.CODE, new DataResult<UserInfoEntity>() {
                    @Override
                    public void dataResult(UserInfoEntity userInfoEntity) {
                        PdSharedPreferencesUtils.putObject("UserInfoEntity", userInfoEntity);
                        emitter.onNext(userInfoEntity);
                        emitter.onComplete();
                    }

                    @Override
                    public void dataFailed(String errorMessag) {
                        Log.d("login--->", errorMessag);
                        // The failure message is wrapped in a plain Throwable, so subscribers see
                        // only the text.
                        emitter.onError(new Throwable(errorMessag));
                    }
                });
            }
        });
    }

    public static Observable<List<VerifiedRoomBean>> getVerifiedRoomListFromAli() {
        Log.d(TAG, "---getVerifiedRoomListFromAli---");
        return Observable.create(new ObservableOnSubscribe<List<VerifiedRoomBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<VerifiedRoomBean>> emitter) throws Exception {
                ProjectDeliveryUtils.repository.getVerifiedRoomList(new DataResult<VerifiedRoomData>() {
                    @Override
                    public void dataResult(VerifiedRoomData data) {
                        List<VerifiedRoomBean> verifiedRoomBeanList = data.getVerifiedRoomList();
                        // A null or empty list becomes a new empty list, so the cached JSON and
                        // the emitted value are never null and the chain still continues with no
                        // rooms.
                        if (verifiedRoomBeanList == null || verifiedRoomBeanList.size() == 0) {
                            verifiedRoomBeanList = new ArrayList<>();
                        }
                        // The list is stored as a Gson JSON string rather than through putObject.
                        PdSharedPreferencesUtils.putString("VerifiedRoomBeanList", PdGsonUtil.gsonString(verifiedRoomBeanList));
                        emitter.onNext(verifiedRoomBeanList);
                        emitter.onComplete();
                    }

                    @Override
                    public void dataFailed(String errorMessag) {
                        Log.d(TAG,"---getVerifiedRoomList---"+errorMessag);
                        emitter.onError(new Throwable(errorMessag));
                    }
                });
            }
        });
    }

    public static Observable<UserInfoEntity.RecentPickRoom> getRecentPickRoomFromAli() {
        Log.d(TAG, "---getRecentPickRoomFromAli---");
        return Observable.create(new ObservableOnSubscribe<UserInfoEntity.RecentPickRoom>() {
            @Override
            public void subscribe(final ObservableEmitter<UserInfoEntity.RecentPickRoom> emitter) throws Exception {

                ProjectDeliveryUtils.repository.getRecentPickRoom(new DataResult<UserInfoEntity.RecentPickRoom>() {
                    @Override
                    public void dataResult(UserInfoEntity.RecentPickRoom recentPickRoom) {
                        // A null result is turned into an error asking the user to select a
                        // property, so getBasicData stops before the identity request.
                        if (recentPickRoom == null) {
                            emitter.onError(new Throwable("请选择房产"));
                        } else {
                            PdSharedPreferencesUtils.putObject("RecentPickRoom", recentPickRoom);
                            emitter.onNext(recentPickRoom);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void dataFailed(String errorMessag) {
                        Log.d("getRecentPickRoom--->", errorMessag);
                        emitter.onError(new Throwable(errorMessag));
                    }
                });
            }
        });
    }

    public static Observable<UserMemberIdentityBean> getMemberIdentityFromAli() {
        Log.d(TAG, "---getMemberIdentityFromAli---");

        return Observable.create(new ObservableOnSubscribe<UserMemberIdentityBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UserMemberIdentityBean> emitter) throws Exception {

                ProjectDeliveryUtils.repository.getMemberIdentity(new DataResult<UserMemberIdentityBean>() {
                    @Override
                    public void dataResult(UserMemberIdentityBean userMemberIdentityBean) {
                        // Cached under "UserMemberIdentityBean"; when getBasicData succeeds, this
                        // is the value its subscriber finally receives.
                        PdSharedPreferencesUtils.putObject("UserMemberIdentityBean", userMemberIdentityBean);
                        emitter.onNext(userMemberIdentityBean);
                        emitter.onComplete();
                    }

                    @Override
                    public void dataFailed(String errorMessag) {
                        Log.d("getMemberIdentity--->", errorMessag);
                        emitter.onError(new Throwable(errorMessag));
                    }
                });

            }
        });
    }
}
