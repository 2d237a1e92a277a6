/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.qualelin.client.kinclient.order.event;

public class ChangeOrderTime {
}
