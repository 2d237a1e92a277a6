/*
 * Immutable carrier of a picked block's code and name, both fixed at construction and readable
 * only through getters.
 */
package com.qualelin.module.base.event;

/**
 * 选择地块后发送的事件
 */
public class HouseBlockEvent {
    private final String blockCode;
    private final String blockName;

    public HouseBlockEvent(String blockCode, String blockName) {
        this.blockCode = blockCode;
        this.blockName = blockName;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }
}
