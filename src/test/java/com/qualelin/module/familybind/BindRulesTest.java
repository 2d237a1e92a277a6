/*
 * Checks the invite form's guards: only rooms the user owns are offered, and a missing field is
 * reported in a fixed order. The loop fills in one more piece each round and expects the next
 * message, so the list of messages mirrors the order in which the form checks its fields.
 */
package com.qualelin.module.familybind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.qualelin.Run;
import com.qualelin.module.gethouse.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 邀请成员: 只能选业主身份的房屋(默认选中第一套); 姓名、手机号、身份、房屋缺一不能提交
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BindRulesTest {

    @Test
    public void onlyOwnerRoomsAreOfferedAndTheFormMustBeComplete() throws Exception {
        Ui.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        Run.tab(main, "我的");
        Ui.tap(main, "我的家人");
        Ui.tap(Run.next(), "去绑定");
        Activity bind = Run.next();
        assertTrue(Run.texts(bind).contains("1号楼1单元101"));
        assertFalse(Run.texts(bind).contains("3号楼2单元1502"));

        String[] messages = {"请输入姓名", "请输入手机号", "请完善信息", "请选择绑定的房产"};
        for (int i = 0; i < messages.length; i++) {
            // Round 3 picks the identity and then taps the pre-selected first room to clear it,
            // leaving the room as the only missing piece.
            if (i == 1) {
                ((EditText) bind.findViewById(R.id.etContacts)).setText("林小雨");
            } else if (i == 2) {
                ((EditText) bind.findViewById(R.id.etPhone)).setText("13700000009");
            } else if (i == 3) {
                bind.findViewById(R.id.clvTime).performClick();
                Ui.pick("朋友");
                Ui.tap(bind, "1号楼1单元101"); // 取消选中
            }
            Ui.tap(bind, "确认邀请");
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
