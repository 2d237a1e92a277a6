/*
 * Pairs a picked HouseEntity with fromClass; the fields are final, but the HouseEntity is held by
 * reference and its setters can still change it.
 */
package com.qualelin.module.base.event;

import com.qualelin.common.entity.HouseEntity;

/**
 * 选择房间后发送的事件, fromClass为发起选择的界面类名
 */
public class HouseEvent {
    private final HouseEntity houseEntity;
    private final String fromClass;

    public HouseEvent(HouseEntity houseEntity, String fromClass) {
        this.houseEntity = houseEntity;
        this.fromClass = fromClass;
    }

    public HouseEntity getHouseEntity() {
        return houseEntity;
    }

    public String getFromClass() {
        return fromClass;
    }
}
