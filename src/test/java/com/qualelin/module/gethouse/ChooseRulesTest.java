/*
 * Checks the room chooser's branch rules with the Ui helpers. A user with no property cannot back
 * out of the first city choice. On the certification page each level must be chosen in order, and
 * changing a higher level clears what was chosen below it. An out-of-order tap is refused with a
 * toast and opens no page, which assertNull(Run.next()) proves.
 */
package com.qualelin.module.gethouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.qualelin.Run;
import com.qualelin.module.myroom.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 选房的分支: 首次选房不能返回; 只选一级(认证页)时换城市或项目清掉其后已选的各级, 未选上一级不能选下一级
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChooseRulesTest {

    @Before
    public void setUp() throws Exception {
        Ui.backend();
    }

    @Test
    public void theFirstChoiceCannotBeLeftWithBack() throws Exception {
        Run.login(Run.launch(), "13900000009");
        Activity city = Run.next();
        Ui.denyLocation(city);
        Run.settle();
        assertTrue(Run.texts(city).contains("定位失败"));
        // Back on the first city page is refused with a toast and the page stays open, even after
        // location was denied.
        city.onBackPressed();
        assertEquals("请选择城市信息", ShadowToast.getTextOfLatestToast());
        assertFalse(city.isFinishing());
    }

    @Test
    public void aNewCityClearsTheLaterChoicesOfTheCertification() throws Exception {
        Activity main = Run.login(Run.launch(), "13800000000");
        Run.tab(main, "我的");
        main.findViewById(R.id.tvItemCertification).performClick();
        Activity cert = Run.next();
        Ui.tap(cert, "业主");
        Ui.pick("家人");
        cert.findViewById(R.id.tvProject).performClick();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        assertNull(Run.next());

        cert.findViewById(R.id.tvCity).performClick();
        Activity city = Run.next();
        // Choosing a city closes the city page and writes the city into the certification form.
        Ui.choose(city, "北京市");
        assertTrue(city.isFinishing());
        cert.findViewById(R.id.tvProject).performClick();
        Ui.tap(Run.next(), "悦澜府");
        Run.settle();
        assertEquals("悦澜府", text(cert, R.id.tvProject));
        cert.findViewById(R.id.tvCity).performClick();
        // Switching to another city empties the project field, so the block field then asks for a
        // project first.
        Ui.choose(Run.next(), "上海市");
        assertEquals("上海市", text(cert, R.id.tvCity));
        assertEquals("", text(cert, R.id.tvProject));
        cert.findViewById(R.id.tvBlock).performClick();
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        assertNull(Run.next());

        // Chooses project, block, then the same project again. The block is still cleared although
        // the project did not change, so any project choice resets the levels below it.
        for (int[] step : new int[][]{{R.id.tvProject}, {R.id.tvBlock}, {R.id.tvProject}}) {
            cert.findViewById(step[0]).performClick();
            Ui.tap(Run.next(), step[0] == R.id.tvProject ? "滨江汇" : "一期");
            Run.settle();
        }
        assertEquals("", text(cert, R.id.tvBlock));
        cert.findViewById(R.id.tvRoom).performClick();
        assertEquals("请先选择地块", ShadowToast.getTextOfLatestToast());
        assertNull(Run.next());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
