/*
 * Loads two comments from JSON into CommentExpandAdapter. The first has four replies; the second
 * has one reply with three likes. The test checks that long reply lists fold, that the given group
 * opens fully, and that a like changes only the reply it targets.
 */
package com.qualelin.module.home.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.module.home.model.bean.RespTopicComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentExpandAdapterTest {

    private static final String JSON = "[{\"id\":1,\"replyList\":[{\"id\":11},{\"id\":12},{\"id\":13},{\"id\":14}]},"
            + "{\"id\":2,\"replyList\":[{\"id\":21,\"praiseNum\":3}]}]";

    /** 超过2条的回复折叠成2条加一行"展开"; 回复过的评论展开全部; 点赞结果落在对应的回复上 */
    @Test
    public void foldExpandAndLike() {
        List<RespTopicComment> comments = new Gson().fromJson(JSON, new TypeToken<List<RespTopicComment>>() {
        }.getType());
        // A null second argument is enough here, because the test only calls the data and like
        // methods.
        CommentExpandAdapter adapter = new CommentExpandAdapter(RuntimeEnvironment.getApplication(), null);
        // 换数据前先展开分组时, 旧列表里没有的分组没有回复
        assertEquals(0, adapter.getChildrenCount(0));
        adapter.refreshData(comments, true, -1);
        // Four replies fold to two rows plus an expand row. That gives 3 children, and the row at
        // index 2 has type 1.
        assertEquals(3, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildType(0, 2));
        assertEquals(1, adapter.getChildrenCount(1));

        // With false and group 0, the first comment lists all four replies. Index 2 is then an
        // ordinary reply of type 0.
        adapter.refreshData(comments, false, 0);
        assertEquals(4, adapter.getChildrenCount(0));
        assertEquals(0, adapter.getChildType(0, 2));
        // Going back to true with no group folds the first comment again, to 3 rows.
        adapter.refreshData(comments, true, -1);
        assertEquals(3, adapter.getChildrenCount(0));

        // Uses the id and indexes of the only reply under the second comment. The reply's count
        // goes from 3 to 4 and it is marked liked, while its parent comment stays unliked.
        adapter.onClickItemLike(21, 1, 0, 4);
        RespTopicComment reply = comments.get(1).getReplyList().get(0);
        assertTrue(reply.isPraise());
        assertEquals(4, reply.getPraiseNum());
        assertFalse(comments.get(1).isPraise());
    }
}
