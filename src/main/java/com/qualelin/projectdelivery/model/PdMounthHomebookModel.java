package com.qualelin.projectdelivery.model;

/**
 * 本月家书（/engineering/getMonth/，未使用）
 */
public class PdMounthHomebookModel {
}
