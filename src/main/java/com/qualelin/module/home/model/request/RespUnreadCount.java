/*
 * A response holding the user's unread message count as an int.
 */
package com.qualelin.module.home.model.request;

/**
 * 未读消息数量
 */
public class RespUnreadCount {
    /*未读数量*/
    private int count;

    public int getCount() {
        return count;
    }
}
