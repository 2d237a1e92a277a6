/*
 * Central constants for the module: gateway base addresses, endpoint paths that NlApi appends to
 * BASE_URL, and H5 page addresses built on BASE_URL_H5. It also holds the mutable login fields
 * PHONE and CODE, which NlActivity fills from its intent and NlAliApi login reads. BASE_URL is
 * computed when the class is initialized, from the server_url string resource of the
 * BaseApplication instance, so that instance must already exist.
 */
package com.qualelin.neighborhoodlife.config;

public class NlConfig {


    /**
     * md网关地址
     */
    public static final String BASE_URL = com.qualelin.module.base.app.BaseApplication.getInstance().getString(com.qualelin.neighborhoodlife.R.string.server_url) + "md-api";
    /**
     *bd网关地址
     */
    public static final String BASE_URL_BANGDAO = "http://gateway.partner.example";
    /**
     * plus h5
     */
    public static final String BASE_URL_H5="https://service-prd.estate.example/maidong/appH5/index.html#";

    /**
     * Every endpoint path starts with "/". Joined to BASE_URL, which ends in "md-api", this gives
     * server_url + "md-api/upload/uploadFile".
     */
    public static final String FILE_UPLOAD = "/upload/uploadFile";

    //获取活动列表
    public static final String POST_TOPIC_LIST = "/topic-list";
    //获取参加活动列表
    public static final String POST_ACTIVITIES = "/activity-list";
    //获取我的活动列表
    public static final String POST_ACTIVITIES_MINE = "/my-activity-list";
    //获取参加社群列表
    public static final String POST_ASSOCIATION = "/community/get";
    //获取精彩列表
    public static final String GET_MAVELLOUS = "/marvellous/get";
    //获取单张图片信息
    public static final String GET_MAVELLOUS_SIMPLE = "/marvellous/get/by/id";
    //获取文章详情
    public static final String GET_MAVELLOUS_DETAIL = "/marvellous/details";
    //提交评论
    public static final String GET_MAVELLOUS_POINT = "/marvellous/compile";
    //电子期刊列表
    public static final String GET_JOURNALS = "/journal/get";
    //期刊详情
    public static final String GET_JOURNALS_DETAILS = "/journal/detail";
    //期刊评论
    public static final String GET_JOURNALS_POINT = "/journal/update";
    //帖子列表
    public static final String POST_INVITATION_LIST = "/invitation/list";
    //我发布的帖子
    public static final String POST_INVITATION_MINE = "/invitation/myList";
    //帖子详情
    public static final String GET_INVITATION_DETAILS = "/invitation/details";
    //帖子评论
    public static final String GET_INVITATION_POINT = "/invitation/update";
    //查询评论列表
    public static final String POST_INVITATION_COMMENTS = "/invitation/comment/list";
    //查询评论列表的回复
    public static final String POST_REPLY_LIST = "/invitation/reply/list";
    //发评论
    public static final String POST_INVITATION_COMMENT_SEND = "/invitation/insert/comment";
    //评论回复
    public static final String POST_INVITATION_COMMENT_REPLY = "/invitation/insert/reply";
    //删除评论
    public static final String POST_INVITATION_DELETED_COMMENT = "/invitation/delete/comment";
    //帖子删除
    public static final String GET_INVITATION_DELETE = "/invitation/delete";
    //帖子创建
    public static final String POST_INVITATION_CREATED = "/invitation/insert";
    //帖子置顶
    public static final String GET_INVITATION_REFRESH = "/invitation/top";
    //获取少儿绘画展厅数据
    public static final String GET_EXHIBITION = "/exhibition/get";

    //H5地址
    //活动中心
    public static final String URL_ACTIVITY = BASE_URL_H5 + "/activity/";
    /**
     * BASE_URL_H5 ends in "#", so this gives the hash route "#/variousFantasy". Unlike the other
     * page addresses here, it has no trailing slash.
     */
    public static final String URL_GOLD_COLOR = BASE_URL_H5 + "/variousFantasy";
    //画廊展览/
    public static final String URL_PAINTING_EHIBITION = BASE_URL_H5 + "/paintingExhibition/";

    //部落社群
    public static final String URL_ASSOCIATION = BASE_URL_H5 + "/society/";

    //pdfjs
    public static final String URL_PDFJS = "https://service-prd.estate.example/maidong/pdfjs/web/viewer.html?file=";

    /**
     * Not final, so it can be changed at runtime; it starts at 0.
     */
    public static int THEME = 0;
    /**
     * ARGB values whose alpha byte is 0xff, i.e. fully opaque.
     */
    public static final int startColor = 0xffe2c6a2;
    public static final int endColor = 0xffd7aa7a;

    //用户登录信息
    public static String CODE = "";
    /**
     * The "" default stays only until NlActivity.onCreate overwrites it with the "phone" extra,
     * which may be null.
     */
    public static String PHONE = "";
}
