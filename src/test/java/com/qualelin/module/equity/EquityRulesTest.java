/*
 * Checks the limits on claiming equity. Bonuses follow per-room and per-identity rules, a
 * link-type bonus opens a web page, and the task gift pack needs every task and is given once per
 * room. The tests log in through tab and drive the lists with EquityJobTest's layout helper. They
 * read each outcome as the title of the result page or, when no page opens, as the latest toast's
 * text.
 */
package com.qualelin.module.equity;

import static com.qualelin.module.equity.EquityJobTest.layout;
import static com.qualelin.module.equity.EquityJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EquityRulesTest {

    @Before
    public void setUp() throws Exception {
        Run.backend();
    }

    /** 家人身份: 业主家人可领的福利领到; 同一房产再领超过每户限额是失败页; 业主专享的只提示不符合条件; 链接类福利打开网页 */
    @Test
    public void aBonusClaimFollowsTheRoomLimitAndTheIdentity() throws Exception {
        View tab = tab("13900000001");
        RecyclerView bonuses = layout(tab.findViewById(R.id.recyclerChoice));
        // The family account claims bonus 0 once with success. A second claim on the same room
        // exceeds the per-room limit and lands on the failure page, while bonus 1 is owner-only
        // and yields only a toast.
        assertEquals("领取成功", claim(bonuses, 0));
        assertEquals("领取失败", claim(bonuses, 0));
        assertEquals("对不起，您暂不符合领取条件哦\n可以尝试领取其他权益~", claim(bonuses, 1));

        // Bonus 2 is a link bonus: its button opens the web view directly with a url extra, with
        // no detail page in between.
        layout(bonuses).getChildAt(2).findViewById(R.id.tvGetBonus).performClick();
        Activity web = Run.next();
        assertTrue(web instanceof BaseWebViewActivity);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/h5/clean.html"));
    }

    /** 任务礼包: 没做完不能领; 做完领到一次后再点提示已领; 同一房产的另一位住户再领是"已被他人领取" */
    @Test
    public void theTaskGiftNeedsAllTasksAndIsOnePerRoom() throws Exception {
        View tab = tab("13900000001");
        tab.findViewById(R.id.imgGetBonus).performClick();
        // The refusal comes as a toast right on the click, while tasks are still unfinished.
        assertEquals("完成以上四项任务才可点击\n领取权益礼包哦~", toast());
        finishTasks(tab);
        tab.findViewById(R.id.imgGetBonus).performClick();
        Run.settle();
        assertEquals("领取成功", text(Run.next(), R.id.tvTitle));
        tab.findViewById(R.id.imgGetBonus).performClick();
        assertEquals("您已领取，请到个人中心卡\n券包中查看", toast());

        SharedPreUtils.clear(); // 同一房产的业主在自己手机上
        // The owner account shares the room. Finishing its own tasks still unlocks no second gift,
        // and Run.next stays null because no result page opens.
        tab = tab("13800000000");
        finishTasks(tab);
        tab.findViewById(R.id.imgGetBonus).performClick();
        Run.settle();
        assertEquals("每户房产只能领取一个\n该户房产下权益已被他人领取", toast());
        assertNull(Run.next());
    }

    /** 登录后打开权益标签 */
    private static View tab(String mobile) throws Exception {
        FragmentActivity main = (FragmentActivity) Run.login(Run.launch(), mobile);
        return Run.tab(main, "权益");
    }

    /** 打开第 n 个福利的详情点领取: 成功/失败页的标题, 或不能领时的提示 */
    private static String claim(RecyclerView bonuses, int n) throws Exception {
        layout(bonuses).getChildAt(n).findViewById(R.id.tvGetBonus).performClick();
        Activity detail = Run.next();
        detail.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Activity receive = Run.next();
        // A null page after submitting means the claim was refused at once, so the message is read
        // from the toast instead.
        return receive == null ? toast() : text(receive, R.id.tvTitle);
    }

    private static void finishTasks(View tab) throws Exception {
        RecyclerView tasks = tab.findViewById(R.id.recyclerTask);
        // Starts at row 1 because the first task already shows done. Each remaining task page is
        // taken with Run.next.
        for (int i = 1; i < 4; i++) {
            layout(tasks).getChildAt(i).findViewById(R.id.tvToFinish).performClick();
            Run.settle();
            Run.next();
        }
    }

    private static String toast() {
        // The toast carries its own view, so its text is read from the tvContent child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvContent)).getText().toString();
    }
}
