// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: one wheel, an
// Android NumberPicker with its own divider colour.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    private Paint mDividerPaint;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** 换一组条目，选中第 select 项 */
    public void setItems(List<String> items, int select) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size(), 1) - 1);
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(select);
    }

    public void setDividerColor(int color) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(color);
        mDividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setSelectionDividerHeight(0);
    }

    /** 分割线画在选中项上下，与 NumberPicker 自己的位置相同（间距 48dp） */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDividerPaint != null) {
            float half = 24 * getResources().getDisplayMetrics().density;
            float middle = getHeight() / 2f;
            canvas.drawLine(0, middle - half, getWidth(), middle - half, mDividerPaint);
            canvas.drawLine(0, middle + half, getWidth(), middle + half, mDividerPaint);
        }
    }
}
