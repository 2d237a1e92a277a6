/*
 * Covers the family screen reached from the Me tab. In one test an owner invites a tenant and then
 * unbinds them. In the other, a user with no owned room is routed to property certification.
 * openFamily is the shared entry: it logs in, opens the Me tab, taps the family item and takes the
 * page that opens.
 */
package com.qualelin.module.familybind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.module.familybind.view.BindActivity;
import com.qualelin.module.familybind.view.MainActivity;
import com.qualelin.module.gethouse.Ui;
import com.qualelin.module.myroom.view.CertificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FamilyBindJobTest {

    @Before
    public void setUp() throws Exception {
        Ui.backend();
    }

    /** "我的"页的"我的家人" */
    private static Activity openFamily(String mobile) throws Exception {
        Activity main = Run.login(Run.launch(), mobile);
        Run.tab(main, "我的");
        Ui.tap(main, "我的家人");
        return Run.next();
    }

    /** 业主邀请租客绑定自己的房屋, 列表按被邀请人分组显示; 再选中这条邀请解除绑定, 列表不再有他 */
    @Test
    public void anOwnerInvitesATenantThenUnbindsThem() throws Exception {
        Activity family = openFamily("13800000000");
        assertTrue(family instanceof MainActivity);
        assertTrue(Run.texts(family).contains("周明") && Run.texts(family).contains("王阿姨"));
        Ui.tap(family, "去绑定");
        Activity bind = Run.next();
        assertTrue(bind instanceof BindActivity);
        ((EditText) bind.findViewById(R.id.etContacts)).setText("林小雨");
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13700000009");
        bind.findViewById(R.id.clvTime).performClick();
        Ui.pick("租客");
        Ui.tap(bind, "确认邀请");
        Run.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // After success the bind page closes itself, and the family page already lists the new
        // member without being reopened.
        assertTrue(bind.isFinishing());
        assertTrue(Run.texts(family).contains("林小雨"));

        // The unbind action switches the list to selection mode. Groups are per invitee, and only
        // the first room row of the matching group is selected.
        Ui.tap(family, "解除绑定");
        RecyclerView groups = family.findViewById(R.id.rlvList);
        // Only laid-out groups are walked and there is no break, so every visible group with that
        // name gets its first row selected.
        for (int i = 0; i < groups.getChildCount(); i++) {
            View group = groups.getChildAt(i);
            if ("林小雨".contentEquals(((TextView) group.findViewById(R.id.tv_name)).getText())) {
                ((RecyclerView) group.findViewById(R.id.rlv_sub_list)).getChildAt(0).findViewById(R.id.iv_select).performClick();
            }
        }
        Ui.tap(family, "确认解除");
        Run.settle();
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        // The other member stays, so only the selected binding was removed.
        assertFalse(Run.texts(family).contains("林小雨"));
        assertTrue(Run.texts(family).contains("周明"));
    }

    /** 没有业主房屋的用户看到"去认证", 点它去认证房产 */
    @Test
    public void aUserWithoutAnOwnerRoomIsSentToCertification() throws Exception {
        Activity family = openFamily("13900000001");
        Ui.tap(family, "去认证");
        assertTrue(Run.next() instanceof CertificationActivity);
        // The family page closes itself when it sends the user to certification.
        assertTrue(family.isFinishing());
    }
}
