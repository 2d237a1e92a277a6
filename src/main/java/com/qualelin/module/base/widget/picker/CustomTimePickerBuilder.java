/*
 * Time picker builder preset with a fixed title and gold submit and cancel colors, which callers
 * can override by chaining further setters.
 */
package com.qualelin.module.base.widget.picker;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 时间选择器: 预设应用统一的标题和按钮颜色, 其余样式由调用方设置
 */
public class CustomTimePickerBuilder extends TimePickerBuilder {

    /**
     * An opaque ARGB color; the leading FF is full alpha.
     */
    private static final int COLOR_GOLD = 0xFFDCB88E;

    public CustomTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
        // The presets run after super, so setter calls the caller makes later replace them.
        setTitleText("选择时间");
        setSubmitColor(COLOR_GOLD);
        setCancelColor(COLOR_GOLD);
    }
}
