/*
 * Walks the equity tab end to end: banner and bonus counts, finishing the starter tasks to unlock
 * the gift pack, and claiming a bonus through its detail and success pages. Each for-result
 * request intent is peeked from the starting activity before Run.next takes the page. The result
 * code and intent are later passed back by hand with receiveResult, from the success page to the
 * detail page and then to main, and that refreshes the claimed count. The static layout, states
 * and text helpers are shared with EquityRulesTest.
 */
package com.qualelin.module.equity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.module.equity.view.EquityDetailsActivity;
import com.qualelin.module.equity.view.EquityReceiveActivity;
import com.qualelin.neighborhoodlife.ui.activity.NlElectronicJournalsActivity;
import com.qualelin.neighborhoodlife.ui.activity.NlPaintingExhibitionActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EquityJobTest {

    /** 权益中心: 轮播图、福利、任务; 做完任务领礼包得兑换码; 福利详情里领取, 成功页复制兑换码, 回到权益中心已领数加一 */
    @Test
    public void tasksEarnTheGiftAndABonusIsClaimedFromItsDetail() throws Exception {
        Run.backend();
        FragmentActivity main = (FragmentActivity) Run.login(Run.launch(), "13800000000");
        View tab = Run.tab(main, "权益");
        assertEquals(2, ((Banner<?, ?>) tab.findViewById(R.id.banner)).getRealCount());
        RecyclerView bonuses = layout(tab.findViewById(R.id.recyclerChoice));
        assertEquals(3, bonuses.getAdapter().getItemCount());
        assertEquals("已领36/100", text(bonuses.getChildAt(0), R.id.tvProgress));

        RecyclerView tasks = layout(tab.findViewById(R.id.recyclerTask));
        assertEquals("已完成 去完成 去完成 去完成", states(tasks));
        // pages is indexed like the task rows. Slot 0 is null because the first task already reads
        // done and is never clicked, so the loop covers rows 1 to 3.
        Class<?>[] pages = {null, com.qualelin.module.paycost.view.MainActivity.class, NlElectronicJournalsActivity.class, NlPaintingExhibitionActivity.class};
        for (int i = 1; i < 4; i++) {
            // layout is applied before each click so the row children match the list's current
            // data.
            layout(tasks).getChildAt(i).findViewById(R.id.tvToFinish).performClick();
            Run.settle();
            assertEquals(pages[i], Run.next().getClass());
        }
        assertEquals("已完成 已完成 已完成 已完成", states(layout(tasks)));
        tab.findViewById(R.id.imgGetBonus).performClick();
        Run.settle();
        Activity gift = Run.next();
        assertTrue(gift instanceof EquityReceiveActivity);
        assertTrue(text(gift, R.id.tvName).endsWith("新手礼包"));
        // The code on the gift page is checked only by its length, eight characters.
        assertEquals(8, text(gift, R.id.tvNum).length());

        bonuses.getChildAt(0).findViewById(R.id.tvGetBonus).performClick();
        // The intent is peeked, not taken, before Run.next takes the detail page; it is kept for
        // the receiveResult call at the end.
        Intent toDetail = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity detail = Run.next();
        assertTrue(detail instanceof EquityDetailsActivity);
        assertEquals("视频会员月卡 免费领", text(detail, R.id.tvNameValue));
        assertEquals("长期有效", text(detail, R.id.tvTime));
        assertTrue(Run.texts(detail).contains("业主\n家人\n每户可领1张"));
        detail.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Intent toReceive = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity receive = Run.next();
        assertEquals("领取成功", text(receive, R.id.tvTitle));
        String code = text(receive, R.id.tvNum);
        receive.findViewById(R.id.tvNum).performClick();
        // Tapping the code opens a dialog whose first button copies it. The clipboard's first item
        // must then equal the code shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButton1).performClick();
        ClipboardManager clip = (ClipboardManager) receive.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // 成功页"返回" -> 详情页关闭并告诉权益中心领到了 -> 福利列表刷新
        receive.findViewById(R.id.tvSubmit).performClick();
        shadowOf(detail).receiveResult(toReceive, shadowOf(receive).getResultCode(), shadowOf(receive).getResultIntent());
        assertTrue(detail.isFinishing());
        // Results are delivered innermost first: the success page's result closes the detail page,
        // and only then does the detail page's result reach main, moving the count from 36 to 37.
        shadowOf(main).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Run.settle();
        assertEquals("已领37/100", text(layout(bonuses).getChildAt(0), R.id.tvProgress));
    }

    /**
     * Measures with an exact width of 1080 and an unspecified height (spec 0), so the list grows
     * tall enough for every item to get a child, then lays it out at that height. It returns the
     * same list, so calls can be chained.
     */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Joins each laid-out row's action label with single spaces, so four rows give one string of
     * four labels. Rows without a child view are not counted.
     */
    static String states(RecyclerView tasks) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tasks.getChildCount(); i++) {
            out.append(i == 0 ? "" : " ").append(text(tasks.getChildAt(i), R.id.tvToFinish));
        }
        return out.toString();
    }

    /**
     * Both text helpers cast the found view to TextView, so an id absent from the tree fails with
     * an exception rather than returning empty text.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
