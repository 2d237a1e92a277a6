/*
 * Central constants for the delivery module: a server base address read from app resources when
 * the class loads, a fixed H5 page base with page routes built on it, service paths grouped by
 * feature, four display labels and two gradient colours. CODE, PHONE and THEME are mutable global
 * state that any code can overwrite, so the last write wins. Path constants begin with a slash and
 * hold no host, so callers must join them to a base address.
 */
package com.qualelin.projectdelivery.config;

import java.util.ArrayList;
import java.util.Arrays;

public class PdConfig {
    /**
     * Evaluated once during class initialisation, which calls BaseApplication.getInstance(), so
     * the application instance must be available before BASE_URL or any other non-constant field
     * here is first read. The suffix is appended as is, so the resource value needs a trailing
     * slash to give base/md-api.
     */
    public static final String BASE_URL = com.qualelin.module.base.app.BaseApplication.getInstance().getString(com.qualelin.projectdelivery.R.string.server_url) + "md-api";

    /**
     * Both start empty, are filled in at runtime and are shared by every reader for the life of
     * the process.
     */
    public static String CODE = ""; //身份证号
    public static String PHONE = ""; //手机号

    /**
     * Reads 0 until something assigns it.
     */
    public static int THEME;

    //对接H5的链接
    public static final String BASE_URL_H5 = "https://service-h5.example/maidong/appH5/index.html#";
    //门口送货预约
    public static final String URL_DELIVERY = BASE_URL_H5+"/deliveryAppointment";
    //现场开放预约URL_SITE_OPENING
    public static final String URL_SITE_OPENING = BASE_URL_H5+"/siteOpening";
    //验房计算器
    public static final String URL_CALCULATOR = BASE_URL_H5+"/computer";
    //户主致词
    public static final String URL_HOME_BOOK = BASE_URL_H5+"/homeLetter";
    //PDF预览
    public static final String URL_PDFJS = "https://service-h5.example/maidong/pdfjs/web/viewer.html?file=";

    //接口BASE_URL_BANGDAO
    public static final String BASE_URL_BANGDAO = "http://gateway.example"; //帮岛正式server

    /*------------------01.首页------------------*/
    //轮播图
    public static final String GET_BANNER = "/bannerConfig/getBanner/";
    public static final String GET_SIMPLE_DELIVERY = "/appointment";

    /*------------------02.户主须知------------------*/
    //年度维护计划接口
    public static final String GET_HOME_BOOK_MOUNTH = "/engineering/getMonth/";
    //户主须知详细接口
    public static final String GET_DETAILS_HOOMBOOK = "/engineering/details";
    //详细的点赞和查看记录接口
    public static final String GET_POINT_HOOMBOOK = "/engineering/compile";
    //列表
    public static final String GET_HOMEBOOK_LIST = "/engineering/get";
    //单个详情
    public static final String GET_SIMPLE_HOMEBOOK = "/engineering/get/by/id";

    /*------------------03.现场开放------------------*/
    //单个详情
    public static final String GET_SIMPLE_SITEOPENING = "/construction";
    //列表
    public static final String GET_SITEOPENING_LIST = "/construction-list";

    /*------------------04.验房/收房------------------*/
    //产测单位汇总
    public static final String GET_PRODUCTION_LIST = "/production/get";
    //验收单位汇总
    public static final String GET_ACCEPTANCE_LIST = "/acceptance/get";

    /*------------------11.电子档案------------------*/
    //电子档案列表
    public static final String GET_ELECTRONIC_LIST = "/handbook/get";
    /**
     * Only the reference is final: the ArrayList is resizable, so entries can still be added or
     * removed after it starts with four labels.
     */
    public static final ArrayList<String> ACC_LIST = new ArrayList<>(Arrays.asList("携带材料", "收房流程", "验房知识", "缴纳费用"));

    /*------------------14.协议------------------*/
    //整改详情
    public static final String GET_CRM_RECIFICATION_DETAILS = "/crm/rectification/";
    //整改列表
    public static final String POST_CRM_RECIFICATION = "/crm/rectificationList";
    //验证签署状态
    public static final String GET_CHECK_SIGN = "/crm/signState/";
    //获取协议清单
    public static final String GET_AGREEMENT_LIST = "/agreement/agreementlist/";
    //发起签署
    public static final String GET_AGREEMENT_DETAIL = "/agreement/personVerify/";
    //查看协议
    public static final String GET_AGREEMENT_VIEW = "/agreement/viewContract/";
    //下载协议
    public static final String GET_AGREEMENT_DOWNLOAD = "/agreement/downLoadContract/";
    //协议一键签署
    public static final String POST_AGREEMENT_EXTSIGN = "/agreement/extsign";

    /*------------------15.预约------------------*/
    //交付预约列表
    public static final String GET_DELIVERY_LIST = "/appointment-list";

    //渐变色
    public static final int startColor = 0xffe2c6a2; //左边的颜色
    /**
     * Colours are 0xAARRGGBB; the leading ff means fully opaque, and in Java such literals are
     * negative ints.
     */
    public static final int endColor = 0xffd7aa7a;//右边的颜色
}
