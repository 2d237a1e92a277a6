/*
 * Declares a type with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.qualelin.module.familybind.bean;

public class RefreshBindData {
}
