/*
 * Shows one electronic agreement in a PdWebView, either as a signing page fetched from the server
 * or as a read-only page whose address arrives in the launching Intent. onCreate wires the file
 * chooser, loads basic data, then asks for storage, camera and microphone permissions; only after
 * they are settled does getType pick the signing or viewing path and call loadUrl. The signing
 * path posts the matching room owner's details to /agreement/extsign and loads the returned
 * address. In viewing mode a toolbar menu offers a PDF download whose outcome comes back through
 * handler. onActivityResult routes results from face verification, the app-settings screen and the
 * image picker.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.response.PdAgreementUrlResponse;
import com.qualelin.projectdelivery.ui.adapter.PdMenuAdapter;
import com.qualelin.projectdelivery.ui.dialog.PdMenuDialog;
import com.qualelin.projectdelivery.ui.view.PdWebView;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdSharedPreferencesUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.qualelin.projectdelivery.utils.PdUtils;
import com.qualelin.projectdelivery.utils.WBH5FaceVerifySDK;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// 电子协议详情
@Route(path = PdAgreementDetailsActivity.PATH)
public class PdAgreementDetailsActivity extends PdBaseActivity {
    public static final String PATH = "/ProjectDelivery/PdAgreementDetailsActivity";
    public NBSTraceUnit _nbs_trace;
    private LinearLayout llBg;
    private ImageView ivRight;
    private Intent intent;
    private PdWebView web;
    private String url;

    private RelativeLayout rvRight;
    private PdMenuDialog.Builder builder;


    /**
     * Only the first entry, WRITE_EXTERNAL_STORAGE, is checked after the request and after
     * returning from settings; denial of camera or microphone does not block the page.
     */
    private final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * The menu has a single entry, so position 0 in myItemClickListener always means this download
     * item.
     */
    private ArrayList<PdMenuAdapter.MyMenu> menus = new ArrayList<>(Arrays.asList(
            new PdMenuAdapter.MyMenu(R.drawable.pd_icon_download, "下载到本地")
    ));
    public static final String TAG = "AgreementDetails";
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//性能检测
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_details);
        initWeb();
        // Both outcomes continue to the permission request, so a failed basic-data load still
        // shows the agreement.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                startRequestPermission();
            }

            @Override
            public void onError() {
                startRequestPermission();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();//性能检测
    }


    @Override
    public void initView() {
        super.initView();
        rvRight = findViewById(R.id.pd_toolbar_imgBtn_share);
        ivRight = findViewById(R.id.pd_toolbar_iv_share);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.pd_icon_menu));
        tvTitle.setVisibility(View.VISIBLE);
        llBg = findViewById(R.id.ll_web_activity);
        web = findViewById(R.id.wv_web_activity);
        // A new PdMenuDialog.Builder is built on every tap and kept in builder so the item
        // listener can dismiss that same dialog.
        rvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);//性能检测
                builder = new PdMenuDialog.Builder(PdAgreementDetailsActivity.this, myItemClickListener, menus);
                builder.show();
                NBSActionInstrumentation.onClickEventExit();//性能检测
            }
        });

    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
        ivRight.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_menu)));
    }

    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        // intent is kept as a field because later steps also read detailId, status, lookUrl and
        // downloadUrl from it.
        tvTitle.setText(intent.getStringExtra("title"));

    }

    /**
     * Dismisses the menu first, then acts on the chosen index; indices other than 0 only log.
     */
    PdMyItemClickListener myItemClickListener = new PdMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            builder.dimiss();
            Log.d("click", "position: " + position);
            if (position == 0) {
                getDownloadUrl();
            }
        }
    };


    /**
     * Used when status is 0 and again whenever the page fires its to-sign callback from loadUrl.
     */
    private void getSignUrl() {
        VerifiedRoomBean bean = null;
        // Picks the entry of roomList whose roomCode equals that of room; the first match wins.
        for (VerifiedRoomBean rb : roomList) {
            if (rb.roomCode.equals(room.roomCode)) {
                bean = rb;
                break;
            }
        }
       // Any missing room match or empty name, mobile, ID card number or room name stops the
       // request and shows the system-error message.
       if(bean==null||bean.userName.isEmpty()||bean.mobile.isEmpty()||bean.idCardNumber.isEmpty()||bean.roomName.isEmpty()){
           showToast(getResources().getString(R.string.pd_error_system));
       }else {
           Map<String, Object> params = new HashMap<>();
           // detailId falls back to 0 when the launching Intent does not carry it.
           params.put("id", intent.getIntExtra("detailId", 0));
           params.put("userId", PdSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class).memberId);
           params.put("name", bean.userName);
           params.put("phone", bean.mobile);
           params.put("idcard", bean.idCardNumber);
           params.put("address", bean.roomName);
           PdApi.post("/agreement/extsign", null, TAG)
                   .upJson(PdGsonUtil.gsonString(params))
                   .execute(new PdCallBack() {
                       @Override
                       public void onSuccess(Response<String> response) {
                           PdAgreementUrlResponse body = PdGsonUtil.gsonToBean(response.body(), PdAgreementUrlResponse.class);
                           // Only a body with code 200 and a non-null content is loaded; any other
                           // code shows the system error even though the HTTP call succeeded.
                           if (body.getCode() != 200 || body.getContent() == null) {
                               showToast(getResources().getString(R.string.pd_error_system));
                           } else {
                               url = body.getContent().url;
                               loadUrl(url);
                           }
                       }
                       @Override
                       public void onError(Response<String> response) {
                           super.onError(response);
                           showToast(getResources().getString(R.string.pd_error_network));
                       }
                   });
       }
    }


    /**
     * Read-only mode loads the address passed as lookUrl without contacting the server.
     */
    private void getViewUrl() {
        url = intent.getStringExtra("lookUrl");
        loadUrl(url);
    }

    /**
     * Receives messages from PdUtils.download: a Progress object means the download is still
     * running and is only logged, any other message ends it, and arg1 equal to 1 marks success.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Progress) {
                Progress progress = (Progress) msg.obj;
                Log.d("DOWNLOAD", "进度：" + progress.fraction);
            } else {
                hideLoading();
                if (msg.arg1 == 1) {
                    showToast("协议下载完成");
                } else {
                    showToast("协议下载失败");
                }
            }
        }
    };

    /**
     * The loading indicator shown here is hidden by handler when the download reports its end; the
     * file is named after the title extra plus ".pdf".
     */
    private void getDownloadUrl() {
        showLoading();
        String url = intent.getStringExtra("downloadUrl");
        try {
            // An IOException is only printed, so the loading indicator stays up unless handler
            // later receives a final message.
            PdUtils.download(url, url, handler, intent.getStringExtra("title") + ".pdf");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A status of 0, also the default when the extra is absent, means unsigned: the signing
     * address is fetched and the download menu hidden. Any other status shows the stored view
     * address with the menu visible.
     */
    private void getType() {
        if (intent.getIntExtra("status", 0) == 0) {
            getSignUrl();
            rvRight.setVisibility(View.GONE);
        } else {
            getViewUrl();
            rvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies face-verification WebView settings before init, then attaches the room, a close
     * callback that finishes the activity, a to-sign callback and the agreement id, and loads the
     * address.
     */
    private void loadUrl(String u) {
        int detailId = intent.getIntExtra("detailId", 0);
        // An address not starting with "http" is treated as Base64 text and decoded into the real
        // address.
        if (!u.startsWith("http")) {
            u = new String(Base64.decode(u.getBytes(), Base64.DEFAULT));
        }
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(web, getApplicationContext());

        web.init(this).setRecentRoom(room).setCloseListener(new PdWebView.CloseListener() {
            @Override
            public void close() {
                finish();
            }
        }).setToSignListener(new PdWebView.ToSignListener() {
            @Override
            public void toSign() {
                getSignUrl();
            }
        }).setAgreementInfo(new PdWebView.AgreementInfo(detailId)).loadUrl(u);
    }

    /**
     * RESULT_OK is set on every exit, including the finish taken after a permission denial.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Below API 23 permissions are granted at install, so the page loads at once; otherwise
     * getType waits for onRequestPermissionsResult with request code 321.
     */
    private void startRequestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, permissions, 321);
        } else {
            getType();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 33 and above a storage denial is ignored and the page loads, since only
                // API levels 23 through 32 go into the denial branch.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 33) {
                    // If the system would still show a rationale, the user is sent towards
                    // settings; otherwise the activity closes.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        showDialogTipUserGoToAppSettting();
                    } else {
                        finish();
                    }
                } else {
                    getType();
                }
            }
        }
    }

    /**
     * 显示dialog
     */
    private void showDialogTipUserGoToAppSettting() {
        // setCancelable(false) means the dialog closes only through its buttons; Cancel just
        // dismisses it, leaving the activity open without loading a page.
        dialog = new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("请在-应用设置-权限-中，允许应用使用存储权限来保存用户数据")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * 跳转  设置
     */
    private void goToAppSetting() {
        // Request code 123 lets onActivityResult recheck the storage permission when the user
        // comes back from the settings screen.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face-verification SDK gets the first look at every result and consumes it when it
        // returns true, so the later checks never see its codes.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }

        // After settings, a still-missing storage permission reopens the tip dialog; a granted one
        // dismisses any dialog still showing and loads the page.
        if (requestCode == 123) {//从应用设置页返回   123是请求码
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(PdAgreementDetailsActivity.this,
                        permissions[0]) != PackageManager.PERMISSION_GRANTED) {

                    showDialogTipUserGoToAppSettting();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    getType();
                }
            }
        }
        // Code 10010 is the image chooser started by openImageChooserActivity; without a waiting
        // callback the result is dropped.
        if (requestCode == 10010) {
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // A cancelled pick or missing data yields null, which is passed on so the waiting
            // callback is still answered.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Callbacks from the WebView's file chooser that wait for the picked files; each is cleared
     * once answered so a later chooser can store its own.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Depends on web already being set from initView.
     */
    private void initWeb() {
        web.setWebChromeClient(new WebChromeClient() {


            // Video capture for face verification is handled by the SDK; any other file request
            // keeps the callback and opens the image picker.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //android 5.0以上会执行该方法
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(mWebView, filePathCallback, PdAgreementDetailsActivity.this, fileChooserParams)) {
                    return true;
                }
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
    }

    /**
     * Lets the user pick one openable image; the result returns with request code 10010.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10010);
    }

    /**
     * Builds the URI array for the chooser callback, leaving it null when the pick was cancelled
     * or returned no Intent.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10010 || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as ClipData, one URI per item, in item order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData list, so with both present the
                // callback receives the single data URI.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // The callback is answered even with null, then cleared so the next chooser request starts
        // fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides only wrap the superclass calls with the performance-tracing hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());//性能检测
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();//性能检测
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());//性能检测
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();//性能检测
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());//性能检测
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();//性能检测
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());//性能检测
        super.onStop();
    }

}
