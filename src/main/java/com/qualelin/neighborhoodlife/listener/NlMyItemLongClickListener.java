/*
 * Long-press callback that reports the pressed item's position as an int.
 */
package com.qualelin.neighborhoodlife.listener;

/**
 * 长按事件
 */
public interface NlMyItemLongClickListener {
    void myOnItemLongClick(int position);
}
