/*
 * Robolectric tests of base-module utilities: fen-to-yuan formatting, routing of scanned URLs
 * through ARouter, the empty-state view, and turning file or content URIs into files.
 */
package com.qualelin.module.base.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.module.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilTest {

    @Test
    public void formatYuanByFenDividesBy100AndKeepsWhatIsNotANumber() {
        // The value is divided by 100: 12345 becomes 123.45.
        assertEquals("123.45", PublicUtils.formatYuanByFen("12345"));
        // 100 becomes "1.0", with no padding to two decimals.
        assertEquals("1.0", PublicUtils.formatYuanByFen("100"));
        // Input that is not a number comes back unchanged.
        assertEquals("abc", PublicUtils.formatYuanByFen("abc"));
    }

    @Test
    public void scanRoutePageRoutesOnlyJinmaohuiUrlsToHostPlusPath() {
        // 调试模式下找不到路由时ARouter会提示路径
        ARouter.openDebug();
        // An https URL is not routed, so no toast follows.
        HomeRouteUtil.scanRoutePage("https://scantest/page");
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        HomeRouteUtil.scanRoutePage("jinmaohui://scantest/page");
        shadowOf(getMainLooper()).idle();
        // The custom-scheme URL is routed to "/" + host + path, and the debug toast shows that
        // path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Path = [/scantest/page]"));
    }

    @Test
    public void emptyViewHidesTheButtonWithoutButtonText() {
        Application app = RuntimeEnvironment.getApplication();
        // With button text, the commit button is visible and shows that text.
        View withButton = EmptyViewUtil.getEmptyView(app, "暂无数据", "返回", v -> { });
        TextView commit = withButton.findViewById(R.id.tvCommit);
        assertEquals(View.VISIBLE, commit.getVisibility());
        assertEquals("返回", commit.getText().toString());
        // Null button text and a null listener hide the button but keep the title.
        View noButton = EmptyViewUtil.getEmptyView(app, "暂无数据", null, null);
        assertEquals(View.GONE, noButton.findViewById(R.id.tvCommit).getVisibility());
        assertEquals("暂无数据", ((TextView) noButton.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void uriToFileKeepsFileUrisAndCopiesContentUris() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A file URI maps straight to its own path, without a copy.
        assertEquals("/sdcard/a.jpg", FileUtil.uriToFile(Uri.fromFile(new File("/sdcard/a.jpg")), app).getPath());
        Uri content = Uri.parse("content://media/external/images/media/1");
        // This is the stream that the shadow ContentResolver returns for this URI.
        shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream("img".getBytes()));
        File copy = FileUtil.uriToFile(content, app);
        // The content URI is copied into a new file that holds the stream's bytes.
        assertEquals("img", new String(Files.readAllBytes(copy.toPath())));
    }
}
