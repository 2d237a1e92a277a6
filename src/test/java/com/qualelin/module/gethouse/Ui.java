/*
 * Test helpers that act on the screen by visible text rather than by view id, shared by the
 * chooser, certification and family tests. tap finds text with Run.find and climbs to a list row
 * or a clickable ancestor. choose chains taps across pages and takes each newly opened page when
 * there is one. pick and photo answer the latest dialog and the gallery request.
 */
package com.qualelin.module.gethouse;

import static com.qualelin.Run.find;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;

import com.qualelin.Run;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 选房、认证、家人绑定的测试像用户一样操作屏幕: 点文字, 拒绝定位, 逐级选房, 在滚轮里选, 从相册选照片
 */
public final class Ui {

    private Ui() {
    }

    /**
     * 启动服务端替身, 并换一个新的默认 EventBus: 同一JVM里前面测试留下的页面仍登记在旧的上面,
     * 会抢先处理选房事件(App 运行时只有一组页面)
     */
    public static void backend() throws Exception {
        Run.backend();
        // Setting the static defaultInstance to null makes the next EventBus.getDefault() build a
        // new bus.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** 点屏幕上的文字: 点它所在的可点的行(列表项则按列表的点击) */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // Missing text fails the test at once instead of clicking nothing.
        if (view == null) {
            throw new AssertionError("屏幕上没有: " + text);
        }
        // Climbs from the matched view toward the root. At each step an AdapterView parent wins
        // over the view's own clickable flag, so list rows go through the list's item click. If no
        // ancestor qualifies, the loop ends without a click.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** 点最近弹出的对话框里的文字 */
    public static void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** 选城市页一打开就请求定位权限: 用户拒绝 */
    public static void denyLocation(Activity city) {
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The permission request is answered as the result of the intent the page started. The
        // names are copied from the request and paired by position with two denied results.
        shadowOf(city).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
    }

    /** 从选城市页(已打开)起逐级点选, 选城市页先拒绝定位; 返回最后停留的页面 */
    public static Activity choose(Activity city, String... names) throws Exception {
        denyLocation(city);
        Activity step = city;
        for (String name : names) {
            tap(step, name);
            Run.settle();
            Activity next = Run.next();
            // A tap that opens no new page keeps the current one, so several names in a row may be
            // chosen on one page.
            step = next == null ? step : next;
        }
        return step;
    }

    /** 在最近弹出的滚轮选择器里选中 text 并确定 */
    public static void pick(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = findWheel(root);
        // The index into the displayed values is used as the wheel value, which lines up only when
        // the wheel's minimum is zero. Text that is not listed gives -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        tap(root, "确定");
    }

    /** 点选照片的位置, 允许相机和存储权限, 选"相册", 相册交回一张 size 见方的图片; 返回图片文件 */
    public static File photo(Activity activity, View photoView, int size) throws Exception {
        // The permissions are granted before the click, so the app finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photoView.performClick();
        Run.settle();
        // Item 0 of the chooser dialog is taken as the gallery entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Run.settle();
        File file = new File(activity.getCacheDir(), "photo" + size + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty size by size ARGB bitmap is written as PNG into the cache directory, and
            // its file URI becomes the gallery result.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Run.settle();
        return file;
    }

    /** 屏幕的这一部分是否显示着 text */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static NumberPicker findWheel(View view) {
        // Depth-first search that skips wheels not shown and returns the first visible
        // NumberPicker, or null.
        if (view instanceof NumberPicker && view.isShown()) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
