/*
 * Request body for applying for an electronic invoice. The caller fills in a title choice, an
 * email address to receive the invoice, an amount, and the orders to invoice, each order carrying
 * its line items. PayCostServiceImpl.doInvoiceBill posts the JSON form of this object to the path
 * that getUrl returns. All three classes are Serializable, so the whole request can be passed
 * between screens in an Intent.
 */
package com.qualelin.module.paycost.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.io.Serializable;
import java.util.List;

/**
 * 申请电子发票
 */
public class DoInvoicingParams extends BaseReqParams implements Serializable {
    /**
     * Used when billTitleType is 1. With type 2 the title comes from name instead.
     */
    private String id;//已有抬头的id
    private String name;//新填写的抬头
    /**
     * If the setter is never called, this stays at the int default of 0, which is neither
     * documented choice.
     */
    private int billTitleType;//1 选择已有抬头 2 填写抬头
    private int isDefault;//设为默认
    private String email;//接收发票的邮箱
    /**
     * Set by the caller as given. Nothing in this class derives it from the orders' getTotalCost
     * values.
     */
    private double totalAmount;//开票金额
    private List<OrderGoodsDetailsBean> orderGoodsDetails;//开票的订单

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBillTitleType(int billTitleType) {
        this.billTitleType = billTitleType;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<OrderGoodsDetailsBean> getOrderGoodsDetails() {
        return orderGoodsDetails;
    }

    public void setOrderGoodsDetails(List<OrderGoodsDetailsBean> orderGoodsDetails) {
        this.orderGoodsDetails = orderGoodsDetails;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/bill/doInvoicing";
    }

    /**
     * 开票的订单
     */
    public static class OrderGoodsDetailsBean implements Serializable {
        private String orderId;
        private String itemCode;
        private String chargeItem;
        /**
         * Nested line items are serialized inside each order, so the request body holds the full
         * tree of orders and their items.
         */
        private List<GoodsDetailsBean> goodsDetails;//订单明细

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getChargeItem() {
            return chargeItem;
        }

        public void setChargeItem(String chargeItem) {
            this.chargeItem = chargeItem;
        }

        public void setGoodsDetails(List<GoodsDetailsBean> goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        /**
         * 订单金额：明细金额之和
         */
        public Double getTotalCost() {
            // Reads the nested class's private chargeAmount directly, which Java allows inside one
            // top-level class. A null list gives 0.0, and items of 12.5 and 7.5 give 20.0. The
            // primitive is boxed on return, so the result is never null.
            double total = 0d;
            if (goodsDetails != null) {
                for (GoodsDetailsBean bean : goodsDetails) {
                    total += bean.chargeAmount;
                }
            }
            return total;
        }
    }

    /**
     * 订单明细
     */
    public static class GoodsDetailsBean implements Serializable {
        /**
         * This class has only setters, so its values reach the server solely through serialization
         * of the enclosing request.
         */
        private String accountPeriod;
        private double chargeAmount;
        private String chargeItem;
        private String taxRate;

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public void setChargeAmount(double chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public void setChargeItem(String chargeItem) {
            this.chargeItem = chargeItem;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }
    }
}
