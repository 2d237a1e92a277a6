/*
 * Holds one shipping address as a list row built on BaseDataInfo. It keeps contact details, paired
 * code and name fields for province, city and district, the street address and a use flag. Plain
 * getters and setters expose these fields, and getFullAddr joins the names into one display
 * string.
 */
package com.qualelin.client.kinclient.address.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

/**
 * 收货地址 (dateType 0 地址项, 1 页脚/空地址行)
 */
public class ShippingAddressInfo extends BaseDataInfo {
    private String id;
    private String contactName;
    private String contactTel;
    private String procCode;
    private String procName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String addr;
    private String isUse; // 1 使用中 0 未使用

    public ShippingAddressInfo() {
    }

    /**
     * Passes the row type to BaseDataInfo, so an adapter can tell a real address row from a footer
     * or empty-address row built without data.
     */
    public ShippingAddressInfo(int dateType) {
        super(dateType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getProcCode() {
        return procCode;
    }

    public void setProcCode(String procCode) {
        this.procCode = procCode;
    }

    public String getProcName() {
        return procName;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    /**
     * Null parts become empty and the rest are joined with no separator. For example, procName
     * "P", a null cityName, districtName "D" and addr "No.5" give "PDNo.5". The result is never
     * null, even when all four parts are null.
     */
    public String getFullAddr() {
        return (procName == null ? "" : procName) + (cityName == null ? "" : cityName)
                + (districtName == null ? "" : districtName) + (addr == null ? "" : addr);
    }
}
