/*
 * Computes wheel items from the range instead of storing them.
 */
package com.velbelia.tools.views.datetimepicker.wheelview.adapter;

import android.content.Context;

/**
 * 数字滚轮: min到max, 间隔step, 按format格式化后加上label
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int mMinValue;
    private final int mMaxValue;
    private final int mStep;
    private final String mFormat;
    private String mLabel = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this(context, minValue, maxValue, 1, format);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, int step, String format) {
        super(context);
        mMinValue = minValue;
        mMaxValue = maxValue;
        mStep = step;
        mFormat = format;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getItemsCount() {
        // Integer division drops a partial last step: 0 to 59 by 1 gives 60 items, and 0 to 58 by
        // 5 gives 12 (0 through 55).
        return (mMaxValue - mMinValue) / mStep + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Item i is min + i*step, formatted, then the label; with format "%02d", min 0 and step 5,
        // index 1 gives "05".
        return String.format(mFormat, mMinValue + index * mStep) + mLabel;
    }
}
