/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.qualelin.module.coupons.model;

public class ExampleObject {
}
