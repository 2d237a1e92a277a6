/*
 * A deprecated centered dialog that inflates its layout in the constructor, sizes itself to four
 * fifths of the screen width, and can be closed only through its own buttons. Callers chain
 * setTitle or setReceived to fill in the text, and setClick to register the action listener. Both
 * the close icon and the action image route to onClick, which dismisses the dialog and then, for
 * the action image only, calls the registered listener.
 */
package com.qualelin.module.equity.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelin.module.equity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class EquityPopupDialog extends Dialog implements View.OnClickListener {

    private View mView;
    private ImageView imgBackground;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private ImageView tvToFinish;
    private View.OnClickListener mOnFinishedListener;

    public EquityPopupDialog(Context context) {
        super(context, R.style.DefaultDialogStyle);
        initWidget(context);
    }

    private void initWidget(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the method returns early, leaving every view field null and the
        // dialog with no content.
        if (inflater == null) {
            return;
        }
        mView = inflater.inflate(R.layout.module_equity_widget_popup_dialog, null, false);
        imgBackground = mView.findViewById(R.id.imgBackground);
        tvTitle = mView.findViewById(R.id.tvTitle);
        tvSubtitle = mView.findViewById(R.id.tvSubtitle);
        tvToFinish = mView.findViewById(R.id.tvToFinish);
        ImageView imgWinClose = mView.findViewById(R.id.imgWinClose);
        imgWinClose.setOnClickListener(this);
        tvToFinish.setOnClickListener(this);
        setContentView(mView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            Map<String, Integer> map = getDisplayMetrics(context);
            // The integer division runs first: a screen 1080 pixels wide gives 1080 / 5 = 216,
            // times 4 = 864 pixels.
            lp.width = map.get("width") / 5 * 4;
            dialogWindow.setAttributes(lp);
        }
        // Back presses and touches outside are ignored, so the user can dismiss it only with the
        // close icon or the action image.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private Map<String, Integer> getDisplayMetrics(Context context) {
        Map<String, Integer> map = null;
        // The context is cast to Activity, so this dialog has to be built from an activity
        // context.
        Window window = ((Activity) context).getWindow();
        if (window != null) {
            map = new HashMap<>();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            map.put("width", dm.widthPixels);
            map.put("height", dm.heightPixels);
        }
        return map;
    }

    public EquityPopupDialog setTitle(String title) {
        tvTitle.setText(title);
        tvSubtitle.setText("中国金茂给您送福利了，点击领取吧");
        return this;
    }

    public EquityPopupDialog setClick(View.OnClickListener listener) {
        mOnFinishedListener = listener;
        return this;
    }

    public EquityPopupDialog setReceived(String title, String couponName) {
        tvTitle.setText(title);
        tvSubtitle.setText(TextUtils.concat("中国金茂已将“", couponName, "”放到您卡包啦，记得使用哦"));
        // The received state hides the action image, which leaves only the close icon.
        tvToFinish.setVisibility(View.GONE);
        return this;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both buttons dismiss the dialog, and the dismissal happens before the listener is
        // called.
        dismiss();
        if (v.getId() == R.id.tvToFinish) {
            if (mOnFinishedListener != null) {
                mOnFinishedListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
