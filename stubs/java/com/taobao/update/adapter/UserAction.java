// Stand-in for the Taobao update SDK's class (no registry serves the SDK): the texts and answers of a confirm dialog.
package com.taobao.update.adapter;

public interface UserAction {
    void onConfirm();

    void onCancel();

    String getCancelText();

    String getConfirmText();

    String getTitleText();
}
