/*
 * Item-click callback that reports the clicked item's position as an int.
 */
package com.qualelin.neighborhoodlife.listener;

public interface NlMyItemClickListener {
    void myOnItemClick(int postion);
}
