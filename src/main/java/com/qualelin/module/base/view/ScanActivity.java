/*
 * Shows a full-screen camera scanner with a centered scan frame, and also lets the user pick a
 * gallery image to decode. Either path puts the first decoded HmsScan in the result intent under
 * SCAN_RESULT with RESULT_OK and then finishes. onCreate builds the RemoteView and wires the
 * buttons. The lifecycle overrides pass each step on to remoteView, so remoteView must exist
 * before onStart runs. Leaving by the back button or back key sets no result, so the caller gets
 * RESULT_CANCELED.
 */
package com.qualelin.module.base.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.qualelin.module.base.R;
import com.qualelin.module.base.image_interface.ImagePicker;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.rxjava3.functions.Consumer;

@Route(path = "/base/view/ScanActivity")
public class ScanActivity extends AppCompatActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * The frame is converted to pixels by multiplying by screen density, so it keeps the same
     * physical size on different screens.
     */
    final int SCAN_FRAME_SIZE = 300;  //扫描框的大小，单位是dp
    private RemoteView remoteView;

    //解析结果
    public static final String SCAN_RESULT = "scanResult";
    //相册请求码
    public static final int REQUEST_CODE_PHOTO = 1122;

    /**
     * These are read once in onCreate and used only to center the scan frame.
     */
    int mScreenWidth;
    int mScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置透明状态和导航栏
        setTransparentBar();
        setContentView(R.layout.activity_scan_qrcode);

        float scale = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // 设置扫描框的大小，居中显示
        Rect rect = new Rect();
        // Each edge sits half the frame size from the screen center, with the cast applied before
        // halving. For example, with density 2.625 and width 1080, (int)787.5 is 787, and 787/2 is
        // 393. That gives left 147 and right 933, so the frame is 786 px wide.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * scale) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * scale) / 2;
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * scale) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * scale) / 2;

        // 实例化RemoteView对象
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        // 加载lifecycle回调
        remoteView.onCreate(savedInstanceState);

        // 设置扫码结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Results that are null, empty, or have an empty original value are ignored, and
                // scanning continues. Only the first scan in the array is returned.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    intent.putExtra(SCAN_RESULT, result[0]);
                    setResult(RESULT_OK, intent);
                    ScanActivity.this.finish();
                }
            }
        });
        // 设置添加到页面的布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加到页面中
        FrameLayout frameLayout = findViewById(R.id.rim);
        // With MATCH_PARENT the camera view fills the rim container.
        frameLayout.addView(remoteView, params);

        ImageView backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                ScanActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ImageView albumImg = findViewById(R.id.iv_scan_album);
        albumImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                addImgByGallery();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @SuppressLint("CheckResult")
    private void addImgByGallery() {
        // The subscription is not stored, which is why CheckResult is suppressed. The first
        // consumer receives the picked image's Uri.
        RxImagePicker.create(ImagePicker.class)
                .openGallery(ScanActivity.this)
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Throwable {
                        // The whole image is loaded into memory. If reading it throws, the error
                        // goes to the second consumer below.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(ScanActivity.this.getContentResolver(), result.getUri());
                        // Decoding is limited to QR and Data Matrix codes. Photo mode is set
                        // because the input is a still image rather than a camera frame.
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(
                                HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).
                                setPhotoMode(true).
                                create();
                        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScanActivity.this, bitmap, options);
                        // Unlike the camera callback, this path does not check for an empty
                        // original value. Any non-empty array returns its first scan, and if
                        // nothing decodes the activity stays open.
                        if (hmsScans != null && hmsScans.length > 0) {
                            Intent intentResult = new Intent();
                            intentResult.putExtra(SCAN_RESULT, hmsScans[0]);
                            setResult(RESULT_OK, intentResult);
                            ScanActivity.this.finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 图片读取或解析失败时停留在扫码页面
                    }
                });
    }

    /**
     * 透明状态栏&透明导航栏
     */
    private void setTransparentBar() {
        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //布局延伸到状态栏下，设置状态栏颜色
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // These flags let the layout extend under the status bar, and both bars are then
            // painted black.
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.BLACK);

            // 设置导航栏颜色
            window.setNavigationBarColor(Color.BLACK);
        }
    }


    /**
     * Manage the lifecycle of remoteView to be consistent with the lifecycle of Activity
     */
    @Override
    protected void onStart() {
        // Each lifecycle override calls super first and then the matching remoteView method,
        // keeping the scanner in step with the activity.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        remoteView.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        remoteView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This defers to the default handling, so the back key closes the scanner with no result.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Only tracing is done here, because onStart follows a restart and resumes remoteView
        // there.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
