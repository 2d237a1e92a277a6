/*
 * Base wheel adapter that shows each item as a TextView, with text from the subclass's
 * getItemText, and keeps data-set observers in a DataSetObservable. Subclasses supply
 * getItemsCount and getItemText. getItem checks the index range first, so getItemText is only
 * called with valid indices.
 */
package com.velbelia.tools.views.datetimepicker.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以TextView显示每一项文字的滚轮适配器
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    private final DataSetObservable mObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            // An out-of-range index yields null, which WheelView draws as an empty slot.
            return null;
        }
        TextView view = getTextView(convertView);
        view.setText(getItemText(index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        view.setText("");
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    private TextView getTextView(View convertView) {
        // A TextView passed in is reused without restyling; WheelView passes null, so a new one is
        // built each time.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Text size is in sp, while the padding below is in raw pixels.
        view.setTextSize(16);
        view.setTextColor(0xFF333333);
        view.setSingleLine();
        view.setPadding(0, 18, 0, 18);
        return view;
    }
}
