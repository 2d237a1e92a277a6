package com.qualelin.projectdelivery.model;

/**
 * 说明书（未使用）
 */
public class PdInstructionsModel {
}
