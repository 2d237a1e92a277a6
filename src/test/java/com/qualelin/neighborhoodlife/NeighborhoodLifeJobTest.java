/*
 * Robolectric end-to-end tests of the neighbourhood-life tab. Each test starts from a fresh
 * backend and a logged-in main activity, then clicks through topics, posts, comments, articles,
 * activity sign-ups, journals and the painting exhibition as a user would. Pages opened along the
 * way are picked up with Run.next(), and a finished page's result is handed back to its opener by
 * hand through result(). The static helpers at the end are shared with NeighborhoodLifeRulesTest.
 * item() lays a list out before reading a row, so the row's view holder exists.
 */
package com.qualelin.neighborhoodlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.qualelin.Run;
import com.qualelin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * 邻里生活: 从启动、登录后的主页面"邻里生活"标签开始, 像用户一样操作
 */
@RunWith(RobolectricTestRunner.class)
public class NeighborhoodLifeJobTest {

    /**
     * The logged-in main activity, recreated by setUp before every test.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        // The backend is started before launch because login and the tab's loads go to it. A test
        // that needs a failure stops it afterwards.
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
    }

    /** 打开邻里生活标签 */
    private View openTab() throws Exception {
        Run.tab(mMain, "邻里生活");
        // Returns the tab's root view so that callers search only inside the neighbourhood-life
        // fragment.
        return mMain.findViewById(R.id.nl_rl_fragment_neighborhood_life);
    }

    /** 邻里生活标签: 基础数据链(登录、认证房屋、最近房屋、身份)后四个标签页载入当前房屋悦澜府的数据, 点标签切换 */
    @Test
    public void theTabLoadsItsFourPagesForTheCurrentRoom() throws Exception {
        View tab = openTab();
        String texts = Run.texts(mMain);
        for (String text : new String[]{"话题广场", "精彩瞬间", "活动报名", "社团组织", "#晒晒我家阳台#", "86个人正在围观",
                "邻里节圆满落幕", "端午包粽子活动", "夏日亲子运动会", "悦跑团", "38人已加入 | 团长：王教练"}) {
            assertTrue(text, texts.contains(text));
        }
        // Three of the four pages are backed by lists, and each is expected to hold 2 rows for the
        // current room.
        assertEquals(2, count(tab, R.id.rv_nl_fragment_topic_square));
        assertEquals(2, count(tab, R.id.rv_nl_fragment_activity_registration));
        assertEquals(2, count(tab, R.id.rv_nl_fragment_activity_association));
        SlidingTabLayout tabs = tab.findViewById(R.id.nl_stl_fragment_neighborhood_life);
        ViewPager pager = tab.findViewById(R.id.nl_vp_fragment_neighborhood_life);
        // Tabs are walked from index 3 down to 0, so the final click returns to page 0 after
        // leaving it. Each click goes to the title's parent view, the tab container, not to the
        // title text itself.
        for (int i = 3; i >= 0; i--) {
            ((View) tabs.getTitleView(i).getParent()).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    /** 没有网络: 载入结束, 提示App的文字 */
    @Test
    public void aNetworkFailureEndsTheLoadingWithTheAppsMessage() throws Exception {
        // Stopping the backend before the tab opens makes the first load fail. The latest toast
        // must be the app's fixed failure text.
        Backend.stop();
        openTab();
        assertEquals("数据获取失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** 话题广场: 话题 -> 帖子(广场全部 / 我的), 点赞与取消点赞 */
    @Test
    public void aTopicShowsAllPostsAndMineAndAPostCanBeLikedAndUnliked() throws Exception {
        Activity topic = openTopic();
        assertTrue(Run.texts(topic).contains("#晒晒我家阳台#"));
        // The square page lists both of the topic's posts, while the mine page lists only the
        // logged-in user's one.
        assertEquals(2, count(topic.getWindow().getDecorView(), R.id.rv_nl_fragment_square_topic));
        assertEquals(1, count(topic.getWindow().getDecorView(), R.id.rv_nl_fragment_mine_topic));
        RecyclerView posts = topic.findViewById(R.id.rv_nl_fragment_square_topic);
        // Row 1 is the other user's post with 1 like. Row 0 is the user's own post, which the
        // comments test later deletes.
        View post = item(posts, 1);
        assertEquals("阳台的月季开花了", text(post, R.id.nl_item_topic_simple_tv_detail));
        assertEquals("1", text(post, R.id.nl_item_topic_simple_tv_point));
        post.findViewById(R.id.nl_item_topic_simple_rl_point).performClick();
        // The like is applied through a delayed task, so 2700 ms of main-looper time pass before
        // the count is read.
        later(2700);
        // The row is fetched again after the update instead of reusing the earlier view, since the
        // adapter may have rebound it.
        assertEquals("2", text(item(posts, 1), R.id.nl_item_topic_simple_tv_point));
        // Unliking is read after only a settle, taking the count from 2 back to 1.
        item(posts, 1).findViewById(R.id.nl_item_topic_simple_rl_point).performClick();
        Run.settle();
        assertEquals("1", text(item(posts, 1), R.id.nl_item_topic_simple_tv_point));
    }

    /** 发帖: 文字与相册里选的两张照片, 逐张上传后发布; 回到话题, 新帖在列表最前, 带两张图 */
    @Test
    public void aNewPostWithPhotosIsUploadedAndAppearsInTheTopic() throws Exception {
        Activity topic = openTopic();
        topic.findViewById(R.id.btn_activity_topic).performClick();
        Activity write = Run.next();
        assertTrue(Run.texts(write).contains("#晒晒我家阳台#"));
        // Storage permission is granted up front so that the album path is not held on a
        // permission request.
        shadowOf(write.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clicking cell 0 of the image grid opens a bottom-sheet dialog with an album button.
        item(write.findViewById(R.id.nl_activity_topic_created_rv), 0).findViewById(R.id.nl_item_topic_created_iv_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nl_dialog_img_sheet_btn_album).performClick();
        // The album button starts an activity for result. The test takes that intent, checks that
        // it is a content picker, and answers it itself.
        Intent gallery = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Intent picked = new Intent();
        // Both picked images are returned in one ClipData, as a multi-select gallery answers. Each
        // one is a real file in the app's files directory.
        picked.setClipData(ClipData.newRawUri("", photo(write, "a.png")));
        picked.getClipData().addItem(new ClipData.Item(photo(write, "b.png")));
        shadowOf(write).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The grid now holds 3 cells: the two picked photos and one more cell.
        assertEquals(3, count(write.getWindow().getDecorView(), R.id.nl_activity_topic_created_rv));
        ((EditText) write.findViewById(R.id.nl_activity_topic_created_et)).setText("新买的绿萝");
        write.findViewById(R.id.nl_toolbar_btn_share).performClick();
        Run.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Publishing finishes the write page. Its result is then delivered to the topic page by
        // hand so that the new post shows.
        assertTrue(write.isFinishing());
        result(topic, write);
        View post = item(topic.findViewById(R.id.rv_nl_fragment_square_topic), 0);
        assertEquals("新买的绿萝", text(post, R.id.nl_item_topic_simple_tv_detail));
        // The new post's image grid has one child view per uploaded photo, so 2.
        assertEquals(2, ((ViewGroup) post.findViewById(R.id.nl_item_topic_simple_ng)).getChildCount());
        // The user's own posts go from 1 to 2.
        assertEquals(2, count(topic.getWindow().getDecorView(), R.id.rv_nl_fragment_mine_topic));
    }

    /** 帖子详情与评论: 评论, 回复一条评论, 看一条评论的回复并回复其中一条, 删自己的评论; 删自己的帖子 */
    @Test
    public void aPostsCommentsCanBeWrittenRepliedToAndDeleted() throws Exception {
        Activity topic = openTopic();
        RecyclerView posts = topic.findViewById(R.id.rv_nl_fragment_square_topic);
        // Row 1 opens the other user's post. Its details page lists two comments, and the first
        // one already has 1 reply.
        item(posts, 1).findViewById(R.id.nl_item_topic_simple).performClick();
        Activity post = Run.next();
        assertTrue(Run.texts(post).contains("阳台的月季开花了"));
        RecyclerView comments = post.findViewById(R.id.nl_activity_topic_details_cv);
        assertEquals("求养花秘诀", text(item(comments, 0), R.id.nl_item_topic_comments_tv_details));
        assertEquals("查看1条回复", text(item(comments, 0), R.id.nl_item_topic_comments_tv_look));
        assertEquals("真漂亮！", text(item(comments, 1), R.id.nl_item_topic_comments_tv_details));

        // A new comment goes to the top, at position 0.
        send(post, R.id.nl_activity_topic_details_et, "我也想种", R.id.nl_activity_topic_details_btn_send);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我也想种", text(item(comments, 0), R.id.nl_item_topic_comments_tv_details));
        // The old first comment is now at position 1. Clicking its row aims the next send at it as
        // a reply.
        item(comments, 1).findViewById(R.id.nl_item_topic_comments_rl).performClick();
        send(post, R.id.nl_activity_topic_details_et, "用什么肥料", R.id.nl_activity_topic_details_btn_send);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply raises that comment's reply count from 1 to 2 without opening the replies.
        assertEquals("查看2条回复", text(item(comments, 1), R.id.nl_item_topic_comments_tv_look));

        // Opening the replies shows a dialog whose list has the newest reply first, ahead of the
        // older one.
        item(comments, 1).findViewById(R.id.nl_item_topic_comments_ll_look).performClick();
        Run.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView replies = sheet.findViewById(R.id.nl_dialog_reply_cv);
        assertEquals("用什么肥料", text(item(replies, 0), R.id.nl_item_topic_reply_tv_details));
        assertEquals("每周浇一次水", text(item(replies, 1), R.id.nl_item_topic_reply_tv_details));
        // Clicking reply row 1 aims the next send at that reply. The check on row 0 uses contains,
        // so text added around the reply still passes.
        item(replies, 1).findViewById(R.id.nl_item_topic_reply_comments_rl).performClick();
        ((EditText) sheet.findViewById(R.id.nl_dialog_reply_et)).setText("谢谢");
        sheet.findViewById(R.id.nl_dialog_reply_btn_send).performClick();
        Run.settle();
        assertEquals("3条回复", ((TextView) sheet.findViewById(R.id.nl_dialog_reply_tv_total)).getText().toString());
        assertTrue(text(item(replies, 0), R.id.nl_item_topic_reply_tv_details).contains("谢谢"));
        // The comment list behind the dialog shows the new reply count (3) before the dialog is
        // dismissed.
        assertEquals("查看3条回复", text(item(comments, 1), R.id.nl_item_topic_comments_tv_look));
        sheet.dismiss();

        // A long click on the user's own comment opens a menu. Delete then asks for confirmation
        // in a second dialog, and each dialog is taken as the latest one.
        item(comments, 0).findViewById(R.id.nl_item_topic_comments_rl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nl_dialog_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nl_dialog_topic_delete_confirm_btn_del).performClick();
        Run.settle();
        // Deleting takes the list from 3 comments to 2 and moves the original first comment back
        // to position 0.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("求养花秘诀", text(item(comments, 0), R.id.nl_item_topic_comments_tv_details));

        // 自己的帖子: 编辑 -> 删除, 回到话题后列表里没有了
        post.onBackPressed();
        // Robolectric does not pass the finished page's result back by itself, so it is delivered
        // to the topic page here before its list is used again.
        result(topic, post);
        item(posts, 0).findViewById(R.id.nl_item_topic_simple).performClick();
        Activity mine = Run.next();
        // On the user's own post, the toolbar's share button opens the menu that holds delete.
        mine.findViewById(R.id.nl_toolbar_btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nl_dialog_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nl_dialog_topic_delete_confirm_btn_del).performClick();
        Run.settle();
        result(topic, mine);
        // After the delete, the square has 1 post left and the mine list is empty.
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(0, count(topic.getWindow().getDecorView(), R.id.rv_nl_fragment_mine_topic));
    }

    /** 精彩瞬间: 热门推荐与列表; 读一篇(外部文章)并点赞, 返回后列表里的赞数更新; 平台文章打开H5页 */
    @Test
    public void marvellousArticlesCanBeReadAndLiked() throws Exception {
        // Clicking tab index 1 shows the articles page, with a hot list and a main list.
        View tab = openTab();
        ((View) ((SlidingTabLayout) tab.findViewById(R.id.nl_stl_fragment_neighborhood_life)).getTitleView(1).getParent()).performClick();
        RecyclerView hot = tab.findViewById(R.id.nl_rv_popular_gold_color);
        RecyclerView list = tab.findViewById(R.id.nl_rv_wonderful_gold_color);
        assertEquals(1, hot.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemCount());
        item(list, 0).findViewById(R.id.nl_cl_wonderful).performClick();
        Activity article = Run.next();
        // Main-list row 0 opens an external article by its own H5 page, showing a like count of
        // 31.
        assertTrue(url(article, R.id.web_marvellous_details).endsWith("/h5/marvellous602.html"));
        assertEquals("31", text(article.getWindow().getDecorView(), R.id.tv_web_bottom_point));
        article.findViewById(R.id.btn_web_bottom_point).performClick();
        Run.settle();
        assertEquals("32", text(article.getWindow().getDecorView(), R.id.tv_web_bottom_point));
        article.findViewById(R.id.nl_toolbar_imgBtn_back).performClick();
        // After the back button, the article's result reaches the main activity, and the list row
        // shows 32.
        result(mMain, article);
        assertEquals("32", text(item(list, 0), R.id.nl_tv_point_wonderful));

        item(hot, 0).findViewById(R.id.nl_iv_bg_popular).performClick();
        article = Run.next();
        // The hot item is a platform article. It opens the hash route carrying its id, and the
        // like button is not shown.
        assertTrue(url(article, R.id.web_marvellous_details).contains("#/variousFantasy?id=601&"));
        assertFalse(article.findViewById(R.id.btn_web_bottom_point).isShown());
    }

    /** 活动报名: 活动详情H5; 我的报名(悬浮按钮)及其详情; 社团组织的社团详情H5 */
    @Test
    public void activitiesMySignUpsAndClubsOpenTheirH5Pages() throws Exception {
        View tab = openTab();
        item(tab.findViewById(R.id.rv_nl_fragment_activity_registration), 0).findViewById(R.id.nl_iv_bg_item_activity_registration).performClick();
        // Activity details open as an H5 page whose hash route carries the activity id and a theme
        // parameter.
        assertTrue(url(Run.next(), R.id.web_activity_details_web).contains("#/activity/701?theme="));
        // The floating button opens the user's sign-ups. The one signed-up activity there links to
        // the same H5 route.
        tab.findViewById(R.id.nl_btn_fragment_activity_registration).performClick();
        Activity mine = Run.next();
        RecyclerView signed = mine.findViewById(R.id.nl_rv_activity_sign_in);
        assertEquals(1, signed.getAdapter().getItemCount());
        assertEquals("夏日亲子运动会", text(item(signed, 0), R.id.nl_tv_title_activity_sign_in));
        item(signed, 0).findViewById(R.id.nl_iv_activity_sign_in).performClick();
        assertTrue(url(Run.next(), R.id.web_activity_details_web).contains("#/activity/701?theme="));
        // Club row 1 opens in the exhibition-style web view on its society route.
        item(tab.findViewById(R.id.rv_nl_fragment_activity_association), 1).findViewById(R.id.nl_iv_bg_item_association).performClick();
        assertTrue(url(Run.next(), R.id.web_exhibition_details).contains("#/society/802?theme="));
    }

    /** 电子期刊(首页"更多"): 按年份看, 打开一期(阅读数加一), 点赞; 再打开仍是赞过的 */
    @Test
    public void journalsByYearCountViewsAndLikes() throws Exception {
        mMain.findViewById(com.qualelin.module.home.R.id.tvMorePeriodical).performClick();
        Activity journals = Run.next();
        RecyclerView years = journals.findViewById(R.id.nl_electronic_journals_year);
        RecyclerView list = journals.findViewById(R.id.nl_electronic_journals_content);
        assertEquals(2, years.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemCount());
        // Year row 1 narrows the journal list from 2 issues to 1.
        item(years, 1).findViewById(R.id.nl_item_year_iv_electronic_journals).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("悦澜生活 第4期", text(item(list, 0), R.id.nl_item_tv_title_electronic_journals));
        item(list, 0).findViewById(R.id.nl_item_electronic_journals).performClick();
        // The read count in the list rises to 211 as soon as the issue is opened, before the
        // reader page is taken.
        assertEquals("211人在读", text(item(list, 0), R.id.nl_item_tv_read_electronic_journals));
        Activity pdf = Run.next();
        // The PDF is shown through a viewer page with the file link as its parameter. Any port
        // number is accepted by the pattern.
        assertTrue(url(pdf, R.id.nl_web_pdf_activity).matches(".*viewer\\.html\\?file=http://127\\.0\\.0\\.1:\\d+/files/journal_4\\.pdf"));
        assertEquals("211", text(pdf.getWindow().getDecorView(), R.id.tv_web_bottom_left));
        assertEquals("17", text(pdf.getWindow().getDecorView(), R.id.tv_web_bottom_right));
        // Liking in the reader raises the count from 17 to 18.
        pdf.findViewById(R.id.btn_web_bottom_right).performClick();
        Run.settle();
        assertEquals("18", text(pdf.getWindow().getDecorView(), R.id.tv_web_bottom_right));
        // Opening the issue again counts another read (212) and still shows 18 likes, so the like
        // was kept.
        item(list, 0).findViewById(R.id.nl_item_electronic_journals).performClick();
        pdf = Run.next();
        assertEquals("212", text(pdf.getWindow().getDecorView(), R.id.tv_web_bottom_left));
        assertEquals("18", text(pdf.getWindow().getDecorView(), R.id.tv_web_bottom_right));
    }

    /** 儿童画展(首页"更多"): 作品与赞数, 打开一幅作品的H5页 */
    @Test
    public void thePaintingExhibitionOpensAWork() throws Exception {
        mMain.findViewById(com.qualelin.module.home.R.id.tvMoreExhibition).performClick();
        Activity show = Run.next();
        // Works are nested: row 0 of the outer list holds its own RecyclerView of works.
        RecyclerView works = item(show.findViewById(R.id.nl_rv_painting_exhibition), 0).findViewById(R.id.nl_item_rv_painting_exhibition);
        assertEquals(2, works.getAdapter().getItemCount());
        View work = item(works, 1);
        assertEquals("春天的花园", text(work, R.id.nl_child_item_tv_title_painting_exhibition));
        assertEquals("9", text(work, R.id.nl_child_item_tv_point_painting_exhibition));
        work.findViewById(R.id.nl_child_item_painting_exhibition).performClick();
        assertTrue(url(Run.next(), R.id.web_exhibition_details).contains("#/paintingExhibition/302?theme="));
    }

    /** 页面上的网页控件最后打开的地址 */
    static String url(Activity activity, int id) {
        // The view with this id must be a WebView. Robolectric's shadow records the last URL
        // loaded instead of rendering it.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /** 在输入框写下文字, 点发送 */
    static void send(Activity activity, int input, String text, int button) throws InterruptedException {
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
        Run.settle();
    }

    /** 相册里的一张照片 */
    private static Uri photo(Context context, String name) throws Exception {
        // The file sits in the app's files directory and holds a few fixed bytes. Uri.fromFile
        // gives a file Uri for it.
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    /** 页面 to 结束, 它的结果交回打开它的页面 from */
    static void result(Activity from, Activity to) throws InterruptedException {
        // The request intent is the finished page's own intent, and the code and data are whatever
        // it set before finishing. The settle afterwards lets the opener act on them.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Run.settle();
    }

    /** 邻里生活标签 -> 话题广场的第一个话题 */
    private Activity openTopic() throws Exception {
        // Topic 0 of the square opens the topic page that the post tests use.
        item(openTab().findViewById(R.id.rv_nl_fragment_topic_square), 0).findViewById(R.id.rl_item_topic).performClick();
        Activity topic = Run.next();
        // 300 ms of main-looper time pass so that the topic page's delayed tasks run before it is
        // used.
        later(300);
        return topic;
    }

    /** 等 ms 毫秒(App 的延时任务) */
    static void later(long ms) throws InterruptedException {
        // Advances Robolectric's paused main-looper clock by ms, running the tasks posted up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Run.settle();
    }

    /**
     * Scrolls to the row, then measures and lays out the list by hand at 1080x1920, because
     * Robolectric does no layout pass. If the row is still not laid out,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast is unchecked, so the id must name a TextView under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items rather than laid-out rows, so rows off screen are included.
     */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }
}
