/*
 * Event carrying the room code whose repair records need refreshing; the code is set once in the
 * constructor.
 */
package com.qualelin.module.repairs.model;

/**
 * 刷新报修记录事件
 */
public class RefreshRecordData {

    private String roomCode;

    public RefreshRecordData(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomCode() {
        return roomCode;
    }
}
