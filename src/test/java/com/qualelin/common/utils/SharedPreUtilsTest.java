/*
 * Robolectric tests that the module-side SharedPreUtils reads a user stored by the SDK's own
 * SharedPreUtils, and that ThemeManager's two light-theme queries and its switch stay consistent.
 */
package com.qualelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.theme.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreUtilsTest {

    @Before
    public void setUp() {
        // The static preferences are cleared before create, so each test binds to the fresh
        // Robolectric application instead of a leftover instance.
        SharedPreUtils.sSharedPreferences = null;
        SharedPreUtils.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userSavedBySdkIsReadByModulesAndRemoved() {
        UserInfoEntity saved = new UserInfoEntity();
        saved.token = "t1";
        saved.recentPickRoom = new UserEntity.RecentPickRoom();
        saved.recentPickRoom.roomCode = "R1";
        // The user is stored through the SDK class as a UserInfoEntity and read back below as the
        // module's UserEntity, so both types must match on token and recent-room fields.
        com.qualelin.sdk.data.SharedPreUtils.put("User", saved);

        UserEntity user = SharedPreUtils.get("User", UserEntity.class);
        assertEquals("t1", user.getToken());
        assertEquals("R1", user.getRecentPickRoom().getRoomCode());
        SharedPreUtils.remove("User");
        // After remove, get returns null rather than an empty entity.
        assertNull(SharedPreUtils.get("User", UserEntity.class));
    }

    @Test
    public void themeSwitchAndBaseActivityNegation() {
        boolean light = ThemeManager.isLightTheme(RuntimeEnvironment.getApplication());
        // isLight is expected to return the opposite of isLightTheme.
        assertEquals(!light, ThemeManager.isLight(RuntimeEnvironment.getApplication()));
        ThemeManager.switchTheme(RuntimeEnvironment.getApplication());
        // switchTheme stores a change that isLightTheme then reads back.
        assertNotEquals(light, ThemeManager.isLightTheme(RuntimeEnvironment.getApplication()));
    }
}
