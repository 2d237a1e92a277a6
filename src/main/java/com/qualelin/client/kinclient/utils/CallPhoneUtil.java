/*
 * Asks the user to confirm before dialling. callPhone shows a dialog with the number centred, and
 * only a confirm press with a non-empty number reaches SystemCallUtil.callUp.
 */
package com.qualelin.client.kinclient.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.velbelia.tools.utils.SystemCallUtil;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;

public class CallPhoneUtil {

    public static void callPhone(final Context context, final String phoneNumber) {
        BaseConfirmDialog dialog = new BaseConfirmDialog(context);
        dialog.setConfirmTitle("您是否需要拨打以下电话？");
        dialog.setConfirmInfo(phoneNumber);
        dialog.setConfirmButton("取消", "拨打");
        dialog.setInfoGravity(Gravity.CENTER);
        dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean confirm) {
                // The dialog opens even for a null or empty number, so this check is what stops
                // the call in that case.
                if (confirm && !TextUtils.isEmpty(phoneNumber)) {
                    SystemCallUtil.callUp(context, phoneNumber);
                }
            }
        });
        dialog.show();
    }

}
