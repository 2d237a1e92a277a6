/*
 * Holds one notification as received, with getters only except setIsRead, which lets the client
 * mark it read locally; being Serializable, it can go through Java serialization whole.
 */
package com.qualelin.common.entity;

import java.io.Serializable;

/**
 * 描    述: 消息
 */
public class MessageEntity implements Serializable {

    private int notifyId;
    /** 消息类型: 1 家庭成员绑定申请(sourceId 为申请id) */
    private int notifyType;
    private String notifyTitle;
    private String notifyContent;
    private String gmtCreate;
    /** 1 已读 */
    private int isRead;
    private String sourceId;
    /** 路由路径 */
    private String routing;
    private String jumpPath;
    private int jumpType;

    public int getNotifyId() {
        return notifyId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Only the value 1 counts as read; 0, 2 or any other number reads as unread.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    /**
     * Takes the raw code, so setIsRead(1) is what makes isRead return true.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getRouting() {
        return routing;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getJumpType() {
        return jumpType;
    }
}
