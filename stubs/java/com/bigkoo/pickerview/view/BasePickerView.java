// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: a dialog with a
// bar (cancel, title, submit) over the wheels; submit hands the choice to the listener and closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    /** 自定义滚轮布局（setLayoutRes）时是它，否则是放滚轮的横排 */
    protected final ViewGroup mWheelArea;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = barText(bar, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, 0);
        barText(bar, options.textContentTitle, options.textColorTitle, options.textSizeTitle, 1);
        TextView submit = barText(bar, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, 0);
        root.addView(bar, -1, (int) (44 * density));
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });

        // Here the cancel, title and submit bar stays above a custom layout; in Android-PickerView
        // a custom layout replaces the default one, bar included, and supplies its own buttons.
        if (options.layoutRes != 0) {
            mWheelArea = (ViewGroup) LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            if (options.customListener != null) {
                options.customListener.customLayout(mWheelArea);
            }
        } else {
            mWheelArea = new LinearLayout(context);
        }
        mWheelArea.setBackgroundColor(options.bgColorWheel);
        root.addView(mWheelArea, -1, -2);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Always a Dialog here, placed at the bottom when isDialog is false; Android-PickerView
        // instead attaches a non-dialog picker to the Activity's decor view.
        window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
    }

    private static TextView barText(LinearLayout bar, String text, int color, int sizeSp, float weight) {
        TextView view = new TextView(bar.getContext());
        int padding = (int) (16 * bar.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -1, weight));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** 滚轮用选择器的字色、字号和分割线颜色 */
    protected WheelView styleWheel(WheelView wheel) {
        wheel.setTextColor(mOptions.textColorCenter);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                mOptions.context.getResources().getDisplayMetrics()));
        wheel.setDividerColor(mOptions.dividerColor);
        return wheel;
    }

    /** 在滚轮横排里加一个等宽的滚轮 */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(mOptions.context);
        mWheelArea.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return styleWheel(wheel);
    }

    protected abstract void onSubmit();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
