/*
 * Checks which main-screen tab HomeRouteUtil routes each page code to, with the shop flag off and
 * then on. A listener records every route as name, position and second value.
 */
package com.qualelin.module.home;

import static org.junit.Assert.assertEquals;

import com.qualelin.module.base.util.HomeRouteUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @After
    public void tearDown() {
        // Restores the static flag and listener that every test shares, so values set here do not
        // leak into later tests.
        HomeRouteUtil.isShowHuiJia = true;
        HomeRouteUtil.setOnRouteMainItemListener(null);
    }

    /** 打开主界面标签的页面代码: 有"回家"标签时其后的标签位置加1 */
    @Test
    public void mainTabCodesCountTheShopTabOnlyWhenItIsShown() {
        List<String> tabs = new ArrayList<>();
        // Each route is recorded as name + position + "/" + second. For example, bonusIndexPage
        // records position 2 with the flag off and position 3 with it on.
        HomeRouteUtil.setOnRouteMainItemListener((name, position, second) -> tabs.add(name + position + "/" + second));
        for (boolean shop : new boolean[]{false, true}) {
            HomeRouteUtil.isShowHuiJia = shop;
            for (String code : new String[]{"bonusIndexPage", "association", "activityRegister", "goodExamples"}) {
                HomeRouteUtil.routePage(code);
            }
        }
        // Runs after the loop has left the flag true, so homeMall records its tab at position 1.
        HomeRouteUtil.routePage("homeMall");
        assertEquals(List.of("权益2/-1", "邻里生活1/3", "邻里生活1/2", "邻里生活1/1",
                "权益3/-1", "邻里生活2/3", "邻里生活2/2", "邻里生活2/1", "回家1/-1"), tabs);
    }
}
