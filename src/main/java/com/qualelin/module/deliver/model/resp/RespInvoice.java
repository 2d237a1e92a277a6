/*
 * Read-only invoice response. Each list entry is one invoice URL, and DeliverInvoiceAdapter shows
 * them one per row.
 */
package com.qualelin.module.deliver.model.resp;

import java.util.List;

/**
 * 电子发票
 */
public class RespInvoice {

    // 发票PDF地址
    private List<String> invoiceUrl;

    public List<String> getInvoiceUrl() {
        return invoiceUrl;
    }
}
