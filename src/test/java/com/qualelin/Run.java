/*
 * Drives the app under Robolectric as a user would: backend restarts the local server and rebinds
 * shared context, launch and login walk from the start page through SMS login, and next builds the
 * next activity the app started. settle pumps the main looper until callbacks from background
 * network threads stop arriving, and the other helpers click, drag, search or read the view tree,
 * or render it to a 1080×1920 PNG.
 */
package com.qualelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.qualelin.backend.Backend;
import com.qualelin.sdk.data.SharedPreUtils;
import com.qualelin.module.login.R;
import com.qualelin.module.login.view.StartPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.time.Duration;

/**
 * 测试与启动命令共用: 启动服务端替身, 等网络回调落到主线程, 跟随App打开的下一个页面, 读出屏幕文字
 */
public final class Run {

    private Run() {
    }

    /**
     * 启动(或重启)服务端替身, 数据回到 seed.json; 并让 ARouter 用本次测试的 Application 打开页面
     * (ARouter 在一个JVM里只初始化一次, 会一直拿着第一个测试的 Application), 偏好设置也换成本次测试的
     */
    public static void backend() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
        SharedPreUtils.sSharedPreferences = null;
        // Both classes keep the context in a static field named mContext, so setting it with a
        // null receiver replaces the value for the whole JVM.
        for (Class<?> type : new Class<?>[]{Class.forName("com.alibaba.android.arouter.launcher._ARouter"), LogisticsCenter.class}) {
            Field context = type.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
    }

    /** 从启动页开始: 等倒计时结束, 返回它打开的页面 */
    public static Activity launch() throws Exception {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        // Moves the main looper's clock three seconds ahead so the start page's countdown ends and
        // it starts the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    /** 在短信登录页像用户一样登录: 输入手机号, 获取验证码(替身把短信打印到日志, 这里直接读), 勾选协议, 登录 */
    public static Activity login(Activity sms, String mobile) throws Exception {
        ((EditText) sms.findViewById(R.id.etTel)).setText(mobile);
        sms.findViewById(R.id.tvGetCode).performClick();
        // Lets the code request reach the server before smsCode reads the code back.
        settle();
        ((EditText) sms.findViewById(R.id.etCode)).setText(Backend.smsCode(mobile));
        sms.findViewById(R.id.ivAgreementCheck).performClick();
        sms.findViewById(R.id.tvLogin).performClick();
        settle();
        return next();
    }

    /** 主线程反复空转, 直到连续一段时间没有新的回调(网络请求在后台线程完成后才投递到主线程) */
    public static void settle() throws InterruptedException {
        // Counts consecutive passes that found the looper already idle and stops after 8 of them
        // (about 400 ms of quiet) or after 200 passes (about 10 s); idle is read before idle()
        // runs, so a pass that had work resets the count to 0.
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 8; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(50);
        }
    }

    /** App 刚启动的下一个页面(没有则为 null), 建好并显示 */
    @SuppressWarnings("unchecked")
    public static Activity next() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started activity comes
        // back from one call only.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Needs an explicit component; the activity is built with the real intent so it sees its
        // extras.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** 按 1080×1920 的屏幕排好版的列表(屏内各项都建出来) */
    public static RecyclerView layout(RecyclerView list) {
        // Zero specs are UNSPECIFIED; the fixed 1080×1920 layout then makes the list create the
        // items that fit on screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** 列表中显示着 label 的那一项 */
    public static View child(ViewGroup list, String label) {
        // Searches each direct child's subtree but returns the child itself, so a match deep
        // inside a row yields the whole row; findViewsWithText matches substrings, ignoring case.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    /** 点主界面底部写着 name 的标签("回家"标签只对开通了商城的用户显示, 其后的标签随之后移), 返回它显示的页面(标签位置即页面的 tag) */
    public static View tab(Activity main, String name) throws InterruptedException {
        ViewGroup tabs = main.findViewById(com.qualelin.module.main.R.id.lvFunctionTabs);
        View tab = child(tabs, name);
        tab.performClick();
        settle();
        // Tab fragments are tagged with their index as a string, for example the third tab's
        // fragment has tag "2".
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(tabs.indexOfChild(tab))).getView();
    }

    /** 手指在 view 上从 fromY 竖直拖到 toY 后松开(每步 50 像素) */
    public static void drag(View view, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        // Moves go every 50 pixels past fromY: 100 to 700 gives 150, 200 … 700, twelve moves; UP
        // lands on toY even when the distance is not a multiple of 50, and every event shares one
        // timestamp and x = 500.
        int step = toY > fromY ? 50 : -50;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, toY, 0));
    }

    /** 显示着的、文字正是 text 的控件(没有则为 null) */
    public static View find(View view, String text) {
        // Matches exact, untrimmed text on shown views, depth-first, returning the first hit in
        // child order.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** root 里第一个 type 类的控件(没有则为 null) */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts, so passing a WebView returns it directly.
        if (type.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 页面上可见的文字, 一行一个 */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when any ancestor is hidden; returning here also skips walking the
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty fields fall back to their hint so input boxes still appear in the dump; blank
            // or whitespace-only results are dropped.
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** 把页面画成PNG */
    public static void png(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Exact specs size the decor view to match the 1080×1920 bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
