/*
 * A four-wheel picker for a day, AM/PM, a 12-hour hour and a stepped minute. The constructor
 * inflates the layout, fills the day and AM/PM wheels and calls init. init positions every wheel
 * at the current time plus the larger of delay-plus-step and the default interval. The setters
 * only store values, so init must run again after any of them changes. getDate reads the wheels
 * back into epoch milliseconds, treating the day index as an offset in days from today.
 */
package com.velbelia.tools.views.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.qualelin.client.R;
import com.velbelia.tools.views.datetimepicker.wheelview.OnWheelScrollListener;
import com.velbelia.tools.views.datetimepicker.wheelview.WheelView;
import com.velbelia.tools.views.datetimepicker.wheelview.adapter.ArrayWheelAdapter;
import com.velbelia.tools.views.datetimepicker.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout {
    private WheelView mWkWheelView;
    private WheelView hour;
    private WheelView mi;
    private WheelView time;
    private Context mContext;
    /**
     * Holds the AM/PM wheel index (0 or 1) that was last applied. init and the scroll listener set
     * it, so the listener can tell when the half-day actually changed.
     */
    private int oldAm = 0;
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
    public WheelDatePicker(Context context) {
        this(context,null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.wheel_date_picker,this,true);

        mContext = context;

        mWkWheelView = (WheelView) findViewById(R.id.week);
        time = (WheelView) findViewById(R.id.time);
        hour=(WheelView) findViewById(R.id.hour);
        mi=(WheelView) findViewById(R.id.min);

        String[] todayWeeks = getWeek();
        mWkWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, todayWeeks));
        mWkWheelView.setCyclic(false);
        mWkWheelView.setDrawShadows(true);

        String time[] = new String[]{"上午","下午"};
        this.time.setViewAdapter(new ArrayWheelAdapter<String>(context, time));
        this.time.setCyclic(false);
        this.time.addScrollingListener(scrollListener);
        this.time.setDrawShadows(true);
        hour.setCyclic(true);
        hour.setDrawShadows(true);
        mi.setCyclic(true);
        mi.setDrawShadows(true);

        mWkWheelView.setVisibleItems(7);
        this.time.setVisibleItems(7);
        hour.setVisibleItems(7);
        mi.setVisibleItems(7);

        init();
    }

    /**
     * 必须调用init方法进行初始化
     */
    public void init(){
        hour.setCyclic(isHourCyclic);
        mi.setCyclic(isMinuteCyclic);

        // The delay is at least 0 and the step at least 1, so minutes is never below 1. For
        // example, a delay of 30 with a step of 15 gives 45; a default interval of 60 replaces
        // that because 60 > 45.
        int minutes = mDelayInterval + mMinuteIncrease;
        if (mDefaultInterval > minutes) minutes = mDefaultInterval;
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now + minutes * 60 * 1000L);

        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        // Steps a copy of today forward one day at a time until it reaches the target's year and
        // day of year. The count becomes the day-wheel index, where 0 is the first entry built by
        // getWeek.
        int wkdays = 0;
        while (day.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                || day.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
            day.add(Calendar.DATE, 1);
            wkdays++;
        }

        mWkWheelView.setCurrentItem(wkdays);
        int mAm = calendar.get(Calendar.AM_PM);
        //获取小时  格式为12小时制
        int mHour = calendar.get(Calendar.HOUR);
        //获取分钟
        int mMinute = calendar.get(Calendar.MINUTE);
        //设置 上下午
        if (mAm == Calendar.AM) { //0
            oldAm = 0;
            time.setCurrentItem(0);
            // Each branch builds the same 1 to 12 adapter, in which index i shows hour i+1; the
            // branches differ only in the AM/PM index they select.
            NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(mContext,1,12, "%2d");
            numericWheelAdapter.setLabel("时");
            hour.setViewAdapter(numericWheelAdapter);
            hour.setCurrentItem(mHour-1);
        } else {
            oldAm = 1;
            time.setCurrentItem(1);
            NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(mContext,1,12, "%2d");
            numericWheelAdapter.setLabel("时");
            hour.setViewAdapter(numericWheelAdapter);
            hour.setCurrentItem(mHour-1);
        }
        /*以mMinuteIncrease为分钟间隔配置分钟选择项*/
        int maxMinute = 59 / mMinuteIncrease * mMinuteIncrease;
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(mContext,0,maxMinute, mMinuteIncrease,"%2d");
        numericWheelAdapter.setLabel("分");
        mi.setViewAdapter(numericWheelAdapter);

        /*以mMinuteIncrease为分钟间隔定位到当前时间*/
        int currentMiniIndex = mMinute/mMinuteIncrease;
        mi.setCurrentItem(currentMiniIndex);
    }

    /**
     * 设置最小延时
     * @param delayInterval
     */
    public void setDelayInterval(int delayInterval){
        // Negative values are ignored, and the previous delay stays.
        if (delayInterval >= 0){
            this.mDelayInterval = delayInterval;
        }
    }

    /**
     * 设置分钟间隔
     * @param minuteIncrease
     */
    public void setMinuteIncrease(int minuteIncrease){
        // Values outside 1 to 59 are ignored, which keeps the divisor in init nonzero.
        if (minuteIncrease > 0 && minuteIncrease < 60){//只支持1-59分钟的间隔
            this.mMinuteIncrease = minuteIncrease;
        }
    }

    /**
     * 设置默认时间
     * @param defaultInterval
     */
    public void setDefaultInterval(int defaultInterval){
        // No range check is done here; the value only has an effect in init when it exceeds delay
        // plus step.
        this.mDefaultInterval = defaultInterval;
    }

    /**
     * 设置小时循环
     * @param isCyclic
     */
    public void setHourCyclic(boolean isCyclic){
        this.isHourCyclic = isCyclic;
    }
    /**
     * 设置分钟循环
     * @param isCyclic
     */
    public void setMinuteCyclic(boolean isCyclic){
        this.isMinuteCyclic = isCyclic;
    }

    /**
     * This listener is registered in the constructor on the AM/PM wheel only. When that wheel
     * settles on an index different from oldAm, it records the new index and installs a fresh 1 to
     * 12 adapter. It then restores the previous hour index, so the hour shown does not change.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int am = time.getCurrentItem();
            if (am!=oldAm){
                oldAm = am;
                int hours = hour.getCurrentItem();
                if (am==0){
                    NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(mContext,1,12, "%2d");
                    numericWheelAdapter.setLabel("时");
                    hour.setViewAdapter(numericWheelAdapter);
                    hour.setCurrentItem(hours);
                }else {
                    NumericWheelAdapter numericWheelAdapter= new NumericWheelAdapter(mContext,1,12, "%2d");
                    numericWheelAdapter.setLabel("时");
                    hour.setViewAdapter(numericWheelAdapter);
                    hour.setCurrentItem(hours);
                }
            }
        }
    };

    /**
     * Starts from the current date and adds the day index in days. It converts the hour index to
     * 24-hour time and multiplies the minute index back by the step. Seconds are zeroed, while
     * milliseconds keep their value from the current moment.
     */
    public long getDate(){
        int wkIndex  = mWkWheelView.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,wkIndex);

        int index  = time.getCurrentItem();
        int hourIndex = hour.getCurrentItem();
        int h;
        if (index==0){//上午
            // Index 11, showing 12, gives 0 in the morning branch and 12 in the afternoon branch.
            // Index 0, showing 1, gives 1 or 13.
            h = (hourIndex+1)%12;
        }else{
            h = ((hourIndex+1)%12)+12;
        }
        int min = mi.getCurrentItem();
        /*根据设置的分钟间隔(mMinuteIncrease)计算真实选定的分钟数*/
        min = min * mMinuteIncrease;

        calendar.set(Calendar.HOUR_OF_DAY,h);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }



    /**
     * Index 0 holds a fixed label. Each later index i holds the date i days ahead, formatted with
     * month, day and weekday, matching the day offset that getDate adds.
     */
    private String[] getWeek() {
        String week[] =  new String[365];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        week[0] = "今天";
        for (int i=1;i<365;i++){
            calendar.add(Calendar.DATE,1);
            int month = calendar.get(Calendar.MONTH)+1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int w = calendar.get(Calendar.DAY_OF_WEEK);
            week[i] = "" + String.format("%2d月%2d日  %s", month, day, getWeekString(w));
        }
        return week;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to weekday labels; any
     * other value falls back to the Sunday label.
     */
    private String getWeekString(int w) {
        String ww = "";
        switch (w) {
            case 1:
                ww = "周日";
                break;
            case 2:
                ww = "周一";
                break;
            case 3:
                ww = "周二";
                break;
            case 4:
                ww = "周三";
                break;
            case 5:
                ww = "周四";
                break;
            case 6:
                ww = "周五";
                break;
            case 7:
                ww = "周六";
                break;
            default:
                ww = "周日";
                break;
        }

        return ww;
    }
}
