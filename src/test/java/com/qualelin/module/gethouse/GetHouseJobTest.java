/*
 * Checks that a user with no room is sent to city selection after login, that pulling the home
 * page down at that point still ends its refresh, and that the room picked through the selection
 * pages shows on the home tab and survives clearing local preferences and logging in again.
 */
package com.qualelin.module.gethouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.qualelin.Run;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.gethouse.view.CityActivity;
import com.qualelin.module.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GetHouseJobTest {

    /** 没有房产的新用户: 首页打开选城市(此时下拉刷新首页会结束), 逐级选到房间, 各页都关闭, 首页显示该房间; 服务端记下, 重新登录后仍是它 */
    @Test
    public void aNewUserChoosesARoomAndTheHomeTabShowsIt() throws Exception {
        Ui.backend();
        Activity main = Run.login(Run.launch(), "13900000009");
        Activity city = Run.next();
        assertTrue(city instanceof CityActivity);
        // 还没选房时下拉刷新首页, 刷新会结束
        Run.drag(main.findViewById(R.id.smartRefresh), 300, 1200);
        // The drag above moved 900 pixels down in 50-pixel moves, which shifts the coordinator
        // layout down.
        assertTrue(main.findViewById(R.id.coordinatorLayout).getTranslationY() > 0);
        // Three seconds of looper time let the refresh finish and the layout return to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0f, main.findViewById(R.id.coordinatorLayout).getTranslationY(), 0f);
        Activity room = Ui.choose(city, "上海市", "滨江汇", "一期", "3号楼", "2单元", "15层", "3号楼2单元1501");
        assertTrue(city.isFinishing() && room.isFinishing());
        assertEquals("滨江汇", ((TextView) main.findViewById(R.id.tvProject)).getText().toString());
        assertEquals("3号楼2单元1501", ((TextView) main.findViewById(R.id.tvAddress)).getText().toString());

        // With local preferences cleared, the address shown after login can only come from the
        // server.
        SharedPreUtils.clear();
        main = Run.login(Run.launch(), "13900000009");
        assertEquals("3号楼2单元1501", ((TextView) main.findViewById(R.id.tvAddress)).getText().toString());
    }
}
