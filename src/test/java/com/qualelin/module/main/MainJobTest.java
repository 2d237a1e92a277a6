/*
 * Logs in as the demo account and checks the bottom tabs of the main screen. After each tab click,
 * exactly one visible fragment of the expected class must sit in the content container. A token
 * rejected after the backend restarts must clear the saved user and open SMS login.
 */
package com.qualelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.kinclient.home.fragment.ShopNewFragment;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.equity.view.EquityFragment;
import com.qualelin.module.home.view.HomeFragment;
import com.qualelin.module.login.view.SMSActivity;
import com.qualelin.module.main.view.MainActivity;
import com.qualelin.module.personal.view.PersonalFragment;
import com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /**
     * Main screen and its bottom tab list, filled anew by the login in setUp before each test.
     */
    private MainActivity mMain;
    private RecyclerView mTabs;

    @Before
    public void setUp() throws Exception {
        Run.backend();
        mMain = (MainActivity) Run.login(Run.launch(), "13800000000");
        mTabs = mMain.findViewById(R.id.lvFunctionTabs);
    }

    @Test
    public void theBottomTabsSwitchBetweenTheirScreens() throws Exception {
        // 演示账号开通了商城: 有"回家"标签
        Class<?>[] screens = {HomeFragment.class, ShopNewFragment.class, NeighborhoodLifeFragment.class, EquityFragment.class, PersonalFragment.class};
        // One tab view per expected screen, in the same order as the array.
        assertEquals(screens.length, mTabs.getChildCount());
        // Clicks from the last tab back to the first, so each click picks a different tab from the
        // one before.
        for (int i = screens.length - 1; i >= 0; i--) {
            mTabs.getChildAt(i).performClick();
            Run.settle();
            List<Class<?>> shown = new ArrayList<>();
            // Skips fragments in other containers and hidden ones kept by earlier switches. Only
            // visible fragments in layoutContent are collected.
            for (Fragment fragment : mMain.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.layoutContent && !fragment.isHidden()) {
                    shown.add(fragment.getClass());
                }
            }
            assertEquals(List.of(screens[i]), shown);
        }
    }

    @Test
    public void aFailedTokenClearsTheUserAndOpensTheSmsLogin() throws Exception {
        // 服务端重启, 手机上保存的 token 失效; 切到权益页时它刷新数据
        Backend.start(Backend.DEFAULT_PORT);
        // Index 3 is EquityFragment in the order checked above. Its refresh sends the first
        // request with the stale token.
        mTabs.getChildAt(3).performClick();
        Run.settle();
        // The stored user is removed, and the next started activity is the SMS login.
        assertNull(SharedPreUtils.get("User", UserEntity.class));
        assertTrue(Run.next() instanceof SMSActivity);
    }
}
