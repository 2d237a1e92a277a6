/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualelin.module.gethouse.utils;

public class Utils {
}
