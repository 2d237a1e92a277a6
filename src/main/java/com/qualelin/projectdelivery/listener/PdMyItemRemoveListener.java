/*
 * Callback that signals removal of the item at a given index.
 */
package com.qualelin.projectdelivery.listener;

public interface PdMyItemRemoveListener {
    void myOnItemRemove(int position);
}
