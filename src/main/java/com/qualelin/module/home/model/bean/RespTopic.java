package com.qualelin.module.home.model.bean;

/**
 * 话题(首页话题与话题列表, 目前列表项为固定内容)
 */
public class RespTopic {
}
