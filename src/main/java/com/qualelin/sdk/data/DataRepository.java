/*
 * Wraps four signed POST calls to the SDK's API client behind one shared repository, and reports
 * each outcome through a DataResult callback. Login caches the returned user under the "User" key
 * in SharedPreUtils. The other three requests read that cached user first and return without any
 * callback when it is absent, so login must succeed before them. Each request runs on the io
 * scheduler and delivers on the Android main thread. It keeps its subscription in a public
 * Disposable field and disposes it on error or completion.
 */
package com.qualelin.sdk.data;

import com.sdk.core.net.params.BaseRequestParams;
import com.sdk.core.net.api.ApiClientHolder;

import android.app.Application;
import android.util.Log;

import com.qualelin.sdk.data.param.BaseResParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描    述: 数据仓库
 */
public class DataRepository {

    /**
     * Shown to the callback whenever the stream errors, in place of the throwable's own message.
     */
    private static final String REQUEST_FAILED = "数据获取失败，请稍后再试";

    /**
     * Each field holds the subscription of one request kind; a new call of the same method
     * overwrites it, so only the latest subscription is reachable here.
     */
    public Disposable disposableIdentity, disposableLogin, disposablePickRoom, disposableRoomList;
    public static DataRepository dataRepository;

    /**
     * Lazily creates the shared instance. Only the call that creates it passes the application to
     * SharedPreUtils.create, so later calls ignore their argument, and the storage that every
     * request reads is set up here.
     */
    public static DataRepository getInstance(Application application) {
        if (dataRepository == null) {
            SharedPreUtils.create(application);
            dataRepository = new DataRepository();
        }
        return dataRepository;
    }

    public void login(String mobile, String pwd, DataResult<UserInfoEntity> dataResult) {
        // A cached user skips the network: the callback gets the stored entity at once, and the
        // given mobile and password are neither checked nor sent.
        UserInfoEntity userInfo = SharedPreUtils.get("User", UserInfoEntity.class);
        if (null != userInfo) {
            if (null != dataResult) {
                dataResult.dataResult(userInfo);
            }
            return;
        }
        // The URL comes from the params' getSignUrl and the body from ServiceImpl.getReqJSONBody,
        // the same pairing that every request in this class uses.
        BaseRequestParams loginParams = new LoginParams(mobile, pwd);
        Observer<BaseResParams<UserInfoEntity>> observer = new Observer<BaseResParams<UserInfoEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposableLogin = d;
            }

            @Override
            public void onNext(BaseResParams<UserInfoEntity> params) {
                // Only a response code of 8000 takes the success branch; any other code passes the
                // server's message to dataFailed, so a failed login leaves the cache empty.
                if (params.getCode() == 8000) {
                    // Storing before the callback means the callback can already call the other
                    // request methods, which all require this cached user.
                    SharedPreUtils.put("User", params.getData());
                    if (null != dataResult) {
                        dataResult.dataResult(params.getData());
                    }
                } else if (null != dataResult) {
                    dataResult.dataFailed(params.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Disposes through the field set in onSubscribe, which the observable calls before
                // any other observer method.
                disposableLogin.dispose();
                if (null != dataResult) {
                    dataResult.dataFailed(REQUEST_FAILED);
                }
            }

            @Override
            public void onComplete() {
                disposableLogin.dispose();
            }
        };
        Observable<BaseResParams<UserInfoEntity>> observable =
                ApiClientHolder.apiClient.postLogin(
                        loginParams.getSignUrl(), ServiceImpl.getReqJSONBody(loginParams));
        // The network call runs on the io scheduler, while onNext, onError and onComplete run on
        // the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取默认房屋信息
     */
    public void getRecentPickRoom(DataResult<UserInfoEntity.RecentPickRoom> dataResult) {
        // Without a cached login only a log line is written and dataResult is never called, so a
        // caller waiting on it gets no answer.
        UserInfoEntity userInfo = SharedPreUtils.get("User", UserInfoEntity.class);
        if (null == userInfo) {
            Log.e("---->", "please login first");
            return;
        }
        BaseRequestParams getRecentPickRoomParams = new GetRecentPickRoomParams();
        Observer<BaseResParams<UserInfoEntity.RecentPickRoom>> observer = new Observer<BaseResParams<UserInfoEntity.RecentPickRoom>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposablePickRoom = d;
            }

            @Override
            public void onNext(BaseResParams<UserInfoEntity.RecentPickRoom> params) {
                // The room is passed on but not written back to the cached user, so
                // getMemberIdentity still reads the room stored at login.
                if (params.getCode() == 8000) {
                    if (null != dataResult) {
                        dataResult.dataResult(params.getData());
                    }
                } else if (null != dataResult) {
                    dataResult.dataFailed(params.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                disposablePickRoom.dispose();
                if (null != dataResult) {
                    dataResult.dataFailed(REQUEST_FAILED);
                }
            }

            @Override
            public void onComplete() {
                disposablePickRoom.dispose();
            }
        };
        Observable<BaseResParams<UserInfoEntity.RecentPickRoom>> observable =
                ApiClientHolder.apiClient.postRecentPickRoom(
                        getRecentPickRoomParams.getSignUrl(), ServiceImpl.getReqJSONBody(getRecentPickRoomParams));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取当前用户验证房屋列表
     */
    public void getVerifiedRoomList(DataResult<VerifiedRoomData> dataResult) {
        UserInfoEntity userInfo = SharedPreUtils.get("User", UserInfoEntity.class);
        if (null == userInfo) {
            Log.e("---->", "please login first");
            return;
        }
        BaseRequestParams verifiedRoomListParams = new VerifiedRoomListParams();
        Observer<BaseResParams<VerifiedRoomData>> observer = new Observer<BaseResParams<VerifiedRoomData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("onSubscribe----->", "onSubscribe");
                disposableRoomList = d;
            }

            @Override
            public void onNext(BaseResParams<VerifiedRoomData> params) {
                Log.e("onNext----->", "onNext");
                if (params.getCode() == 8000) {
                    if (null != dataResult) {
                        dataResult.dataResult(params.getData());
                    }
                } else if (null != dataResult) {
                    dataResult.dataFailed(params.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs the error message, which can be null, through String.valueOf so that the
                // null becomes text.
                Log.e("onError----->", String.valueOf(e.getMessage()));
                disposableRoomList.dispose();
                if (null != dataResult) {
                    dataResult.dataFailed(REQUEST_FAILED);
                }
            }

            @Override
            public void onComplete() {
                Log.e("onComplete----->", "onComplete");
                disposableRoomList.dispose();
            }
        };
        Observable<BaseResParams<VerifiedRoomData>> observable =
                ApiClientHolder.apiClient.postVerifiedRoomList(
                        verifiedRoomListParams.getSignUrl(), ServiceImpl.getReqJSONBody(verifiedRoomListParams));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取账号会员身份
     */
    public void getMemberIdentity(DataResult<UserMemberIdentityBean> dataResult) {
        UserInfoEntity userInfo = SharedPreUtils.get("User", UserInfoEntity.class);
        if (null == userInfo) {
            Log.e("---->", "please login first");
            return;
        }
        // The room code comes from the user cached at login, not from a fresh getRecentPickRoom
        // result.
        UserInfoEntity.RecentPickRoom pickRoom = userInfo.getRecentPickRoom();
        // A cached user without a room also ends the call with only a log line and no callback.
        if (null == pickRoom) {
            Log.e("---->", "missing room info");
            return;
        }
        // The room code is the only value this identity request is built from.
        BaseRequestParams memberIdentityParams = new MemberIdentityParams(pickRoom.getRoomCode());
        Observer<BaseResParams<UserMemberIdentityBean>> observer = new Observer<BaseResParams<UserMemberIdentityBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposableIdentity = d;
            }

            @Override
            public void onNext(BaseResParams<UserMemberIdentityBean> params) {
                if (params.getCode() == 8000) {
                    if (null != dataResult) {
                        dataResult.dataResult(params.getData());
                    }
                } else if (null != dataResult) {
                    dataResult.dataFailed(params.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                disposableIdentity.dispose();
                if (null != dataResult) {
                    dataResult.dataFailed(REQUEST_FAILED);
                }
            }

            @Override
            public void onComplete() {
                disposableIdentity.dispose();
            }
        };
        Observable<BaseResParams<UserMemberIdentityBean>> observable =
                ApiClientHolder.apiClient.postMemberIdentity(
                        memberIdentityParams.getSignUrl(), ServiceImpl.getReqJSONBody(memberIdentityParams));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
