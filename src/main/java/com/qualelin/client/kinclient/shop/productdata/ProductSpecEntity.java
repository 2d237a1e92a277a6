/*
 * A mutable bean for one product specification. It holds pricing, unit, type code and value,
 * minimum order, stock, a purchase limit, reservation contact, group status and image. Most prices
 * and counts are kept as strings, but stock and the limit count are ints. The spec name has two
 * getter and setter pairs that share one field.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;

public class ProductSpecEntity extends BaseEntity {

    private String id;
    private String specName;    //规格名称
    private String price;       //规格价格
    private String unit;        //规格单位
    private String specTypeCode;    //规格类型code
    private String specTypeVal;     //规格类型value
    private String lowestNum;       //起订数量
    /**
     * An int, so it reads 0 until set rather than null like the string fields.
     */
    private int stockNum;           //库存
    /**
     * Accessed through isLimit() and setLimit(), so under JavaBeans naming the property is limit.
     */
    private boolean isLimit;       //是否限购
    private int limitNum;           //限购数量
    private String reservationTel;  //预约电话
    private String reservationDesc; //预约信息
    private String groupStatus;     //拼团信息
    private String originalPrice;   //原价

    public ProductSpecEntity() {

    }

    /**
     * Sets only the name; every other field stays null, 0 or false until it is set.
     */
    public ProductSpecEntity(String name) {
        this.specName = name;
    }

    public String getReservationTel() {
        return reservationTel;
    }

    public void setReservationTel(String reservationTel) {
        this.reservationTel = reservationTel;
    }

    public String getReservationDesc() {
        return reservationDesc;
    }

    public void setReservationDesc(String reservationDesc) {
        this.reservationDesc = reservationDesc;
    }

    public String getSpecTypeCode() {
        return specTypeCode;
    }

    public void setSpecTypeCode(String specTypeCode) {
        this.specTypeCode = specTypeCode;
    }

    public String getSpecTypeVal() {
        return specTypeVal;
    }

    public void setSpecTypeVal(String specTypeVal) {
        this.specTypeVal = specTypeVal;
    }

    /**
     * Turns null into an empty string so callers can compare or display it without a null check,
     * while the other getters return null as stored.
     */
    public String getGroupStatus() {
        return groupStatus == null ? "" : groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * Reads the same specName field as getSpecName, so a name set through either pair is seen by
     * both.
     */
    public String getName() {
        return specName;
    }

    public void setName(String name) {
        this.specName = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An ordinary instance field even though it is declared among the methods; it stays null until
     * setSpecImage runs.
     */
    private String specImage;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLowestNum() {
        return lowestNum;
    }

    public void setLowestNum(String lowestNum) {
        this.lowestNum = lowestNum;
    }

    public String getSpecImage() {
        return specImage;
    }

    public void setSpecImage(String specImage) {
        this.specImage = specImage;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isLimit() {
        return isLimit;
    }

    /**
     * Changes only the flag; limitNum is left alone, so keeping the two consistent is up to
     * callers.
     */
    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
