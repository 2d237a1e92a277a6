/*
 * Declares the home screen's network calls as a Retrofit interface, covering banners, cards,
 * icons, rooms, topics, comments, user-centre data, unread counts and activity lists. Every method
 * is a POST whose target address comes from the @Url argument, which Retrofit resolves against its
 * base URL when relative. Every body is a prebuilt OkHttp RequestBody, so encoding the request is
 * the caller's job. Each call yields an RxJava 2 Observable of a BaseResParams envelope around the
 * typed payload, and Retrofit only sends the request once that Observable is subscribed.
 */
package com.qualelin.module.home.serrvice;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.home.model.bean.HomeBannerBean;
import com.qualelin.module.home.model.bean.HomeCardBean;
import com.qualelin.module.home.model.bean.HomeIconBean;
import com.qualelin.module.home.model.bean.RespActivityList;
import com.qualelin.module.home.model.bean.RespChuangMao;
import com.qualelin.module.home.model.bean.RespComment;
import com.qualelin.module.home.model.bean.RespLike;
import com.qualelin.module.home.model.bean.RespTopic;
import com.qualelin.module.home.model.bean.RespTopicComment;
import com.qualelin.module.home.model.bean.RespTopicDetail;
import com.qualelin.module.home.model.bean.RespUCenter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.RespUnreadCount;
import com.qualelin.sdk.retrofit.param.BaseResParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit can build this interface only if an RxJava 2 call adapter is registered, since every
 * return type is Observable, and a converter able to decode BaseResParams must be present as well.
 * Subscribing twice to one returned Observable issues the request twice. Some payload types are
 * shared: banners and house recommendations both decode to a list of HomeBannerBean, committing
 * and deleting a comment both return RespComment, and the more-icons call returns a list of
 * HomeIconBean.IconBean, the nested type inside the home icon response.
 */
public interface HomeFragmentService {
    //首页banner
    @POST
    Observable<BaseResParams<List<HomeBannerBean>>> getHomeBannerList(@Url String userUrl, @Body RequestBody body);

    /*首页卡片*/
    @POST
    Observable<BaseResParams<HomeCardBean>> getHomeCardList(@Url String userUrl, @Body RequestBody body);

    /*首页图标*/
    @POST
    Observable<BaseResParams<HomeIconBean>> getHomeIconList(@Url String userUrl, @Body RequestBody body);

    /*查询已认证的房屋列表*/
    @POST
    Observable<BaseResParams<List<VerifiedRoomBean>>> getVerifiedRoomList(@Url String userUrl, @Body RequestBody body);

    /*点击“更多”加载图标列表*/
    @POST
    Observable<BaseResParams<List<HomeIconBean.IconBean>>> getMoreHomeIconList(@Url String userUrl, @Body RequestBody body);

    /*获取用户对房屋的身份*/
    @POST
    Observable<BaseResParams<UserMemberIdentityBean>> getMemberIdentity(@Url String userUrl, @Body RequestBody body);

    /*获取最近选择的房间*/
    @POST
    Observable<BaseResParams<UserEntity.RecentPickRoom>> getRecentPickRoom(@Url String userUrl, @Body RequestBody body);

    /*更新最近房间为选择的房间*/
    @POST
    Observable<BaseResParams<String>> updateRecentPickRoom(@Url String userUrl, @Body RequestBody body);

    /*首页推荐跳转页面微信小程序*/
    @POST
    Observable<BaseResParams<RespWeChat>> getRecommendWeChat(@Url String userUrl, @Body RequestBody body);

    /*首页房屋推荐*/
    @POST
    Observable<BaseResParams<List<HomeBannerBean>>> getHouseRecommendList(@Url String userUrl, @Body RequestBody body);

    /*话题首页推荐*/
    @POST
    Observable<BaseResParams<RespTopic>> getHomeTopic(@Url String userUrl, @Body RequestBody body);

    /*评论或点赞操作*/
    @POST
    Observable<BaseResParams<RespLike>> commentLike(@Url String userUrl, @Body RequestBody body);

    /*获取用户中心数据*/
    @POST
    Observable<BaseResParams<RespUCenter>> getUCenter(@Url String userUrl, @Body RequestBody body);

    /*获取未读消息数量*/
    @POST
    Observable<BaseResParams<RespUnreadCount>> getUnreadCount(@Url String userUrl, @Body RequestBody body);

    /*查询话题详情*/
    @POST
    Observable<BaseResParams<RespTopicDetail>> getTopicDetail(@Url String userUrl, @Body RequestBody body);

    /*查询评论列表*/
    @POST
    Observable<BaseResParams<List<RespTopicComment>>> getTopicComments(@Url String userUrl, @Body RequestBody body);

    /*提交评论*/
    @POST
    Observable<BaseResParams<RespComment>> commitComment(@Url String userUrl, @Body RequestBody body);

    /*删除评论*/
    @POST
    Observable<BaseResParams<RespComment>> deleteComment(@Url String userUrl, @Body RequestBody body);

    /*获取活动列表*/
    @POST
    Observable<BaseResParams<RespActivityList>> getActivityList(@Url String userUrl, @Body RequestBody body);

    /*获取创贸汇列表*/
    @POST
    Observable<BaseResParams<RespChuangMao>> getChuangMao(@Url String userUrl, @Body RequestBody body);

}
