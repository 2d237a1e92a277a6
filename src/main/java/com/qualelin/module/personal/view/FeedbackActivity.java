/*
 * Lets the user write feedback text, attach up to three images and submit it. Typing updates a
 * character counter, and that count gates submission. Tapping the add tile asks for camera and
 * storage permissions, then a dialog chooses gallery or camera, and each picked image is inserted
 * at the front of the shared imageBeanList. On submit, images are compressed with Luban and
 * uploaded one by one, with the returned URLs collected in uploadFileResult. Once all URLs have
 * arrived, commit() sends the text, the URLs joined by commas and the stored user's mobile;
 * success resets the form and opens the feedback records route.
 */
package com.qualelin.module.personal.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.base.image_interface.ImagePicker;
import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.FileServiceImpl;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.base.util.FileUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.personal.R;
import com.qualelin.module.personal.bean.request.InsertFeedbackParams;
import com.qualelin.module.personal.databinding.ModulePersonalActivityFeedbackBinding;
import com.qualelin.module.personal.service.PersonalServiceImpl;
import com.qualelin.module.repairs.bean.ImageBean;
import com.qualelin.module.repairs.view.adapter.RepairImageAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity<ModulePersonalActivityFeedbackBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Loaded from shared preferences in setUserInfo and may stay null, in which case commit sends
     * an empty mobile.
     */
    private UserEntity user;
    /**
     * Used only as the denominator of the counter text, as in "12/240".
     */
    private static final int MAX_LENGTH = 240;
    /**
     * Length of the text in etContent, refreshed after every edit; a value of zero blocks
     * submission.
     */
    private int currentLen;
    private RepairImageAdapter imageAdapter;
    /**
     * Backing list shared with the adapter. Picked images sit at the front, and the add tile (an
     * ImageBean whose flag is true) sits last until a third image replaces it.
     */
    private List<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Holds the URLs returned by the upload service in the order the responses arrive, which need
     * not match the order of the list.
     */
    private List<String> uploadFileResult = new ArrayList<>();
    /**
     * Counts the images queued for compression in the current submit; commit runs once
     * uploadFileResult reaches this count.
     */
    private int upLoadImageSize = 0;

    @Override
    protected ModulePersonalActivityFeedbackBinding bindingView() {
        return ModulePersonalActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        if(isLightTheme()){
            return R.style.PersonalLightTheme;
        }else {
            return R.style.PersonalDarkTheme;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().titleLayout.tvTitle.setText(getString(R.string.module_personal_feedback));

        getBindingView().titleLayout.tvMore.setText("反馈记录");

        RecyclerView rlvImage = getBindingView().rlvImage;
        // This manager refuses horizontal scrolling, so the at most three tiles stay fixed in one
        // row.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                //不允许滑动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(manager);
        // Seeds the list with the add tile alone, so there is something to tap before any image
        // exists.
        imageBeanList.add(new ImageBean(true,""));
        imageAdapter = new RepairImageAdapter(imageBeanList);
        rlvImage.setAdapter(imageAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().titleLayout.ivBack.setOnClickListener(view -> {finish();});
        getBindingView().etContent.addTextChangedListener(mTextWatcher);

        // The title's extra button opens the feedback records route.
        getBindingView().titleLayout.tvMore.setOnClickListener(view -> {
            ARouter.getInstance().build("/feedback/view/FeedbackActivity").navigation();
        });

        getBindingView().tvPhoneKey.setOnClickListener(view -> {

        });

        // Only the add tile reacts to taps; image tiles do nothing here.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageBean item = imageAdapter.getItem(position);

            if (item != null && item.isAdd()) {
                addImage();
            }
        });
        getBindingView().tvSubmit.setOnClickListener(view -> commitData());
    }

    /**
     * 提交
     */
    private void commitData() {
        // currentLen is kept by the text watcher, so an empty field stops here with a prompt
        // before any network call.
        if (currentLen == 0) {
            showMessage("请输入反馈的建议");
            return;
        }

        // With images present, commit waits until every upload has answered. Without images, the
        // feedback is sent at once with an empty file list.
        if (imageAdapter.getImageSize() > 0) {
            upLoadImage();  //先上传图片,isAdd标记是添加图标，不是上传图标
        } else {
            commit();
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImage() {
        //上传之后，重新清空，可以重新上传图片
        upLoadImageSize = 0;
        // Both counters are reset first, so a repeated submit does not mix in URLs or counts from
        // an earlier attempt.
        uploadFileResult.clear();
        // Skips the add tile and any entry without a URI. For example, [img2, img1, add] queues
        // two files.
        for (ImageBean imageBean : imageBeanList) {
            if (imageBean.isAdd()) {
                continue;
            }
            Uri uri = imageBean.getUri();

            if (uri == null) {
                continue;
            }

            File file = FileUtil.uriToFile(uri, this);
            // Counted before compression starts, so the target count is already set when results
            // come back.
            upLoadImageSize++;

            // Luban compresses each file in the background; by the ignoreBy setting, files under
            // 50 KB are passed through uncompressed.
            Luban.with(this)
                    .load(file)                                   //传入要压缩的图片
                    .ignoreBy(50)       //忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File f) {
                            // Uploads the compressed file with the repair picture parameter; the
                            // resulting URL arrives in the observer below.
                            FileServiceImpl.fileUpload(getActivity(),
                                    new UploadFileParams(
                                            UploadFileParams.repairpic), f, new BaseObserver<FileResult>(FeedbackActivity.this) {
                                        @Override
                                        public void onSuccess(FileResult result) {
                                            Log.d("------->",result.getImgUrl());
                                            uploadFileResult.add(result.getImgUrl());
                                            // The last upload to answer triggers commit. For
                                            // example, with two images queued, adding the second
                                            // URL makes both sizes 2.
                                            if (upLoadImageSize == uploadFileResult.size()) {
                                                commit();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // TODO 当压缩过程出现问题时调用
                        }
                    }).launch();
        }
    }


    private void commit() {
        // Falls back to an empty mobile when no user was loaded.
        String mobile = user == null ? "" : user.getMobile();
        StringBuilder files = new StringBuilder();
        // Joins the URLs with commas and no trailing comma, so ["a","b"] gives "a,b" and an empty
        // list gives "".
        if (!uploadFileResult.isEmpty()) {
            for (int i = 0; i < uploadFileResult.size(); i++) {
                String s = uploadFileResult.get(i);
                if (i != uploadFileResult.size() - 1) {
                    files.append(s).append(",");
                } else {
                    files.append(s);
                }
            }
        }

        String content = getBindingView().etContent.getText().toString();
        InsertFeedbackParams feedbackParams = new InsertFeedbackParams(mobile, files.toString(), content);

        // On success it confirms, opens the feedback records route, and then clears the form.
        PersonalServiceImpl.insertFeedback(getActivity(), feedbackParams, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String resp) {
                showMessage("反馈成功!");
                ARouter.getInstance().build("/feedback/view/FeedbackActivity").navigation();
                clearFromData();
            }
        });
    }

    /**
     * Restores the list to the single add tile and zeroes both upload counters. Clearing etContent
     * also fires the watcher, which sets currentLen back to 0.
     */
    private void clearFromData() {
        imageBeanList.clear();
        imageBeanList.add(new ImageBean(true,""));
        imageAdapter.setList(imageBeanList);
        uploadFileResult.clear();
        upLoadImageSize = 0;
        getBindingView().etContent.setText("");
    }


    @SuppressLint({"CheckResult", "NonConstantResourceId"})
    private void addImage() {
        // RxPermissions emits true only when all three permissions are granted; if any is denied,
        // nothing happens.
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 用户授予了权限
                        showDialog();
                    }
                });
    }

    private void showDialog() {
        // The order of the items matters: index 0 opens the gallery, and any other index opens the
        // camera.
        final String[] items = {"相册", "拍照"}; //添加List的时候注意按顺序填写，填写到数组里
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            //监听事件
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    addImgByGallery();
                } else {
                    addImgByCamera();
                }
            }
        }).create().show();
    }


    private void addImgByGallery() {
        RxImagePicker.create(ImagePicker.class).openGallery(getActivity()).subscribe(this::setImageView);
    }

    private void addImgByCamera() {
        RxImagePicker.create(ImagePicker.class).openCamera(getActivity()).subscribe(this::setImageView);
    }

    private void setImageView(Result result) {
        // Caps the list at three. From [img2, img1, add], a third pick removes the add tile and
        // then inserts, giving [img3, img2, img1] with nothing left to tap.
        if (imageBeanList.size() == 3) {
            imageBeanList.remove(imageBeanList.size() - 1);
        }

        // Inserting at index 0 keeps the add tile, while present, at the end of the row.
        imageBeanList.add(0, new ImageBean(false, "", result.getUri()));
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        setUserInfo();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including programmatic ones such as the reset in
            // clearFromData.
            setCurrentLen();
        }
    };

    private void setCurrentLen() {
        // For example, typing twelve characters sets currentLen to 12 and shows "12/240".
        currentLen = getBindingView().etContent.getText().toString().length();
        String s = currentLen + "/" + MAX_LENGTH;
        getBindingView().tvLength.setText(s);
    }

    private void setUserInfo() {
        user = SharedPreUtils.get("User", UserEntity.class);

        // Without a user or token the method returns early, and the phone field keeps the text
        // from its layout.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            return;
        } else {
            // Shows the stored mobile masked by TelUtils.hidePart with positions 3 and 6.
            getBindingView().tvPhoneValue.setText(TelUtils.hidePart(user.getMobile(),3,6));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call with start and end calls to the tracing
        // instrumentation library.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
