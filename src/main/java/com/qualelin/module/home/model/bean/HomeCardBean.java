/*
 * Holds the home page card payload: a list of general cards, one payment card and one repair card.
 * All four classes only carry fields read through getters and have no setters, so values stay as
 * received. Callers decide how to show and open a general card from its type and redirectType.
 */
package com.qualelin.module.home.model.bean;

import java.util.List;

/**
 * 首页卡片
 */
public class HomeCardBean {
    /*通用卡片*/
    private List<HomeCard> card;
    /*缴费卡片*/
    private HomeRecharge recharge;
    /*报修卡片*/
    private HomeRepair repair;

    public List<HomeCard> getCard() {
        return card;
    }

    public HomeRecharge getRecharge() {
        return recharge;
    }

    public HomeRepair getRepair() {
        return repair;
    }

    /**
     * 通用卡片
     */
    public static class HomeCard {
        /*卡片类型*/
        private int type;
        /*标题*/
        private String title;
        /*副标题*/
        private String subTitle;
        /*图片*/
        private String imgUrl;
        /*跳转类型 1:H5 2:原生*/
        private int redirectType;
        /*H5地址*/
        private String redirectUrl;
        /*详情ID*/
        private String detailId;
        /*页面标题*/
        private String homeTitle;
        /*外链地址*/
        private String outsideSite;

        /**
         * type is a raw int; this class defines no names or checks for its values.
         */
        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * 1 means redirectUrl holds an H5 address and 2 a native page; nothing in this class says
         * which field a native page reads.
         */
        public int getRedirectType() {
            return redirectType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getHomeTitle() {
            return homeTitle;
        }

        public String getOutsideSite() {
            return outsideSite;
        }
    }

    /**
     * 缴费卡片
     */
    public static class HomeRecharge {
        /*待缴总额*/
        private String totalAmount;
        /*物业费*/
        private String wyAmount;
        /*其它费用*/
        private String lvAmount;

        /**
         * Amounts stay strings as received, so the text is shown exactly as sent and any
         * arithmetic needs parsing first.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public String getWyAmount() {
            return wyAmount;
        }

        public String getLvAmount() {
            return lvAmount;
        }
    }

    /**
     * 报修卡片
     */
    public static class HomeRepair {
        /*工单号*/
        private String orderNo;
        /*工单号描述*/
        private String orderNoDesc;
        /*工单状态*/
        private int state;
        /*描述*/
        private String desc;
        /*时间*/
        private String time;
        /*时间描述*/
        private String timeDesc;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderNoDesc() {
            return orderNoDesc;
        }

        /**
         * state is an int code, while orderNo and time are strings paired with their own
         * description fields for display.
         */
        public int getState() {
            return state;
        }

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public String getTimeDesc() {
            return timeDesc;
        }
    }
}
