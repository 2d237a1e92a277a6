/*
 * Declares an empty type with no fields or methods.
 */
package com.qualelin.module.paycost.model;

public class RespBillPay {
}
