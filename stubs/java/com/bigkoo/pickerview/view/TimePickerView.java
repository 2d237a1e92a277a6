// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: wheels for the
// year, month, day, hour, minute and second shown by the builder's type, kept within its date range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] mWheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = clamp(Calendar.getInstance());
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            String label = options.label[i];
            WheelView wheel = addWheel();
            wheel.setFormatter(value -> value + label);
            // Month, day and time wheels keep their full ranges even in the start and end years,
            // and only the submitted date is clamped; Android-PickerView narrows those wheels to
            // the range.
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
        }
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateDays();
    }

    /** 日的上限随年月变 */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar clamp(Calendar date) {
        if (mOptions.startDate != null && date.before(mOptions.startDate)) {
            return (Calendar) mOptions.startDate.clone();
        }
        if (mOptions.endDate != null && date.after(mOptions.endDate)) {
            return (Calendar) mOptions.endDate.clone();
        }
        return date;
    }

    @Override
    protected void onSubmit() {
        Calendar date = Calendar.getInstance();
        date.clear();
        for (int i = 0; i < 6; i++) {
            date.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        if (mOptions.timeSelectListener != null) {
            // Passes null for the clicked view, where Android-PickerView passes it.
            mOptions.timeSelectListener.onTimeSelect(clamp(date).getTime(), null);
        }
    }
}
