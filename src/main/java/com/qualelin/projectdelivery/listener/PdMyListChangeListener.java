/*
 * Argument-free callback, so receivers must re-read the changed list themselves.
 */
package com.qualelin.projectdelivery.listener;

public interface PdMyListChangeListener {
    void myListChangeListener();
}
