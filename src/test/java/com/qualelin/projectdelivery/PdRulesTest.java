/*
 * Checks two display branches of the delivery screens by building each activity directly with
 * Robolectric and reading its views. The rectification detail page is expected to hide its second
 * progress node while a ticket is in progress, and to swap its scroll content for the system-error
 * text when the id is none. The agreement detail page is expected to load a lookUrl that arrives
 * Base64-encoded, after decoding it. Each test calls Run.backend before building a page, and
 * Run.settle runs before any view is read.
 */
package com.qualelin.projectdelivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualelin.Run;
import com.qualelin.projectdelivery.ui.activity.PdAgreementDetailsActivity;
import com.qualelin.projectdelivery.ui.activity.PdRectificationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 项目交付页面的分支: 验房问题详情按状态显示节点, 协议查看地址不是 http 时按 Base64 解开
 */
@RunWith(RobolectricTestRunner.class)
public class PdRulesTest {

    /**
     * This ticket id is expected to be in progress, so only the first node's state text is filled.
     * The id none is expected to return no detail, so the scroll view is hidden and the shared
     * empty view shows the system-error string.
     */
    @Test
    public void aTicketInProgressHasNoCompletionNodeAndAnUnknownOneShowsTheError() throws Exception {
        Run.backend();
        Activity detail = rectification("fdc7f6281db342cf837bb2da139fe55d");
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.tv_state1_rectification_details)).getText().toString());
        // Each of the three second-node views is checked on its own, so the test fails if any one
        // of them stays visible.
        for (int id : new int[]{R.id.tv_state2_rectification_details, R.id.tv_date2_rectification_details, R.id.iv_title2_report_rectification_details}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        detail = rectification("none");
        assertEquals(View.GONE, detail.findViewById(R.id.nsv_rectification_details).getVisibility());
        assertEquals(detail.getString(R.string.pd_error_system), ((TextView) detail.findViewById(R.id.tv_empty)).getText().toString());
    }

    /**
     * The URL is encoded with NO_WRAP so the extra has no line breaks. The page must load the
     * decoded http address, not the encoded text.
     */
    @Test
    public void aViewAddressThatIsNotHttpIsBase64Decoded() throws Exception {
        Run.backend();
        // The main activity returned by login is discarded; only the logged-in state matters for
        // the agreement page.
        Run.login(Run.launch(), "13900000002");
        String look = "http://127.0.0.1:18090/h5/agreement/view902.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdAgreementDetailsActivity.class)
                .putExtra("status", 1).putExtra("detailId", 902).putExtra("title", "房屋交付确认书")
                .putExtra("lookUrl", Base64.encodeToString(look.getBytes(), Base64.NO_WRAP));
        Activity view = Robolectric.buildActivity(PdAgreementDetailsActivity.class, intent).setup().get();
        Run.settle();
        // The page is driven past its permission request by replaying a grant for request code
        // 321. Settling afterwards lets the WebView load run before getLastLoadedUrl is read.
        view.onRequestPermissionsResult(321, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        Run.settle();
        assertEquals(look, shadowOf((WebView) view.findViewById(R.id.wv_web_activity)).getLastLoadedUrl());
    }

    /**
     * Builds the detail page with the id as the detailId extra and takes it through create, start
     * and resume. It then settles so the detail request has answered before the caller asserts.
     */
    private static Activity rectification(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdRectificationDetailsActivity.class).putExtra("detailId", id);
        Activity detail = Robolectric.buildActivity(PdRectificationDetailsActivity.class, intent).setup().get();
        Run.settle();
        return detail;
    }
}
