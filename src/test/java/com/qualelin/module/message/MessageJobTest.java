/*
 * Tests the message list and the bind-review flow, starting from the message icon on the main
 * screen. The helpers reopen the list, lay out a RecyclerView so a row has a view holder, and go
 * from a result page through the room list to read a room's member names from the member adapter.
 * setUp logs in again before each test, so the agree and refuse tests each begin from the message
 * list.
 */
package com.qualelin.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.module.message.view.BindReviewActivity;
import com.qualelin.module.message.view.MessagesActivity;
import com.qualelin.module.message.view.adapter.MessageAdapter;
import com.qualelin.module.myroom.view.CommitResultActivity;
import com.qualelin.module.myroom.model.DetailResParams;
import com.qualelin.module.myroom.view.RoomFellowsActivity;
import com.qualelin.module.myroom.view.adapter.RoomFellowAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    /**
     * Main screen from setUp. Each openMessages call starts a new list from its message icon.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
    }

    /** 消息列表(新的在前): 点开一条即已读, 删除一条, 再进来仍是这样; 最后清空 */
    @Test
    public void messagesAreListedReadDeletedAndCleared() throws Exception {
        Activity messages = openMessages();
        // Four messages, newest first. The bind-review message is at position 0 and the payment
        // reminder at position 2.
        assertEquals(4, count(messages));
        assertEquals("绑定审核", title(messages, 0));
        assertEquals("缴费提醒", title(messages, 2));
        // A visible iv_tag marks the message unread. Clicking llMain opens it and hides the tag.
        assertEquals(View.VISIBLE, item(messages, 2).findViewById(R.id.iv_tag).getVisibility());
        item(messages, 2).findViewById(R.id.llMain).performClick();
        Run.settle();
        assertEquals(View.GONE, item(messages, 2).findViewById(R.id.iv_tag).getVisibility());
        // Deleting needs the positive button of the confirm dialog. The count then drops from 4 to
        // 3.
        item(messages, 1).findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertEquals(3, count(messages));

        // A new list shows the same state. The reminder moves from position 2 to 1 because an
        // earlier row was deleted, and it stays read.
        messages = openMessages();
        assertEquals(3, count(messages));
        assertEquals("缴费提醒", title(messages, 1));
        assertEquals(View.GONE, item(messages, 1).findViewById(R.id.iv_tag).getVisibility());

        // tvMore, once confirmed, clears every message, so a list opened afterwards is empty.
        messages.findViewById(R.id.tvMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertEquals(0, count(openMessages()));
    }

    /** 绑定申请消息 -> 绑定审核 -> 同意: 结果页, 申请人出现在该房屋的成员里 */
    @Test
    public void agreeingToABindApplicationBindsTheApplicant() throws Exception {
        // The review page must show the applicant's role, name and room.
        Activity review = openReview();
        String texts = Run.texts(review);
        assertTrue(texts.contains("租客") && texts.contains("陈涛") && texts.contains("1号楼1单元101"));
        // tv_bottom2 agrees; the refusing test uses tv_bottom1.
        review.findViewById(R.id.tv_bottom2).performClick();
        Run.settle();
        Activity result = Run.next();
        assertTrue(result instanceof CommitResultActivity);
        assertEquals("已同意", ((TextView) result.findViewById(R.id.tvStats)).getText().toString());
        assertTrue(Run.texts(result).contains("您已同意租客陈涛的加入"));
        // The applicant is now among the room's members.
        assertTrue(fellows(result).contains("陈涛"));
    }

    /** 同意或拒绝: 拒绝后结果页为"已拒绝", 申请人没有绑定 */
    @Test
    public void refusingABindApplicationLeavesTheRoomAsItWas() throws Exception {
        // Opens the same pending application and refuses it.
        openReview().findViewById(R.id.tv_bottom1).performClick();
        Run.settle();
        Activity result = Run.next();
        assertEquals("已拒绝", ((TextView) result.findViewById(R.id.tvStats)).getText().toString());
        // After the refusal, the room's members do not include the applicant.
        assertFalse(fellows(result).contains("陈涛"));
    }

    private Activity openMessages() throws Exception {
        // ivMessage is taken from the home module's R class, not this package's.
        mMain.findViewById(com.qualelin.module.home.R.id.ivMessage).performClick();
        Activity messages = Run.next();
        assertTrue(messages instanceof MessagesActivity);
        return messages;
    }

    private Activity openReview() throws Exception {
        // The bind-review message is at position 0 of the list.
        item(openMessages(), 0).findViewById(R.id.llMain).performClick();
        Run.settle();
        Activity review = Run.next();
        assertTrue(review instanceof BindReviewActivity);
        return review;
    }

    /** 结果页 -> 我的房产 -> 该房屋的成员的姓名 */
    private List<String> fellows(Activity result) throws Exception {
        // tvSubmit on the result page opens the room list. The first room then opens its member
        // page.
        result.findViewById(R.id.tvSubmit).performClick();
        Activity rooms = Run.next();
        item(rooms, R.id.lvRooms, 0).performClick();
        Activity fellows = Run.next();
        assertTrue(fellows instanceof RoomFellowsActivity);
        List<String> names = new ArrayList<>();
        // Reads names from the adapter data rather than from views, so rows that are not laid out
        // still count.
        for (DetailResParams fellow : ((RoomFellowAdapter) ((RecyclerView) fellows.findViewById(R.id.lvFellows)).getAdapter()).getData()) {
            names.add(fellow.getUserName());
        }
        return names;
    }

    private int count(Activity messages) {
        // Counts the adapter's data, not the child views on screen.
        return ((MessageAdapter) ((RecyclerView) messages.findViewById(R.id.lvMessages)).getAdapter()).getData().size();
    }

    private String title(Activity messages, int position) {
        return ((TextView) item(messages, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Shortcut for a row of the message list.
     */
    private View item(Activity messages, int position) {
        return item(messages, R.id.lvMessages, position);
    }

    private View item(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // Measures and lays the list out at 1080 by 1920, so rows inside that area are bound and
        // have a view holder to return.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }
}
