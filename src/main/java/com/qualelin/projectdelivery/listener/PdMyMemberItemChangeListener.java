/*
 * Callback that passes an item index plus two strings for a changed member entry.
 */
package com.qualelin.projectdelivery.listener;

public interface PdMyMemberItemChangeListener {
    void myMemberItemChangeInterface(int position, String first, String second);
}
