/*
 * Defines integer event codes and a small message object that carries one code and an optional
 * payload. The constant comments describe these messages as sent over a bus. Codes run from 0x1 to
 * 0x18, and no constant has the value 0x4. A receiver switches on getEvent and casts getInfo to
 * whatever type the sender attached for that code.
 */
package com.qualelin.client.kinclient.utils;

/**
 * 事件类型工具类
 */

public class EventUtil {

    // 选择房屋——bus
    public static final int EVENT_ADD_HOUSE = 0X1;
    // 切换项目、房屋——bus
    public static final int EVENT_SWITCH_PROJECT_HOUSE = 0X2;
    // 删除房屋——bus
    public static final int EVENT_DELETE_HOUSE = 0X3;
    //订单操作——bus
    public static final int EVENT_OPERATE_ORDER = 0X5;
    //更新购物车数量——bus
    public static final int EVENT_UPDATE_TROLLEY_NUM = 0X6;
    //更新商品信息——finegoods和shop轮播图——bus
    public static final int EVENT_UPDATE_PRODUCT_INFO = 0X7;
    //跳轉商城産品详情页面——bus
    public static final int EVENT_REFRESH_SHOP_ADV = 0X8;
    //收到管家下单客服消息刷新列表
    public static final int EVENT_RECEIVE_KEEPER_MESSAGE = 0X9;
    //更新社区用户证——bus
    public static final int EVENT_ADD_GROUP = 0X0A;
    //收到消息——bus
    public static final int EVENT_RECEIVE_MESSAGE = 0X0B;
    //消息已读——bus
    public static final int EVENT_REFRESH_MESSAGE_SIGN = 0X0C;
    //刷新活动列表EVENT_REFRESH_ACTIVITIES
    public static final int EVENT_REFRESH_ACTIVITIES = 0X0D;
    //点击添加发票
    public static final int EVENT_ADD_INVOICE = 0X0E;
    //跳转首页
    public static final int EVENT_JUMP_HOMEPAGE = 0X0F;
    //完成聊天，刷新聊天列表
    public static final int EVENT_AFTER_CHAT = 0X10;
    //刷新商品规格 预约信息更新
    public static final int EVENT_RESERVATION_SPEC = 0X11;
    //刷新消息中心 消息列表EVENT_PEFRESH_MESSAGE_CENTER
    public static final int EVENT_PEFRESH_MESSAGE_CENTER = 0X12;
    //详情页添加到购物车——bus
    public static final int EVENT_PRODUCT_DETAIL_ADD_CART = 0X13;
    //详情页立即购买——bus —— 支付
    public static final int EVENT_PRODUCT_DETAIL_TO_PAY = 0X14;
    //刷新购物车列表 通过 EVENT_PRODUCT_DETAIL_ADD_CART刷新
    public static final int EVENT_PRODUCT_DETAIL_ADD_CART_LIST = 0X15;
    //刷新购物车列表 通过 EVENT_PRODUCT_DETAIL_ADD_CART刷新
    public static final int EVENT_PRODUCT_DETAIL_ADD_CART_HOME = 0X16;
    //刷新购物车列表 通过 EVENT_PRODUCT_DETAIL_TO_PAY——bus — 支付
    public static final int EVENT_PRODUCT_DETAIL_TO_PAY_LIST = 0X17;
    //刷新购物车列表 通过 EVENT_PRODUCT_DETAIL_TO_PAY——bus — 支付
    public static final int EVENT_PRODUCT_DETAIL_TO_PAY_HOME = 0X18;


    /**
     * Meant to match one of the constants above, but nothing checks that a value passed in is one
     * of them.
     */
    private int event;
    /**
     * A payload whose type depends on the event; it is null after the one-argument constructor, so
     * receivers must check it before use.
     */
    private Object info;

    public EventUtil(int event) {
        this.event = event;
    }

    /**
     * The payload is stored as given, not copied, so the sender and receivers share the same
     * object.
     */
    public EventUtil(int event, Object info) {
        this.event = event;
        this.info = info;
    }

    public int getEvent() {
        return event;
    }

    /**
     * The message is mutable, so changing it after posting also changes what later readers of the
     * same instance see.
     */
    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * Returned as Object, so the caller must cast to the sender's type; a wrong cast throws
     * ClassCastException at runtime.
     */
    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
