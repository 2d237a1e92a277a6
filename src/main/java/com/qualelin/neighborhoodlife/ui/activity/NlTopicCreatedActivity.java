/*
 * Lets the user compose a post with text and up to nine images, then publishes it to the server.
 * initView wires the toolbar and the character counter. initData reads the optional topic, the
 * project name and the stored user, and binds the image list to the grid adapter, whose add and
 * delete callbacks open a camera/album sheet or drop an image. Tapping the right toolbar button
 * either sends at once or first uploads each image in turn, collecting the returned values in
 * uploadList before send posts one JSON body. imgList, uploadList and canSelected are the state
 * shared across these steps.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.listener.NlWechatImagePicker;
import com.qualelin.neighborhoodlife.model.ImageModel;
import com.qualelin.neighborhoodlife.model.NlTopicListModel;
import com.qualelin.neighborhoodlife.model.response.NlFileUploadResponse;
import com.qualelin.neighborhoodlife.model.response.NlMessageResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlTopicCreatedAdapter;
import com.qualelin.neighborhoodlife.ui.dialog.NlImageSheetDialog;
import com.qualelin.neighborhoodlife.ui.dialog.NlTopicExitConfirmDialog;
import com.qualelin.neighborhoodlife.utils.FileUtils;
import com.qualelin.neighborhoodlife.utils.NlAndroidBug5497Workaround;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_wechat.WechatConfigrationBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建帖子
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = NlTopicCreatedActivity.PATH)
public class NlTopicCreatedActivity extends NlBaseActivity implements View.OnClickListener {

    /**
     * Route path used by the router annotation on this class; callers navigate to this screen by
     * this string.
     */
    public static final String PATH = "/NeighborhoodLife/TopicCreatedActivity";

    /**
     * Trace unit field exposed for the tracing instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    private final String TAG = "NlTopicCreatedActivity";
    /**
     * Upper bound on attached images; canSelected is recomputed from it after each pick as MAX_NUM
     * minus the list size, e.g. 3 picked leaves 6.
     */
    private final int MAX_NUM = 9;
    /**
     * Remaining image slots, passed to the gallery as its selection limit; it starts at MAX_NUM
     * because the list starts empty.
     */
    private int canSelected = 9;

    private ConstraintLayout clBg;
    private RelativeLayout btnCancel;
    private TextView tvCancel;
    private TextView tvRight;
    private EditText et;
    private TextView tvNum;
    private TextView tvTopic;
    private TextView tvFrom;
    private RecyclerView recyclerView;

    private NlWechatImagePicker imagePicker;
    private String mCameraImagePath;
    private Uri mCameraUri;

    private Intent intent;
    private NlTopicListModel model;
    private UserInfoEntity userInfoEntity;
    private RelativeLayout btnRight;

    /**
     * Chosen image Uris in display order. The adapter holds this same list, so every change here
     * needs a notify call. It is created in initData, and onClick reads its size.
     */
    private ArrayList<Uri> imgList;
    private NlTopicCreatedAdapter adapter;

    /**
     * Server values for uploaded images. It is replaced with a new list on each publish attempt,
     * so a retry after a failed upload starts empty.
     */
    private ArrayList<String> uploadList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_topic_created);
        NlAndroidBug5497Workaround.assistActivity(this);

        // Created once and reused by both camera() and album().
        imagePicker = RxImagePicker.create(NlWechatImagePicker.class);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The cancel button asks for confirmation instead of closing directly.
        if (v.getId() == R.id.nl_toolbar_btn_cancel) {
            showExitConfirm();
        } else if (v.getId() == R.id.nl_toolbar_btn_share) {
            // Publishing requires non-blank text or at least one image; e.g. only spaces and no
            // images does nothing and leaves the button clickable.
            if (!TextUtils.isEmpty(et.getText().toString().trim()) || imgList.size() > 0) {
                // Disabled to block double submission; every success and error callback in send
                // and fileUpload turns it back on.
                btnRight.setClickable(false);
                showLoading();
                uploadList = new ArrayList<>();
                // A text-only post skips uploading and goes straight to send with an empty
                // uploadList.
                if (imgList.size() == 0) {
                    send();
                } else {
                    fileUpload();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because each request asks for a single permission; on
        // denial nothing happens and the user must tap again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                // 10010 is the camera request code and 10011 the album request code, both issued
                // by showActionSheet.
                case 10010:
                    camera();
                    break;
                case 10011:
                    album();
                    break;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        clBg = findViewById(R.id.nl_activity_topic_created_cl);
        // The base toolbar's back button is hidden in favour of the cancel button set up below.
        btnBack.setVisibility(View.GONE);
        btnCancel = findViewById(R.id.nl_toolbar_btn_cancel);
        btnCancel.setVisibility(View.VISIBLE);
        tvCancel = findViewById(R.id.nl_toolbar_btn_cancel_text);
        tvCancel.setText("取消");
        tvTitle.setText("发帖");
        tvTitle.setVisibility(View.VISIBLE);
        tvRight = findViewById(R.id.nl_toolbar_btn_share_text);
        tvRight.setText(getResources().getString(R.string.release));
        btnRight = findViewById(R.id.nl_toolbar_btn_share);

        tvNum = findViewById(R.id.nl_activity_topic_created_tv_num);
        et = findViewById(R.id.nl_activity_topic_created_et);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 140, e.g. 25 characters gives "25/140"; this
                // listener only displays the count and does not cut the text.
                tvNum.setText(et.getText().toString().length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvTopic = findViewById(R.id.nl_activity_topic_created_tv_topic);
        tvFrom = findViewById(R.id.nl_activity_topic_created_tv_from);
        recyclerView = findViewById(R.id.nl_activity_topic_created_rv);
        // Three-column vertical grid for the image thumbnails and the add cell.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void initData() {
        // send reads memberId, userName and avatarUrl from this stored object.
        userInfoEntity = NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
        intent = getIntent();
        // The topic is optional; when absent no tag is shown and send posts null topicId and
        // topicName.
        model = (NlTopicListModel) intent.getSerializableExtra("topic");
        if (model != null) {
            tvTopic.setText("#" + model.getTitle() + "#");
        }
        // Only displayed here; send reads projectName from the intent again.
        tvFrom.setText(intent.getStringExtra("projectName"));

        imgList = new ArrayList<>();
        // The adapter shares imgList and calls back through addListener and delListener.
        adapter = new NlTopicCreatedAdapter(this, imgList, addListener, delListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        tvCancel.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        tvRight.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
        clBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        et.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_white)));
    }

    /**
     * The add cell opens the camera/album sheet; the position is ignored.
     */
    NlMyItemClickListener addListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            showActionSheet();
        }
    };

    NlMyItemClickListener delListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            // Removes by adapter position and gives back one slot, e.g. 9 images with 0 slots
            // becomes 8 images with 1 slot.
            imgList.remove(position);
            adapter.notifyDataSetChanged();
            canSelected++;
        }
    };

    /**
     * 添加图片面板
     */
    private void showActionSheet() {
        // Both permission states are read when the sheet opens, so the listeners below act on
        // these captured values even if permission changes while the sheet is shown.
        final boolean isCameraOK = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        final boolean isWriteOK = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        new NlImageSheetDialog.Builder(this)
                .setCameraListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Without camera permission, a request is made instead and
                        // onRequestPermissionsResult opens the camera on grant.
                        if (!isCameraOK) {
                            ActivityCompat.requestPermissions(NlTopicCreatedActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, 10010);
                        } else {
                            camera();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setAlbumListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The album option is gated on external storage write permission, with the
                        // same request-then-retry path as the camera.
                        if (!isWriteOK) {
                            ActivityCompat.requestPermissions(NlTopicCreatedActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10011);
                        } else {
                            album();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).create().show();
    }

    /**
     * 相机
     */
    private void camera() {
        // Camera results go through the same onNext and onError consumers as gallery picks.
        imagePicker.openCamera(NlTopicCreatedActivity.this)
                .subscribe(onNext, onError);
    }

    /**
     * 相册
     */
    private void album() {
        // maxSelectable uses the remaining slots so the total stays within MAX_NUM.
        WechatConfigrationBuilder builder =
                new WechatConfigrationBuilder(MimeType.INSTANCE.ofImage(), false)
                        .capture(true)
                        .maxSelectable(canSelected)
                        .countable(true)
                        .spanCount(4)
                        .countable(false);

        imagePicker.openGallery(NlTopicCreatedActivity.this, builder.build())
                .subscribe(onNext, onError);
    }

    /**
     * Called once per picked image: it appends, refreshes the grid and recomputes remaining slots
     * from the list size rather than decrementing.
     */
    private Consumer<Result> onNext = new Consumer<Result>() {
        @Override
        public void accept(Result result) throws Throwable {
            imgList.add(result.getUri());
            adapter.notifyDataSetChanged();
            canSelected = MAX_NUM - imgList.size();
        }
    };

    /**
     * Picker errors are only logged; the user sees no message.
     */
    private Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Log.d(TAG, "Throwable -> " + throwable.getMessage());
        }
    };

    /**
     * 发送
     */
    private void send() {
        // This local intent is the same getIntent() result as the field and shadows it.
        Intent intent = getIntent();
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", intent.getStringExtra("projectId"));
        map.put("projectName", intent.getStringExtra("projectName"));
        map.put("topicId", model == null ? null : model.getId());
        map.put("topicName", model == null ? null : model.getTitle());
        // img is an empty string for text-only posts, otherwise the comma-joined upload values.
        map.put("img", uploadList.size() == 0 ? "" : imgListToString());
        map.put("content", et.getText().toString().trim());
        map.put("userId", userInfoEntity.memberId);
        // Falls back to a fixed nickname when userName is null and to an empty portrait when there
        // is no avatar.
        map.put("createBy", userInfoEntity.userName == null ? "昵称" : userInfoEntity.userName);
        map.put("portrait", userInfoEntity.avatarUrl != null ? userInfoEntity.avatarUrl : "");
        // The map is sent as a JSON body. Only code 200 counts as success: it returns RESULT_OK to
        // the caller and closes. Any other code shows the server message and re-enables the button
        // so the user can retry.
        NlApi.post("/invitation/insert", null, TAG).upJson(NlGsonUtil.gsonString(map)).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                NlMessageResponse messageResponse = NlGsonUtil.gsonToBean(response.body(), NlMessageResponse.class);
                if (messageResponse.getCode() == 200) {
                    NlTopicCreatedActivity.this.showToast("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    NlTopicCreatedActivity.this.showToast(messageResponse.getMsg());
                }
                btnRight.setClickable(true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                btnRight.setClickable(true);
                showToast(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * 逐个上传图片，全部上传完成后发送
     */
    private void fileUpload() {
        // Maps 1..n to imgList index n-1. concatMap subscribes to each upload only after the
        // previous one completes, so uploads run one at a time and uploadList order matches
        // imgList, e.g. three images are uploaded as indices 0, 1, 2.
        Observable.range(1, imgList.size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Function<Integer, ObservableSource<ImageModel>>() {
                    @Override
                    public ObservableSource<ImageModel> apply(Integer integer) throws Exception {
                        Uri uri = imgList.get(integer - 1);
                        String path = FileUtils.getFilePathFromURI(NlTopicCreatedActivity.this, uri);
                        // The name is FileUtils' name for the Uri with ".png" appended, whatever
                        // the source format.
                        String fileName = FileUtils.getFileName(uri) + ".png";
                        File file = new File(path);
                        return simpleFileUpload(file, fileName, integer);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<ImageModel>() {
                    @Override
                    public void accept(ImageModel model) throws Exception {
                        // send runs once the collected count equals the image count. An error from
                        // any upload ends the stream, so later images are not uploaded and send is
                        // not called.
                        uploadList.add(model.getImg());
                        if (uploadList.size() == imgList.size()) {
                            send();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shared failure path for both system and network upload errors; the
                        // throwable's message is the resource string set in simpleFileUpload.
                        hideLoading();
                        btnRight.setClickable(true);
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 单文件上传
     */
    private ObservableSource<ImageModel> simpleFileUpload(File file, String fileName, final int index) {
        // Wraps the callback-based upload in an Observable that emits one ImageModel and
        // completes, or errors, so concatMap moves to the next image only after this one finishes.
        return Observable.create(new ObservableOnSubscribe<ImageModel>() {
            @Override
            public void subscribe(ObservableEmitter<ImageModel> emitter) throws Exception {
                NlApi.post("/upload/uploadFile", null, TAG).params("file", file, fileName).execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NlFileUploadResponse fileUploadResponse = NlGsonUtil.gsonToBean(response.body(), NlFileUploadResponse.class);
                        if (fileUploadResponse.getCode() == 200) {
                            // Pairs the caller's index with the server content; only the content
                            // is used later, in fileUpload.
                            emitter.onNext(new ImageModel(index, fileUploadResponse.getContent()));
                            emitter.onComplete();
                        } else {
                            // A non-200 reply becomes an error carrying the system-error text,
                            // which fileUpload shows as a toast.
                            emitter.onError(new Throwable(getResources().getString(R.string.nl_error_system)));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures carry the network-error text instead.
                        emitter.onError(new Throwable(getResources().getString(R.string.nl_error_network)));
                    }
                });
            }
        });
    }

    /**
     * 取'，'拼接多张图片上传接口格式
     */
    private String imgListToString() {
        // Joins with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c" and a single
        // entry gives "a".
        String str = "";
        for (int i = 0; i < uploadList.size(); i++) {
            if (i < uploadList.size() - 1) {
                str += uploadList.get(i) + ",";
            } else {
                str += uploadList.get(i);
            }
        }
        return str;
    }

    private void showExitConfirm() {
        // Only the delete button's listener closes the screen; dismissing the dialog any other way
        // keeps the draft open.
        new NlTopicExitConfirmDialog.Builder(this)
                .setTitle("是否确定退出此次编辑")
                .setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates unchanged, so the hardware back key takes the default path rather than showing
        // the exit confirmation.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides only wrap the super calls with tracing begin and end hooks.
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
