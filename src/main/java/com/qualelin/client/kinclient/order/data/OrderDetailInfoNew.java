/*
 * Read-only model of one product order's detail. Top-level fields hold the order's identity,
 * status codes, amounts, contact and delivery data, and tenantList splits the order by merchant.
 * Each Tenant carries its own remark, a list of Product lines and one OrderInvoice, so invoice
 * data is kept per merchant rather than per order. With private fields and no setters or
 * constructors, values can only be filled by reflection, such as a JSON mapper.
 */
package com.qualelin.client.kinclient.order.data;

import java.util.List;

/**
 * 商品订单详情
 */
public class OrderDetailInfoNew {
    private String id;
    private String actualId;
    private String orderCode;
    /**
     * Status fields are raw integer codes; this class attaches no meaning to them and maps none of
     * them to text.
     */
    private int orderStatus;
    private int refundStatus;
    private int commentStatus;
    /**
     * Amounts are floats stored as delivered; nothing here sums them or checks actualCost against
     * the discounts and express fee.
     */
    private float actualCost;
    private float platformDiscountPrice;
    private float discountPrice;
    private float expressPrice;
    private String contactName;
    private String contactTel;
    private String createTime;
    private String deliveryAddr;
    private String title;
    /**
     * This is the order-level count, kept apart from each Product's quantity; no code here relates
     * the two.
     */
    private int quantity;
    private String userName;
    /**
     * Left null if the field is never filled, so check it before iterating.
     */
    private List<Tenant> tenantList;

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

    public float getActualCost() {
        return actualCost;
    }

    public float getPlatformDiscountPrice() {
        return platformDiscountPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public float getExpressPrice() {
        return expressPrice;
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

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUserName() {
        return userName;
    }

    public List<Tenant> getTenantList() {
        return tenantList;
    }

    // 商家
    public static class Tenant {
        /**
         * Holds one merchant's part of the order; productList and orderInvoice stay null if they
         * are not filled.
         */
        private String tenantId;
        private String tenantName;
        private String remark;
        private List<Product> productList;
        private OrderInvoice orderInvoice;

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getRemark() {
            return remark;
        }

        public List<Product> getProductList() {
            return productList;
        }

        public OrderInvoice getOrderInvoice() {
            return orderInvoice;
        }
    }

    // 商品
    public static class Product {
        /**
         * specId, specName and specImg describe the chosen specification of productId; the price
         * and count are stored as given and never combined here.
         */
        private String productId;
        private String productName;
        private String specId;
        private String specName;
        private String specImg;
        private float salesPrice;
        private int quantity;
        private String unit;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public String getSpecImg() {
            return specImg;
        }

        public float getSalesPrice() {
            return salesPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }
    }

    // 发票
    public static class OrderInvoice {
        /**
         * Invoice header for one merchant's part of the order. The tax field is named dutyCode
         * here, while InvoiceSaveElement sends it as dutyNum.
         */
        private String dutyCode;
        private String invoiceName;
        private String invoiceType;

        public String getDutyCode() {
            return dutyCode;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public String getInvoiceType() {
            return invoiceType;
        }
    }
}
