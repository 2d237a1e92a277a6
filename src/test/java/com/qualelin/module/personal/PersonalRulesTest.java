/*
 * Robolectric check that, for the owner logged in with the second test number, the personal tab
 * follows the current project. Tapping the card opens the native delivery centre screen, and the
 * tool at list index 4 shows that project's housekeeper number in a dialog. The test drives the
 * app through the Run helpers in order: start the backend, log in, launch again, switch to the 我的
 * tab, then click.
 */
package com.qualelin.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.projectdelivery.ui.activity.PdDeliveryCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalRulesTest {

    /** 交付期项目的业主: 广告位是原生页面(交付中心), 管家电话是该项目的号码 */
    @Test
    public void theBannerAndTheHousekeeperFollowTheCurrentProject() throws Exception {
        Run.backend();
        Run.login(Run.launch(), "13900000002");
        Activity main = Run.launch();
        Run.tab(main, "我的");
        main.findViewById(R.id.ivCard).performClick();
        assertTrue(Run.next() instanceof PdDeliveryCenterActivity);

        ((RecyclerView) main.findViewById(R.id.lvTools)).getChildAt(4).performClick();
        // Pending work is settled before the test reads the latest dialog's content text.
        Run.settle();
        assertEquals("021-55550102", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
    }
}
