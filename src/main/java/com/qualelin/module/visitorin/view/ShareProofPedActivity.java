/*
 * Screen that shows a pedestrian's entry/exit proof for one visitor record and lets the user save
 * it to the gallery or share it to WeChat. initWidget loads the record by the intent's visitor id
 * and fills the text views; the loaded record is kept in mRespRecords, which the WeChat share
 * reads later. Saving renders the content layout to a bitmap, needs the storage write permission,
 * and otherwise offers a jump to the app settings page. The lifecycle overrides wrap the base
 * calls with performance-tracing hooks and add no behaviour of their own.
 */
package com.qualelin.module.visitorin.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualelin.module.base.util.WeChat;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.databinding.ModuleVisitorActivityShareproofBinding;
import com.qualelin.module.visitorin.model.req.ReqVisitorById;
import com.qualelin.module.visitorin.model.resp.RespRecords;
import com.qualelin.module.visitorin.service.VisitorServiceImpl;
import com.qualelin.module.visitorin.util.Utils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

/**
 * 行人分享出入证明
 */
public class ShareProofPedActivity extends BaseActivity<ModuleVisitorActivityShareproofBinding> {
    public NBSTraceUnit _nbs_trace;

    /**
     * Null until the visitor request succeeds, so any action that reads it must cope with the
     * record not yet being loaded.
     */
    private RespRecords mRespRecords;
    /**
     * One listener shared by the clickable views, dispatching on the view id; the enter/exit
     * tracing calls bracket every branch.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int id = view.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvMore) {
                showDialog();
            } else if (id == R.id.tvSavePhoto) {
                contentAsImageSave();
            } else if (id == R.id.tvShareWechat) {//分享到微信
                shareToWeChat();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected int getMyTheme() {
        // The theme style is chosen from the base class's light/dark flag.
        return isLightTheme() ? R.style.VisitorLightTheme : R.style.VisitorDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        // Without a "visitorId" extra no request is made and the views keep their layout defaults.
        if (intent.hasExtra("visitorId")) {
            // The -1 default applies only if the extra exists with a different type, because the
            // key's presence is already checked.
            int visitorId = intent.getIntExtra("visitorId", -1);
            String proName = intent.getStringExtra("projectName");
            ReqVisitorById reqVisitorById = new ReqVisitorById(visitorId, proName);
            // The request runs asynchronously, so the text views are filled only when onSuccess
            // fires, after initWidget has returned.
            VisitorServiceImpl.getVisitorById(getActivity(), reqVisitorById, new BaseObserver<RespRecords>(getActivity()) {
                @Override
                public void onSuccess(RespRecords data) {
                    // Stored before the views are filled, so a share tapped after this point has
                    // the share URL, title and image URL.
                    mRespRecords = data;
                    getBindingView().tvProject.setText(data.getProjectName());
                    getBindingView().tvRoomName.setText(data.getRoomName());
                    getBindingView().tvVisitorName.setText(data.getVisitorName());
                    getBindingView().tvToDateTime.setText(data.getStartTime());
                }
            });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back button sits inside the included title layout, so it is reached through that
        // binding rather than directly.
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSavePhoto.setOnClickListener(mOnClickListener);
        getBindingView().tvShareWechat.setOnClickListener(mOnClickListener);
    }

    @Override
    protected ModuleVisitorActivityShareproofBinding bindingView() {
        // The layout inflated here is the one that getBindingView returns throughout the class.
        return ModuleVisitorActivityShareproofBinding.inflate(getLayoutInflater());
    }

    /**
     * Both buttons only dismiss the dialog; confirming triggers no further action.
     */
    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("亲爱的悦邻用户\n您确定要取消邀请吗？");
        dialog.setNegative("取消", view -> dialog.dismiss());
        dialog.setPositive("确认", view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 判断所需的权限
     */
    private void contentAsImageSave() {
        //判断是否拥有写入SDK卡权限
        if (ActivityCompat.checkSelfPermission(ShareProofPedActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The drawing cache must be enabled before getDrawingCache can return the rendered
            // bitmap of the content layout.
            getBindingView().layoutContent.setDrawingCacheEnabled(true);
            Bitmap mBitmap = getBindingView().layoutContent.getDrawingCache();
            try {
                // If saving throws IOException, the success toast and preview dialog are skipped
                // and the trace is only printed.
                Utils.saveImage(ShareProofPedActivity.this, mBitmap);
                showSaveImageSuccess(mBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Shown when the write permission is missing; this path opens the settings screen
            // instead of requesting the permission at runtime.
            DefaultDialog dialog = new DefaultDialog(getContext());
            dialog.setTitle("温馨提示");
            dialog.setContent("亲爱的悦邻用户\n您未授权写入相册权限！");
            dialog.setNegative("取消", view -> dialog.dismiss());
            dialog.setPositive("去授权", view -> {
                dialog.dismiss();
                // 跳转到权限设置界面
                Intent it = new Intent();
                // NEW_TASK lets the system settings screen start in its own task.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI naming this app makes the details screen open on this
                // application's own permission page.
                it.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(it);
            });
            dialog.show();
        }
    }

    private void showSaveImageSuccess(Bitmap b) {
        Toast.makeText(ShareProofPedActivity.this, "保存成功～", Toast.LENGTH_SHORT).show();
        // The same bitmap that was saved is shown in a borderless material dialog as a preview.
        AlertDialog.Builder builder = new AlertDialog.Builder(ShareProofPedActivity.this, android.R.style.Theme_Material_Dialog_NoActionBar);
        View view = getLayoutInflater().inflate(R.layout.module_visitor_screenshot_dialog, null);
        ImageView iv = view.findViewById(R.id.ivScreenshot);
        iv.setImageBitmap(b);
        builder.setView(view);
        AlertDialog mDialog = builder.create();
        mDialog.show();
        // 延时1秒关闭
        new Handler().postDelayed(() -> {
            // The delayed runnable closes the preview one second (1000 ms) after it is shown.
            if (mDialog != null) mDialog.dismiss();
        }, 1000);
    }

    // 分享到微信
    private void shareToWeChat() {
        // Sharing does nothing if the record hasn't loaded yet or has no share image URL.
        if (mRespRecords != null && !TextUtils.isEmpty(mRespRecords.getShareImgUrl())) {
            // Glide loads the share image as a bitmap so it can be passed to the WeChat web share
            // as its thumbnail.
            Glide.with(this).asBitmap()
                    .load(mRespRecords.getShareImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The description argument is always passed as an empty string; only
                            // the URL, title and thumbnail vary.
                            WeChat.shareWeb(ShareProofPedActivity.this, mRespRecords.getShareUrl(), mRespRecords.getShareTitle(), "", resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On a failed image load the share still goes ahead, with a null
                            // thumbnail.
                            WeChat.shareWeb(ShareProofPedActivity.this, mRespRecords.getShareUrl(), mRespRecords.getShareTitle(), "", null);
                        }
                    });
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        // Returning false stops the base activity from fitting the content to the system windows.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the trace;
        // the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override puts a begin marker before the super call and an end marker
        // after it, so the trace measures the base class's work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor, which keeps track of the
        // app's foreground and background state.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
