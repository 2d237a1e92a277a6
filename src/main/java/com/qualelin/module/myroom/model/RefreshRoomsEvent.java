package com.qualelin.module.myroom.model;

/**
 * @description：刷新房屋列表
 */
public class RefreshRoomsEvent {
}
