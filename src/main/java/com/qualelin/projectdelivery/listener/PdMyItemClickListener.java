/*
 * Click callback that passes only the index of the clicked item.
 */
package com.qualelin.projectdelivery.listener;

public interface PdMyItemClickListener {
    void myOnItemClick(int position);
}
