package com.qualelin.module.paycost.model;

/**
 * 账单（仅 BillType 引用）
 */
public class Bill {
}
