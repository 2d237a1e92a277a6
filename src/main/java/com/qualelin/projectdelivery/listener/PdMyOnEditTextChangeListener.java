/*
 * Callback that receives the full current text of an edited field.
 */
package com.qualelin.projectdelivery.listener;

public interface PdMyOnEditTextChangeListener {
    void myOnEditTextChangeListener(String content);
}
