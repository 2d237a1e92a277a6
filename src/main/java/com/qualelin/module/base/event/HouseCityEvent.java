/*
 * Carries the code and display name of a picked city; both fields are final, so an event cannot
 * change after it is built.
 */
package com.qualelin.module.base.event;

/**
 * 选择城市后发送的事件
 */
public class HouseCityEvent {
    private final String cityCode;
    private final String cityName;

    public HouseCityEvent(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
