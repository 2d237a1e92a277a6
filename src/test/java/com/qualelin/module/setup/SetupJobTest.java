/*
 * Robolectric journey through the settings screen, reached as the tool at index 8 on the personal
 * tab. The two policy entries are checked in a loop: each must open the web view activity with the
 * matching "url" extra and page title. Logout is tried twice. Cancelling keeps the saved "User"
 * entry in SharedPreUtils. Confirming removes it and opens SMS login, and a fresh launch lands on
 * SMS login too.
 */
package com.qualelin.module.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseWebViewActivity;
import com.qualelin.module.login.view.SMSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupJobTest {

    /** 个人中心"设置": 隐私政策、用户协议在网页里打开; 退出登录清掉保存的用户并打开短信登录, 再启动App也要登录 */
    @Test
    public void policiesOpenInTheWebViewAndLoggingOutClearsTheUser() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        Run.tab(main, "我的");
        ((RecyclerView) main.findViewById(R.id.lvTools)).getChildAt(8).performClick();
        Activity setup = Run.next();
        assertTrue(setup instanceof com.qualelin.module.setup.view.MainActivity);

        // items[i] pairs with pages[i]: index 0 is the privacy policy and index 1 the user
        // agreement, each given as a title and URL.
        int[] items = {R.id.tvPrivacyPolicy, R.id.tvUserAgreement};
        String[][] pages = {{"隐私政策", "http://h5.example/privacy.html"}, {"用户协议", "http://h5.example/agreement.html"}};
        for (int i = 0; i < items.length; i++) {
            setup.findViewById(items[i]).performClick();
            Activity web = Run.next();
            assertTrue(web instanceof BaseWebViewActivity);
            assertEquals(pages[i][1], web.getIntent().getStringExtra("url"));
            assertTrue(Run.texts(web).contains(pages[i][0]));
        }

        setup.findViewById(R.id.tvLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegative).performClick();
        // Cancelling the confirm dialog must leave the saved user in place.
        assertTrue(SharedPreUtils.get("User", UserEntity.class) != null);
        setup.findViewById(R.id.tvLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        assertNull(SharedPreUtils.get("User", UserEntity.class));
        assertTrue(Run.next() instanceof SMSActivity);
        // With no saved user, a new launch must start at SMS login again.
        assertTrue(Run.launch() instanceof SMSActivity);
    }
}
