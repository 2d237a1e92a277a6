/*
 * Holds one page of messages from the message list request: the records for this page and the
 * total count across pages.
 */
package com.qualelin.module.message.model;

import com.qualelin.common.entity.MessageEntity;
import java.util.List;

/**
 * 消息分页结果
 */
public class MessageResParams {
    /*消息列表*/
    private List<MessageEntity> records;
    /*总数*/
    private int total;

    public List<MessageEntity> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
