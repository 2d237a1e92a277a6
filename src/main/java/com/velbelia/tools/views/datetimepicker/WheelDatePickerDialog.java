/*
 * Shows a full-width dialog anchored to the bottom of the screen that wraps a WheelDatePicker and
 * reports the picked time to a listener. The setters only store values in fields. The show
 * listener copies them into the picker and then calls init(), so the setters must be called before
 * show() to take effect. On confirm the dialog closes, reads the picker's epoch millis and
 * compares them with now plus the delay. It then passes the listener either the formatted pick or
 * the earliest allowed time. The formatting helpers all produce "year-month-day hour:minute" text.
 */
package com.velbelia.tools.views.datetimepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Calendar;

public class WheelDatePickerDialog extends Dialog {
    private WheelDatePicker datePicker;
    /**
     * Holds the last confirmed pick in epoch milliseconds. It stays 0 until the button is first
     * pressed, and getDateTime treats 0 as "no pick".
     */
    private long mDateTimeMillis;
    private OnDateTimePickListener mListener;
    private Context mContext;
    /*默认没有最小延时*/
    private int mDelayInterval = 0;
    /*默认最小时间间隔为每分钟*/
    private int mMinuteIncrease = 1;

    /*默认小时是循环的*/
    private boolean isHourCyclic = true;
    /*默认分钟是循环的*/
    private boolean isMinuteCyclic = true;
    /*默认默认时间为当前时间*/
    private int mDefaultInterval = 0;

    /**设置延迟时间**/
    public void setDelayInterval(int delayInterval){
        // Counted in minutes: checkDate and getLeastTime multiply it by 60 * 1000 to get
        // milliseconds.
        this.mDelayInterval = delayInterval;
    }
    /**设置分钟的时间间隔**/
    public void setMinuteIncrease(int minuteIncrease){
        this.mMinuteIncrease = minuteIncrease;
    }
    /**设置默认时间*/
    public void setDefaultInterval(int defaultInterval){
        this.mDefaultInterval = defaultInterval;
    }

    /**设置小时是否采用循环选择模式*/
    public void setHourCyclic(boolean isCyclic){
        this.isHourCyclic = isCyclic;
    }
    /**设置分钟是否采用循环选择模式*/
    public void setMinuteCyclic(boolean isCyclic){
        this.isMinuteCyclic = isCyclic;
    }



    public interface OnDateTimePickListener {
        void onDateTimePick(boolean isValid, String pickText);
    }

    public WheelDatePickerDialog(Context context) {
        super(context, R.style.shareDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_date_picker);
        getWindow().setGravity(Gravity.BOTTOM);

        datePicker = (WheelDatePicker) findViewById(R.id.id_picker);
        Button button = (Button) findViewById(R.id.btn_confirm);

        // The click body runs between the instrumentation enter and exit calls, so every path
        // through it reaches onClickEventExit.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();

                mDateTimeMillis = datePicker.getDate();

                // The listener always gets a string. A valid pick sends its own formatted time
                // with true, and an invalid one sends the earliest acceptable time with false.
                if (checkDate()) {
                    if (mListener != null){
                        mListener.onDateTimePick(true,getDateTime());
                    }
                } else {
                    if(mListener!=null) {
                        mListener.onDateTimePick(false, getLeastTime());
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // These run on every show, so values changed between two shows are applied the
                // next time the dialog opens.
                datePicker.setDelayInterval(mDelayInterval);
                datePicker.setMinuteIncrease(mMinuteIncrease);
                datePicker.setDefaultInterval(mDefaultInterval);

                datePicker.setHourCyclic(isHourCyclic);
                datePicker.setMinuteCyclic(isMinuteCyclic);

                // init comes after all the setters so the picker builds its wheels with the values
                // set above.
                datePicker.init();
            }
        });

        setCanceledOnTouchOutside(true);
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The cast requires the constructor's Context to be an Activity; any other Context throws
        // ClassCastException here.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Setting the width after super.show makes the window span the full display width.
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    // 验证所选时间的有效性
    public boolean checkDate() {
        /*所选时间必须晚于当前时间加上最小延时*/
        long cts = System.currentTimeMillis();
        // The check is strict. With a delay of 30 and now at 12:00:00, a pick of exactly 12:30:00
        // is rejected and 12:30:01 passes.
        if (cts + mDelayInterval * 60 * 1000L < mDateTimeMillis) return true;
        return false;
    }

    public long getPickDate(){
        return mDateTimeMillis;
    }

    public String getDateTime() {
        // Returns an empty string when nothing has been confirmed yet.
        if (mDateTimeMillis == 0) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mDateTimeMillis);
        // Calendar.MONTH is zero-based, so 1 is added: a MONTH value of 0 prints as "01".
        return "" + String.format("%d-%02d-%02d %02d:%02d"
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DAY_OF_MONTH)
                , calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE));
    }

    public String getLeastTime() {
        Calendar calendar = Calendar.getInstance();
        // Adding one extra minute keeps the shown time valid after the seconds are dropped. With
        // now at 12:00:40 and a delay of 30, this gives 12:31:40, shown as 12:31, which is still
        // later than 12:30:40.
        calendar.setTimeInMillis(System.currentTimeMillis() + (mDelayInterval + 1) * 60 * 1000L);
        return "" + String.format("%d-%02d-%02d %02d:%02d"
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DAY_OF_MONTH)
                , calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE));
    }

    public String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return "" + String.format("%d-%02d-%02d %02d:%02d"
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DAY_OF_MONTH)
                , calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE));
    }

    public String getTimeStr(long milliseconds,int minute){
        Calendar calendar = Calendar.getInstance();
        // Offsets the given instant by a number of minutes. For example, a minute value of 90 adds
        // 5,400,000 ms before formatting.
        calendar.setTimeInMillis(milliseconds+minute*60*1000L);
        return "" + String.format("%d-%02d-%02d %02d:%02d"
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DAY_OF_MONTH)
                , calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE));
    }

}
