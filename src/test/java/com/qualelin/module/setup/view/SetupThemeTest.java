/*
 * After ThemeManager switches the theme and the settings MainActivity is recreated, the saved
 * light flag must flip and the page background's brightness must move the matching way. lightness
 * reads the HSV value of the content root's ColorDrawable background.
 */
package com.qualelin.module.setup.view;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.qualelin.sdk.theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetupThemeTest {

    /** 页面背景的明度 */
    private static float lightness(MainActivity activity) {
        // The first child of android.R.id.content is the layout root, and its background must be a
        // ColorDrawable or the cast fails.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float[] hsv = new float[3];
        Color.colorToHSV(((ColorDrawable) root.getBackground()).getColor(), hsv);
        // hsv[2] is the value component, which runs from 0 for black to 1 for full brightness.
        return hsv[2];
    }

    @Test
    public void switchingTheThemeIsSavedAndTheRecreatedScreenUsesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        boolean light = ThemeManager.isLightTheme(RuntimeEnvironment.getApplication());
        float before = lightness(controller.get());

        ThemeManager.switchTheme(RuntimeEnvironment.getApplication());
        controller.recreate();

        assertNotEquals(light, ThemeManager.isLightTheme(RuntimeEnvironment.getApplication()));
        float after = lightness(controller.get());
        // Coming from light, the recreated screen must be darker; coming from dark, it must be
        // lighter. Branching on the starting flag lets the check hold whichever theme was saved
        // first.
        assertTrue(light ? after < before : after > before);
    }
}
