/*
 * Click callback that passes the clicked item itself as an untyped Object.
 */
package com.qualelin.projectdelivery.listener;

public interface PdMyItemClick1Listener {
    void myOnItemClick(Object object);
}
