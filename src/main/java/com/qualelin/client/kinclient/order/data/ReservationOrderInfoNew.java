/*
 * Read-only detail of one reservation order kept in a single flat object. It holds identity and
 * status codes, several price figures, the booked product and its images, contact and delivery
 * data, invoice fields and the reservation time. Unlike OrderDetailInfoNew, there is no
 * per-merchant nesting, so the invoice fields sit directly on the order. No setters exist, so
 * values come only from reflection, such as a JSON mapper.
 */
package com.qualelin.client.kinclient.order.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import java.util.List;

/**
 * 预约订单详情
 */
public class ReservationOrderInfoNew {
    private String id;
    private String actualId;
    private String orderCode;
    private int orderStatus;
    private int refundStatus;
    /**
     * commentStatus is the numeric code and commentStatusStr its text form; both are stored as
     * delivered and never cross-checked.
     */
    private int commentStatus;
    private String commentStatusStr;
    /**
     * bindFlag is paired with bindTel, and this class attaches no meaning to its integer values.
     */
    private int bindFlag;
    private String bindTel;
    /**
     * Five float prices are kept side by side, and nothing here derives one from another.
     */
    private float actualPrice;
    private float productPrice;
    private float platformDiscountPrice;
    private float discountPrice;
    private float price;
    private String productId;
    /**
     * imgId and imgList are separate fields; no code here links the single id to the list.
     */
    private String imgId;
    private List<ImageInfo> imgList;
    private String title;
    private int quantity;
    private String unit;
    private String userName;
    private String contactName;
    private String contactTel;
    /**
     * createTime and reservationTime are kept as strings in whatever format was received.
     */
    private String createTime;
    private String deliveryAddr;
    private String remark;
    /**
     * Invoice data is stored flat on the order: tax code, header name and type.
     */
    private String dutyCode;
    private String invoiceName;
    private String invoiceType;
    private String reservationTime;

    public String getId() {
        return id;
    }

    public String getActualId() {
        return actualId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getCommentStatusStr() {
        return commentStatusStr;
    }

    public int getBindFlag() {
        return bindFlag;
    }

    public String getBindTel() {
        return bindTel;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public float getPlatformDiscountPrice() {
        return platformDiscountPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getImgId() {
        return imgId;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserName() {
        return userName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryAddr() {
        return deliveryAddr;
    }

    public String getRemark() {
        return remark;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getReservationTime() {
        return reservationTime;
    }
}
