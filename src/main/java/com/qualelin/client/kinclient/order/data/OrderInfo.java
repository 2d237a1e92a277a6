/*
 * List-row model for one product order. It extends BaseDataInfo from the pull-to-refresh adapter
 * package. Status appears both as integer codes and as ready-made description strings, while
 * amounts and counts are kept as text.
 */
package com.qualelin.client.kinclient.order.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import java.util.List;

/**
 * 商品订单列表项
 */
public class OrderInfo extends BaseDataInfo {
    private String id;
    private String title;
    private String companyName;
    private int orderStatus;
    private int refundStatus;
    private String orderStatusDesc;
    private String commentStatusDesc;
    private String refundStatusDesc;
    /**
     * Image entries are plain strings here, unlike ReservationOrderInfo, which holds ImageInfo
     * objects.
     */
    private List<String> imgList;
    /**
     * price, totalNum and actualCost are strings, so any arithmetic on them needs parsing first.
     */
    private String price;
    private String unit;
    private String totalNum;
    private String actualCost;

    /**
     * The no-argument constructor lets reflection-based mappers create instances. The int
     * constructor forwards dateType to BaseDataInfo and leaves every field here null or 0.
     */
    public OrderInfo() {
    }

    public OrderInfo(int dateType) {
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

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getCommentStatusDesc() {
        return commentStatusDesc;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public List<String> getImgList() {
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
