/*
 * Character style that paints the text it covers with a horizontal gradient from startColor to
 * endColor. It builds a new shader on each draw.
 */
package com.qualelin.projectdelivery.ui.view;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class PdLinearGradientFontSpan extends CharacterStyle implements UpdateAppearance {
    private final String TAG = "LinearGradientFontSpan2";
    private int width;
    private int startColor;
    private int endColor;

    public PdLinearGradientFontSpan(int startColor, int endColor, int width) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The ramp spans x from 0 to width, and REPEAT restarts it past width. With width 100, x
        // 150 gets the color of x 50.
        final LinearGradient linearGradient = new LinearGradient(
                0, 0, width, 0, startColor, endColor, Shader.TileMode.REPEAT);
        tp.setShader(linearGradient);
    }
}
