/*
 * List-row model for one reservation order, shaped like OrderInfo but with status text fields
 * ending in Str and images held as ImageInfo objects. It extends BaseDataInfo from the
 * pull-to-refresh adapter package, and the int constructor passes dateType to it.
 */
package com.qualelin.client.kinclient.order.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import java.util.List;

/**
 * 预约订单列表项
 */
public class ReservationOrderInfo extends BaseDataInfo {
    private String id;
    private String title;
    private String companyName;
    /**
     * The integer codes and the matching Str texts arrive separately; nothing here keeps them
     * consistent.
     */
    private int orderStatus;
    private int refundStatus;
    private String orderStatusStr;
    private String commentStatusStr;
    private String refundStatusStr;
    private List<ImageInfo> imgList;
    /**
     * Money and counts are text, so parse them before doing arithmetic.
     */
    private String price;
    private String unit;
    private String totalNum;
    private String actualCost;

    public ReservationOrderInfo() {
    }

    public ReservationOrderInfo(int dateType) {
        super(dateType);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getCommentStatusStr() {
        return commentStatusStr;
    }

    public String getRefundStatusStr() {
        return refundStatusStr;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getActualCost() {
        return actualCost;
    }
}
