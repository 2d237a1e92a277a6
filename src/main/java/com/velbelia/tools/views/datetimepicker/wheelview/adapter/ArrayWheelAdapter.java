/*
 * Wheel adapter over an array that labels each item with String.valueOf of its element, so a null
 * element shows as "null".
 */
package com.velbelia.tools.views.datetimepicker.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(mItems[index]);
    }
}
