/*
 * Sends all home page network calls using one pattern. Each public method takes an activity, a
 * request params object and a typed observer, calls the matching HomeFragmentService method with
 * the params' URL and JSON body, and passes the Observable to subscribe. The observer's type must
 * match the payload inside BaseResParams, so a new endpoint needs a service method returning
 * Observable<BaseResParams<T>> plus a wrapper here. No state is kept between calls, and each call
 * creates a new subscription.
 */
package com.qualelin.module.home.serrvice;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.home.model.bean.HomeBannerBean;
import com.qualelin.module.home.model.bean.HomeCardBean;
import com.qualelin.module.home.model.bean.HomeIconBean;
import com.qualelin.module.home.model.bean.ReqUnreadCount;
import com.qualelin.module.home.model.bean.RespActivityList;
import com.qualelin.module.home.model.bean.RespChuangMao;
import com.qualelin.module.home.model.bean.RespComment;
import com.qualelin.module.home.model.bean.RespLike;
import com.qualelin.module.home.model.bean.RespTopicComment;
import com.qualelin.module.home.model.bean.RespTopicDetail;
import com.qualelin.module.home.model.bean.RespUCenter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.HomeBannerParams;
import com.qualelin.module.home.model.request.HomeCardParams;
import com.qualelin.module.home.model.request.HomeIconParams;
import com.qualelin.module.home.model.request.HouseRecommendParams;
import com.qualelin.module.home.model.request.MemberIdentityParams;
import com.qualelin.module.home.model.request.MoreHomeIconParams;
import com.qualelin.module.home.model.request.RecentPickRoomParams;
import com.qualelin.module.home.model.request.ReqActivityList;
import com.qualelin.module.home.model.request.ReqChuangMao;
import com.qualelin.module.home.model.request.ReqComment;
import com.qualelin.module.home.model.request.ReqDeleteComment;
import com.qualelin.module.home.model.request.ReqLike;
import com.qualelin.module.home.model.request.ReqRecommendWeChat;
import com.qualelin.module.home.model.request.ReqTopicComment;
import com.qualelin.module.home.model.request.ReqTopicDetail;
import com.qualelin.module.home.model.request.ReqUCenter;
import com.qualelin.module.home.model.request.RespUnreadCount;
import com.qualelin.module.home.model.request.UpdateRecentPickRoomParams;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.retrofit.param.BaseResParams;
import com.sdk.core.net.api.ApiClientHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 首页接口的调用: 请求在io线程执行, 结果回到主线程, 随页面生命周期解除订阅
 */
public class HomeFragmentServiceImpl {

    /*首页banner*/
    public static void getHomeBannerList(RxAppCompatActivity activity, HomeBannerParams params, BaseObserver<List<HomeBannerBean>> observer) {
        // The banner call and the footprint call below both decode to List<HomeBannerBean>, so
        // they share one item type.
        subscribe(activity, service().getHomeBannerList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*首页卡片*/
    public static void getHomeCardList(RxAppCompatActivity activity, HomeCardParams params, BaseObserver<HomeCardBean> observer) {
        // Returns a single HomeCardBean that holds the general, payment and repair cards together.
        subscribe(activity, service().getHomeCardList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*首页图标*/
    public static void getHomeIconList(RxAppCompatActivity activity, HomeIconParams params, BaseObserver<HomeIconBean> observer) {
        // The top and bottom icon rows arrive together in HomeIconBean, while the more-icons call
        // below returns a flat list of IconBean instead.
        subscribe(activity, service().getHomeIconList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*已认证的房屋列表*/
    public static void getVerifiedRoomList(RxAppCompatActivity activity, VerifiedRoomListParams params, BaseObserver<List<VerifiedRoomBean>> observer) {
        // Each VerifiedRoomBean carries codes and names from city down to room, plus the
        // master-data ids.
        subscribe(activity, service().getVerifiedRoomList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*更多功能图标*/
    public static void getMoreHomeIconList(RxAppCompatActivity activity, MoreHomeIconParams params, BaseObserver<List<HomeIconBean.IconBean>> observer) {
        // The elements are plain IconBean objects, the same type AllFunctionsAdapter binds.
        subscribe(activity, service().getMoreHomeIconList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*用户对房屋的身份*/
    public static void getMemberIdentity(RxAppCompatActivity activity, MemberIdentityParams params, BaseObserver<UserMemberIdentityBean> observer) {
        subscribe(activity, service().getMemberIdentity(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*最近选择的房间*/
    public static void getRecentPickRoom(RxAppCompatActivity activity, RecentPickRoomParams params, BaseObserver<UserEntity.RecentPickRoom> observer) {
        // This call and the update below read and write the recently picked room.
        subscribe(activity, service().getRecentPickRoom(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*更新最近选择的房间*/
    public static void updateRecentPickRoom(RxAppCompatActivity activity, UpdateRecentPickRoomParams params, BaseObserver<String> observer) {
        // The update reports back only a String payload, not the room, so refreshing any local
        // copy of the recent room is the caller's job.
        subscribe(activity, service().updateRecentPickRoom(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*首页推荐微信小程序*/
    public static void getRecommendWeChat(RxAppCompatActivity activity, ReqRecommendWeChat params, BaseObserver<RespWeChat> observer) {
        // Decodes to RespWeChat, the same type that HomeBannerBean and IconBean carry as
        // wxAppPageDTO.
        subscribe(activity, service().getRecommendWeChat(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*置业足迹*/
    public static void getHouseRecommendList(RxAppCompatActivity activity, HouseRecommendParams params, BaseObserver<List<HomeBannerBean>> observer) {
        subscribe(activity, service().getHouseRecommendList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*点赞*/
    public static void commentLike(RxAppCompatActivity activity, ReqLike params, BaseObserver<RespLike> observer) {
        // ReqLike is a toggle, so the same call both likes and unlikes, and it serves topics as
        // well as comments.
        subscribe(activity, service().commentLike(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*U+会员中心*/
    public static void getUCenter(RxAppCompatActivity activity, ReqUCenter params, BaseObserver<RespUCenter> observer) {
        // ReqUCenter carries the project code used to look up the member centre content.
        subscribe(activity, service().getUCenter(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*未读消息数量*/
    public static void getUnreadCount(RxAppCompatActivity activity, ReqUnreadCount params, BaseObserver<RespUnreadCount> observer) {
        // ReqUnreadCount declares no fields of its own, so only inherited state goes into the
        // body.
        subscribe(activity, service().getUnreadCount(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*话题详情*/
    public static void getTopicDetail(RxAppCompatActivity activity, ReqTopicDetail params, BaseObserver<RespTopicDetail> observer) {
        // The topic detail and its comment list are separate requests keyed by the same int topic
        // id.
        subscribe(activity, service().getTopicDetail(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*话题评论列表*/
    public static void getTopicCommentList(RxAppCompatActivity activity, ReqTopicComment params, BaseObserver<List<RespTopicComment>> observer) {
        // The wrapper is named getTopicCommentList but calls the service method getTopicComments.
        // Comments arrive with their replies nested in replyList.
        subscribe(activity, service().getTopicComments(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*发表评论*/
    public static void commitComment(RxAppCompatActivity activity, ReqComment params, BaseObserver<RespComment> observer) {
        // Posting and deleting both return RespComment, whose commentCount gives the topic's new
        // total without reloading the list.
        subscribe(activity, service().commitComment(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*删除评论*/
    public static void deleteComment(RxAppCompatActivity activity, ReqDeleteComment params, BaseObserver<RespComment> observer) {
        // ReqDeleteComment takes its ids as strings, while ReqComment uses ints, so convert the
        // ids before building it.
        subscribe(activity, service().deleteComment(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*活动列表*/
    public static void getActivityList(RxAppCompatActivity activity, ReqActivityList params, BaseObserver<RespActivityList> observer) {
        // One call fills all four activity sections of RespActivityList.
        subscribe(activity, service().getActivityList(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /*创贸专场*/
    public static void getChuangMao(RxAppCompatActivity activity, ReqChuangMao params, BaseObserver<RespChuangMao> observer) {
        // Returns the service and mall entry lists in one response.
        subscribe(activity, service().getChuangMao(params.getUrl(), ServiceImpl.getReqJSONBody(params)), observer);
    }

    /**
     * Asks ApiClientHolder for a service instance on every call; this class holds none.
     */
    private static HomeFragmentService service() {
        return ApiClientHolder.create(HomeFragmentService.class);
    }

    /**
     * Generic over the payload type T, so every wrapper above shares one chain. The
     * BaseObserver<T> is subscribed to a stream of BaseResParams<T> and so receives the whole
     * response envelope.
     */
    private static <T> void subscribe(RxAppCompatActivity activity, Observable<BaseResParams<T>> observable, BaseObserver<T> observer) {
        // The lifecycle transformer comes first, so the subscription ends at the activity's
        // matching end event, and the type witness keeps compose typed as BaseResParams<T>.
        // subscribeOn runs the request on an io thread, and observeOn delivers to the observer on
        // the main thread, where views can be updated.
        observable.compose(activity.<BaseResParams<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
