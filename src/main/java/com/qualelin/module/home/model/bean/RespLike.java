package com.qualelin.module.home.model.bean;

/**
 * 点赞结果
 */
public class RespLike {
    /*点赞后的点赞数*/
    public int praiseNum;
}
