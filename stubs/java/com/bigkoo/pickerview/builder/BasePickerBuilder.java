// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: the setters
// both builders share; each returns the builder it is called on.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Each setter writes one field of the shared PickerOptions and returns this builder cast to the
 * subclass type B, so chained calls keep the concrete builder's own methods.
 */
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions mOptions = new PickerOptions();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitleText(String text) {
        mOptions.textContentTitle = text;
        return self();
    }

    public B setSubmitText(String text) {
        mOptions.textContentConfirm = text;
        return self();
    }

    public B setCancelText(String text) {
        mOptions.textContentCancel = text;
        return self();
    }

    public B setTitleColor(int color) {
        mOptions.textColorTitle = color;
        return self();
    }

    public B setSubmitColor(int color) {
        mOptions.textColorConfirm = color;
        return self();
    }

    public B setCancelColor(int color) {
        mOptions.textColorCancel = color;
        return self();
    }

    public B setTitleBgColor(int color) {
        mOptions.bgColorTitle = color;
        return self();
    }

    public B setBgColor(int color) {
        mOptions.bgColorWheel = color;
        return self();
    }

    public B setDividerColor(int color) {
        mOptions.dividerColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return self();
    }

    /** 单位 sp */
    public B setTitleSize(int size) {
        mOptions.textSizeTitle = size;
        return self();
    }

    /** 确定、取消的字号，单位 sp */
    public B setSubCalSize(int size) {
        mOptions.textSizeSubmitCancel = size;
        return self();
    }

    /** 滚轮的字号，单位 sp */
    public B setContentTextSize(int size) {
        mOptions.textSizeContent = size;
        return self();
    }

    /** 滚轮的行距由 NumberPicker 定，这里不改 */
    public B setLineSpacingMultiplier(float multiplier) {
        return self();
    }

    public B setOutSideCancelable(boolean cancelable) {
        mOptions.outSideCancelable = cancelable;
        return self();
    }

    /** true 居中弹出，false 从底部弹出 */
    public B isDialog(boolean isDialog) {
        mOptions.isDialog = isDialog;
        return self();
    }
}
