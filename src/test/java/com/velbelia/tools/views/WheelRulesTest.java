/*
 * Checks that NumericWheelAdapter steps and labels its items, and how WheelView.setCurrentItem
 * handles an out-of-range index with cyclic mode on and off.
 */
package com.velbelia.tools.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.velbelia.tools.views.datetimepicker.wheelview.WheelView;
import com.velbelia.tools.views.datetimepicker.wheelview.adapter.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测工具类, 不启动应用的初始化
public class WheelRulesTest {

    @Test
    public void minuteStepAndHourWrap() {
        Context context = RuntimeEnvironment.getApplication();
        // 0 to 55 in steps of 5 gives 12 items: 0, 5, …, 55.
        NumericWheelAdapter minutes = new NumericWheelAdapter(context, 0, 55, 5, "%02d");
        minutes.setLabel("分");
        assertEquals(12, minutes.getItemsCount());
        // Item 11 is 11 × 5 = 55, padded by %02d and followed by the label.
        assertEquals("55分", ((TextView) minutes.getItem(11, null, null)).getText().toString());

        WheelView hour = new WheelView(context);
        hour.setViewAdapter(new NumericWheelAdapter(context, 1, 12, "%2d"));
        hour.setCyclic(true);
        hour.setCurrentItem(-1); // 12点: Calendar.HOUR为0, 循环滚轮落到最后一项
        assertEquals(11, hour.getCurrentItem());
        // The current item is still 11 from the wrap above, so a rejected 12 must leave it there.
        hour.setCyclic(false);
        hour.setCurrentItem(12); // 不循环时越界被忽略
        assertEquals(11, hour.getCurrentItem());
    }
}
