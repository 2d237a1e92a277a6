/*
 * Write-only request body for confirming an order: a list of Spec entries, each pairing a spec id
 * with a quantity that is carried as a string rather than a number.
 */
package com.qualelin.client.kinclient.shop.body;

import java.util.List;

/**
 * 确认订单请求体
 */
public class ConfirmOrderBody {
    private List<Spec> specList;

    public void setSpecList(List<Spec> specList) {
        this.specList = specList;
    }

    // 规格与数量
    public static class Spec {
        private String specId;
        private String quantity;

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
