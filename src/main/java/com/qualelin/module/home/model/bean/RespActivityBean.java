/*
 * One entry in the home activity list, read-only after parsing. The signed-up count and the signup
 * status arrive as display strings rather than numbers, and over tells whether the activity has
 * ended.
 */
package com.qualelin.module.home.model.bean;

/**
 * 快乐玩耍活动
 */
public class RespActivityBean {
    /*活动ID*/
    private String id;
    /*标题*/
    private String title;
    /*副标题*/
    private String secondTitle;
    /*图片*/
    private String img;
    /*已报名人数*/
    private String alreadyPeople;
    /*报名状态文字*/
    private String applyTimeStatus;
    /*是否已结束*/
    private boolean over;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getImg() {
        return img;
    }

    /**
     * This is a String, not an int, so it is shown as received and must be parsed before any
     * counting.
     */
    public String getAlreadyPeople() {
        return alreadyPeople;
    }

    public String getApplyTimeStatus() {
        return applyTimeStatus;
    }

    public boolean isOver() {
        return over;
    }
}
