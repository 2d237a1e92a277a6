/*
 * Walks from the home banner to a product detail, then from the detail's own banner to a
 * full-screen image pager. It moves to the second image, long-presses it and picks the first entry
 * in the sheet that opens. Success is judged twice: by the toast, and by bytes landing in an
 * in-memory stream registered on the content resolver for the first MediaStore image URI.
 */
package com.qualelin.client.kinclient.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.Run;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageJobTest {

    /** 商品详情的轮播图点开看大图, 滑到第二张, 长按保存到相册 */
    @Test
    public void viewLargerImages() throws Exception {
        Activity main = Mall.home();
        // Storage permissions are granted before anything is saved, so the save path proceeds
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream(); // 相册里第一张新图片的内容
        shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        Activity detail = Mall.banner(main.findViewById(R.id.banner), 3);
        assertTrue(detail instanceof ProductDetailNewActivity);
        Activity larger = Mall.banner(Run.find(Mall.list(detail), com.youth.banner.Banner.class), 3);
        // The page label counts from one: pager index 0 of two images shows 1/2, and index 1 shows
        // 2/2.
        assertEquals("1/2", ((TextView) larger.findViewById(R.id.tv_page_index)).getText().toString());
        ViewPager pager = larger.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Settling lets the page-change callback update the label before it is read.
        Run.settle();
        assertEquals("2/2", ((TextView) larger.findViewById(R.id.tv_page_index)).getText().toString());
        // Index 1 assumes the fragment manager lists the pager's fragments in page order.
        Fragment second = ((FragmentActivity) larger).getSupportFragmentManager().getFragments().get(1);
        View pic = second.requireView().findViewById(R.id.iv_pic); // 长按图片
        // A long press is built from a DOWN event, then one second of main-looper time so the
        // long-press timeout fires, then an UP at the same point 1000 ms later.
        long now = SystemClock.uptimeMillis();
        pic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pic.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 50, 50, 0));
        // Item 0 of the sheet is taken as the save action. The result is checked by toast and by
        // stream size.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_item)).performItemClick(0);
        Run.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Any byte written to the registered URI shows the image reached the gallery.
        assertTrue(gallery.size() > 0);
    }
}
