/*
 * Robolectric tests that drive the neighborhood-life screens from the logged-in main activity and
 * assert on what their lists and text views show. Each test starts the backend, logs in, then
 * moves between tabs, lists and dialogs by clicking. openPost goes from the tab's topic square
 * into the first topic and one of its posts. It returns both pages, so a test can act on the post
 * and then check the topic list. pullUp scrolls a list to its end and drags its refresh layout to
 * load the next page.
 */
package com.qualelin.neighborhoodlife;

import static com.qualelin.neighborhoodlife.NeighborhoodLifeJobTest.item;
import static com.qualelin.neighborhoodlife.NeighborhoodLifeJobTest.later;
import static com.qualelin.neighborhoodlife.NeighborhoodLifeJobTest.result;
import static com.qualelin.neighborhoodlife.NeighborhoodLifeJobTest.send;
import static com.qualelin.neighborhoodlife.NeighborhoodLifeJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 邻里生活的规则: 评论与回复翻页的锚点、帖子详情返回后刷新、换房屋后重载、未进过邻里生活时的"我的报名"
 */
@RunWith(RobolectricTestRunner.class)
public class NeighborhoodLifeRulesTest {

    /**
     * Main activity after login, shared by the helpers and rebuilt for every test in setUp.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the app launches, so the login and every later list load
        // are served by it.
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
    }

    /** 话题 -> 第 position 条帖子的详情 */
    private Activity[] openPost(int position) throws Exception {
        Run.tab(mMain, "邻里生活");
        item(mMain.findViewById(R.id.rv_nl_fragment_topic_square), 0).findViewById(R.id.rl_item_topic).performClick();
        // The topic page opened by the click; the 300 ms wait lets its post list fill before an
        // item is clicked.
        Activity topic = Run.next();
        later(300);
        item(topic.findViewById(R.id.rv_nl_fragment_square_topic), position).findViewById(R.id.nl_item_topic_simple).performClick();
        // Index 0 is the topic page and index 1 is the post detail.
        return new Activity[]{topic, Run.next()};
    }

    /** 每页10条, 翻页时锚点始终是第一页最新的一条: 21条新评论与2条旧评论、21条新回复与1条旧回复都能翻到, 不漏不重 */
    @Test
    public void commentsAndRepliesPageThroughAllRecords() throws Exception {
        Activity post = openPost(1)[1];
        // Twenty-one new comments are two full pages of 10 plus one, so paging has to cross a page
        // boundary twice.
        for (int i = 0; i < 21; i++) {
            send(post, R.id.nl_activity_topic_details_et, "评论" + i, R.id.nl_activity_topic_details_btn_send);
        }
        RecyclerView comments = post.findViewById(R.id.nl_activity_topic_details_cv);
        // The list shows newest first, so after 21 sends position 21 is the first older comment;
        // its reply sheet opens here.
        item(comments, 21).findViewById(R.id.nl_item_topic_comments_ll_look).performClick();
        Run.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 21; i++) {
            ((EditText) sheet.findViewById(R.id.nl_dialog_reply_et)).setText("回复" + i);
            sheet.findViewById(R.id.nl_dialog_reply_btn_send).performClick();
            Run.settle();
        }
        // Finishing and reopening the post makes the detail load again from the first page.
        post.finish();

        post = openPost(1)[1];
        comments = post.findViewById(R.id.nl_activity_topic_details_cv);
        assertEquals(10, comments.getAdapter().getItemCount());
        pullUp(post.findViewById(R.id.nl_srl_activity_topic_details_cv), comments);
        pullUp(post.findViewById(R.id.nl_srl_activity_topic_details_cv), comments);
        // 10 on the first page, 10 more on the first pull, and 3 on the second (1 new and 2 older)
        // give 23.
        assertEquals(23, comments.getAdapter().getItemCount());
        assertEquals("真漂亮！", text(item(comments, 22), R.id.nl_item_topic_comments_tv_details));
        // Newest at the top and oldest at the bottom: with the anchor fixed, nothing is skipped or
        // repeated.
        assertEquals("评论20", text(item(comments, 0), R.id.nl_item_topic_comments_tv_details));

        item(comments, 21).findViewById(R.id.nl_item_topic_comments_ll_look).performClick();
        Run.settle();
        sheet = ShadowDialog.getLatestDialog();
        RecyclerView replies = sheet.findViewById(R.id.nl_dialog_reply_cv);
        pullUp(sheet.findViewById(R.id.nl_dialog_reply_srl), replies);
        pullUp(sheet.findViewById(R.id.nl_dialog_reply_srl), replies);
        // 21 new replies plus 1 older reply give 22 over three pages.
        assertEquals(22, replies.getAdapter().getItemCount());
        assertEquals("每周浇一次水", text(item(replies, 21), R.id.nl_item_topic_reply_tv_details));
    }

    /** 在帖子详情里点赞, 点标题栏返回: 话题列表里这条帖子的赞数从服务端刷新 */
    @Test
    public void theToolbarBackFromAPostRefreshesItInTheTopic() throws Exception {
        Activity[] pages = openPost(1);
        pages[1].findViewById(R.id.nl_activity_topic_details_btn_point).performClick();
        // Waits for the like to finish, which raises the count shown on the detail to 2.
        later(2700);
        assertEquals("2", text(pages[1].getWindow().getDecorView(), R.id.nl_activity_topic_details_tv_point));
        pages[1].findViewById(R.id.nl_toolbar_imgBtn_back).performClick();
        // Passes the detail page's result back to the topic page, which then refreshes the post.
        result(pages[0], pages[1]);
        // Position 1 is the same post that openPost(1) opened.
        assertEquals("2", text(item(pages[0].findViewById(R.id.rv_nl_fragment_square_topic), 1), R.id.nl_item_topic_simple_tv_point));
    }

    /** 首页换到另一套房(滨江汇, 上海): 邻里生活各页按新房屋重载 */
    @Test
    public void choosingAnotherRoomReloadsTheTab() throws Exception {
        // The tab is visited first, so its pages already hold the old room's data before the
        // switch.
        Run.tab(mMain, "邻里生活");
        Run.tab(mMain, "首页");
        mMain.findViewById(com.qualelin.module.home.R.id.tvProject).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Entry 1 of the room popup is the other room.
        item(pop.getContentView().findViewById(com.qualelin.module.home.R.id.lvItems), 1).performClick();
        Run.settle();
        Run.tab(mMain, "邻里生活");
        String texts = Run.texts(mMain);
        // Content of the new room must appear, and the old room's topic and club must be gone.
        assertEquals(true, texts.contains("#装修经验交流#") && texts.contains("江畔摄影社") && texts.contains("样板间开放"));
        assertEquals(false, texts.contains("#晒晒我家阳台#") || texts.contains("悦跑团"));
    }

    /** 还没进过邻里生活, 从"我的"的常用工具打开"我的报名": 按当前房屋列出报名的活动 */
    @Test
    public void mySignUpsOpenFromThePersonalTabFirst() throws Exception {
        Run.tab(mMain, "我的");
        ((RecyclerView) mMain.findViewById(com.qualelin.module.personal.R.id.lvTools)).getChildAt(2).performClick();
        Activity mine = Run.next();
        RecyclerView signed = mine.findViewById(R.id.nl_rv_activity_sign_in);
        assertEquals(1, signed.getAdapter().getItemCount());
        assertEquals("夏日亲子运动会", text(item(signed, 0), R.id.nl_tv_title_activity_sign_in));
    }

    /** 滑到底再上拉, 松手加载下一页 */
    private static void pullUp(View refresh, RecyclerView list) throws InterruptedException {
        // Fetching the last item brings the end of the list into view.
        item(list, list.getAdapter().getItemCount() - 1);
        for (View v = list; v != refresh; v = (View) v.getParent()) {
            // Only NestedScrollView ancestors are pushed to their bottom; all other views up to
            // the refresh layout are scrolled by 0.
            v.scrollBy(0, v instanceof NestedScrollView ? 100000 : 0);
        }
        // An upward drag on the refresh layout, followed by release, starts the load of the next
        // page.
        Run.drag(refresh, 1500, 300);
        Run.settle();
    }
}
