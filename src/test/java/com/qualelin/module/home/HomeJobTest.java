/*
 * Runs home-tab scenarios against a fresh backend, with the demo account logged in before each
 * test and the resulting main activity kept in mMain. The tests read dashboard texts and counts,
 * switch rooms through the project popup, open pages from icons, cards, banners and a scanned
 * link, and work through topic comments; the helpers read a TextView by id and build
 * expandable-list rows through the adapter.
 */
package com.qualelin.module.home;

import static com.qualelin.Run.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.qualelin.Run;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseWebViewActivity;
import com.qualelin.module.base.view.ScanActivity;
import com.qualelin.module.familybind.view.MainActivity;
import com.qualelin.module.home.view.AllFunctionsActivity;
import com.qualelin.module.home.view.TopicDetailActivity;
import com.qualelin.module.myroom.view.CertificationActivity;
import com.qualelin.module.myroom.view.RoomsActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
    }

    /** 首页: 当前房产悦澜府的图标、卡片、banner、社区活动、创贸汇、U+、未读消息数 */
    @Test
    public void theDashboardShowsTheCurrentRoomsData() {
        String texts = Run.texts(mMain);
        for (String text : new String[]{"悦澜府", "1号楼1单元101", "报事报修", "一键开门", "家人绑定", "更多", "厨房水龙头漏水",
                "¥1580.50", "亲属绑定", "悦跑团", "38人已加入", "夏日亲子运动会", "我的家", "悦澜生活 第6期"}) {
            assertTrue(text, texts.contains(text));
        }
        // "交付中心" belongs to the other room's data; it appears only after switching, as the next
        // test checks.
        assertFalse(texts.contains("交付中心"));
        // 已认证业主: 没有新人礼包的浮动按钮
        assertEquals(View.GONE, mMain.findViewById(R.id.btnFloat).getVisibility());
        assertEquals("3", text(R.id.tvBadgeTops));
        assertEquals(2, ((Banner<?, ?>) mMain.findViewById(R.id.bannerEvents)).getRealCount());
        assertEquals(2, ((RecyclerView) mMain.findViewById(R.id.recyclerShop)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) mMain.findViewById(R.id.recyclerUCenter)).getAdapter().getItemCount());
    }

    /** 房产弹窗选另一套房: 首页换成该房产的数据, 服务端记下, 重新登录后仍是它 */
    @Test
    public void choosingAnotherRoomReloadsTheDashboardAndIsSaved() throws Exception {
        mMain.findViewById(R.id.tvProject).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rooms = pop.getContentView().findViewById(R.id.lvItems);
        // measure(0, 0) followed by a 1080×1920 layout makes the popup list create its rows before
        // one is clicked; child 1 is the second room.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        rooms.getChildAt(1).performClick();
        Run.settle();
        assertFalse(pop.isShowing());
        assertEquals("滨江汇", text(R.id.tvProject));
        assertTrue(Run.texts(mMain).contains("交付中心"));
        assertTrue(Run.texts(mMain).contains("六月家书"));

        // Cleared so the address after logging in again must come from the choice the server
        // saved.
        SharedPreUtils.clear();
        mMain = Run.login(Run.launch(), "13800000000");
        assertEquals("3号楼2单元1502", text(R.id.tvAddress));
    }

    /** 图标、"更多"里的图标、卡片、banner 打开各自的页面 */
    @Test
    public void iconsCardsAndBannersOpenTheirPages() throws Exception {
        ViewGroup icons = mMain.findViewById(R.id.layoutFunctions1);
        child(icons, "家人绑定").performClick();
        assertTrue(Run.next() instanceof MainActivity);

        // The last icon in the first row opens the full function list.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        Activity all = Run.next();
        assertTrue(all instanceof AllFunctionsActivity);
        RecyclerView functions = all.findViewById(R.id.lvFunctions);
        functions.measure(0, 0);
        functions.layout(0, 0, 1080, 1920);
        child(functions, "认证房产").performClick();
        assertTrue(Run.next() instanceof CertificationActivity);

        ((RecyclerView) mMain.findViewById(R.id.rlv_card)).getChildAt(0).performClick();
        // The first card, clicked above, opens the same MainActivity as the family-binding icon.
        assertTrue(Run.next() instanceof MainActivity);

        Banner<?, ?> banner = mMain.findViewById(R.id.bannerEvents);
        // Clicks the item view of the banner adapter's current holder.
        banner.getAdapter().getViewHolder().itemView.performClick();
        Activity web = Run.next();
        assertTrue(web instanceof BaseWebViewActivity);
        // The web page gets its address in the "url" extra.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/h5/summer.html"));
        // 网页的 JS 接口只给本服务器的页面用户信息
        WebView view = Run.find(web.getWindow().getDecorView(), WebView.class);
        // The object registered under the name "android", cast to the activity's bridge type.
        BaseWebViewActivity.AndroidInterface bridge = (BaseWebViewActivity.AndroidInterface) shadowOf(view).getJavascriptInterface("android");
        // After a page start from the activity's own URL the bridge returns the user's JSON; after
        // one from another host it returns an empty string.
        shadowOf(view).getWebViewClient().onPageStarted(view, web.getIntent().getStringExtra("url"), null);
        assertTrue(bridge.nativeGetUserInfo().contains("\"mobile\":\"13800000000\""));
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://other.example/page.html", null);
        assertEquals("", bridge.nativeGetUserInfo());
    }

    /** 扫码: 镜头读到 jinmaohui:// 链接, 扫码页带回结果, 首页按链接打开App内的页面 */
    @Test
    public void scanningAnAppLinkOpensItsPage() throws Exception {
        // Granted up front so the scan flow needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Static value the scan view reports as the scanned text.
        RemoteView.sCode = "jinmaohui://myroom/view/RoomsActivity";
        mMain.findViewById(R.id.ivScan).performClick();
        Run.settle();
        // Peeks without removing, so Run.next below still gets the scan page; the request intent
        // is needed to route the result back.
        Intent request = shadowOf(mMain).peekNextStartedActivityForResult().intent;
        Activity scan = Run.next();
        assertTrue(scan instanceof ScanActivity);
        assertTrue(scan.isFinishing());
        // Hands the scan page's result code and intent to the home activity as its activity
        // result.
        shadowOf(mMain).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The link's path names RoomsActivity, which the home page then starts.
        assertTrue(Run.next() instanceof RoomsActivity);
    }

    /** 话题详情: 评论与回复, 发表评论, 点赞别人的评论, 删除自己的评论 */
    @Test
    public void topicDetailCommentLikeAndDelete() throws Exception {
        // 首页没有进入话题的入口(第一版只留了空的 getTopic), 按页面的约定带话题ID打开
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(mMain, TopicDetailActivity.class).putExtra(TopicDetailActivity.EXTRA_ID, 501)).setup().get();
        Run.settle();
        ExpandableListView comments = topic.findViewById(R.id.celv_topic_commentlist);
        assertEquals("悦澜府", ((TextView) topic.findViewById(R.id.tv_topic_detail_source)).getText().toString());
        assertEquals("2", ((TextView) topic.findViewById(R.id.tv_topic_comment_count)).getText().toString());
        assertEquals("我家阳台种了一排番茄", content(group(comments, 0)));
        // Builds the first reply of the first comment straight from the adapter.
        assertEquals("长势真好", content(comments.getExpandableListAdapter().getChildView(0, 0, true, null, comments)));

        topic.findViewById(R.id.detail_page_do_comment).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("阳台种花更好看");
        dialog.findViewById(R.id.tv_comment_dialog_send).performClick();
        Run.settle();
        // The count includes replies: one comment with one reply showed 2, and the new comment
        // makes 3 and a second group.
        assertEquals("3", ((TextView) topic.findViewById(R.id.tv_topic_comment_count)).getText().toString());
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());

        View first = group(comments, 0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_comment_item_zan_count)).getText().toString());
        first.findViewById(R.id.comment_item_zan).performClick();
        Run.settle();
        // group is called again instead of reusing first, so the count reflects the adapter's
        // current state.
        assertEquals("2", ((TextView) group(comments, 0).findViewById(R.id.tv_comment_item_zan_count)).getText().toString());
        // Delete stays hidden on another user's comment.
        assertEquals(View.GONE, group(comments, 0).findViewById(R.id.tv_comment_item_delete).getVisibility());

        // The new comment is the second group.
        View mine = group(comments, 1);
        assertEquals("阳台种花更好看", content(mine));
        mine.findViewById(R.id.tv_comment_item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        // Deleting it brings the count back to 2 and the groups back to 1.
        assertEquals("2", ((TextView) topic.findViewById(R.id.tv_topic_comment_count)).getText().toString());
        assertEquals(1, comments.getExpandableListAdapter().getGroupCount());
    }

    private View group(ExpandableListView list, int position) {
        // Passes no convertView, so each call builds the row from the adapter's current data.
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    private String content(View item) {
        return ((TextView) item.findViewById(R.id.comment_item_content)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) mMain.findViewById(id)).getText().toString();
    }
}
