/*
 * Pairs a room code with a room name, both set once by the constructor, with no getters or setters
 * in the class.
 */
package com.qualelin.module.familybind.bean;

public class RoomInfo {

    private String roomCode;
    private String roomName;


    public RoomInfo(String roomCode, String roomName) {
        this.roomCode = roomCode;
        this.roomName = roomName;
    }
}
