/*
 * Item-click callback that passes the clicked item as an untyped Object, so the receiver must cast
 * it.
 */
package com.qualelin.neighborhoodlife.listener;

/**
 * @description 子条目点击回调
 */
public interface NlMyItemClick1Listener {

    public void myOnItemClick(Object postion);
}
