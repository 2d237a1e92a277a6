/*
 * Lets the user pick a photo from the gallery or take one with the camera, crop it to a square
 * with the system crop action, check it for a face, upload it, and then submit the returned image
 * URL with the resident data passed in the launching intent. Data moves from showPhotoSelect
 * through RxImagePicker to setImageView, which starts the crop. onActivityResult then decodes the
 * cropped file at mUriTempFile, sets isHasFace, and saves and uploads the image. A successful
 * upload fills mImageUrl. Submit needs both isHasFace and mImageUrl, then calls inputFace and
 * opens the success screen for a result.
 */
package com.qualelin.module.nosense.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qualelin.module.base.image_interface.ImagePicker;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.databinding.ModuleActivityUploadPassageFaceBinding;
import com.qualelin.module.nosense.model.req.ReqFaceInput;
import com.qualelin.module.nosense.model.req.ReqFaceUpload;
import com.qualelin.module.nosense.model.resp.RespFaceList;
import com.qualelin.module.nosense.model.resp.RespFaceUpload;
import com.qualelin.module.nosense.service.NoSenseServiceImpl;
import com.qualelin.module.nosense.utils.NoSenseUtils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadPassageFaceActivity extends BaseActivity<ModuleActivityUploadPassageFaceBinding> {

    /**
     * Request code for the crop screen, told apart from BACK_MAIN_ACTIVITY in onActivityResult.
     */
    private static final int CHOICE_AVATAR_FROM_CAMERA_CROP = 10;//裁剪请求码
    /**
     * Request code for the success screen; when it returns RESULT_OK, this activity finishes too.
     */
    public static final int BACK_MAIN_ACTIVITY = 11;//回到MainActivity

    public NBSTraceUnit _nbs_trace;

    /**
     * Image URL returned by the server for the latest upload. It is cleared when each upload
     * starts and set only on success, so submit is refused while an upload is pending or after one
     * has failed.
     */
    private String mImageUrl;
    /**
     * Set by getCropIntent before the crop starts and read back in onActivityResult, because the
     * cropped image is read from this file, not from the result intent.
     */
    private Uri mUriTempFile; // 图片地址

    /**
     * Resident data from the "respFace" extra. If the extra is missing this stays null and
     * nextStep sends nothing.
     */
    private RespFaceList mRespFace;
    /**
     * Face detection result for the latest cropped image; false until the first crop comes back.
     */
    private boolean isHasFace;

    @Override
    protected ModuleActivityUploadPassageFaceBinding bindingView() {
        return ModuleActivityUploadPassageFaceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.UpFaceLightTheme : R.style.UpFaceDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("上传通行人脸");
        Intent intent = getIntent();
        if (intent.hasExtra("respFace")) {
            mRespFace = (RespFaceList) intent.getSerializableExtra("respFace");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
        getBindingView().tvUploadPhoto.setOnClickListener(mOnClickListener);
        //检查是否有拍照权限，没有就去申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The app does not wait for an answer here; addImgByCamera checks the permission again
            // when the camera is chosen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
        }
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every exit path, including the two early returns below, calls onClickEventExit so
            // each enter is paired with one exit.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int vId = v.getId();
            if (vId == R.id.ivBack) {
                finish();
            } else if (vId == R.id.tvSubmit) {
                // The face check runs before the URL check, so a photo with no face opens the
                // retry dialog even if its upload succeeded.
                if (!isHasFace) {
                    showDialog();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(mImageUrl)) {
                    showMessage("请先上传照片");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                nextStep();
            } else if (vId == R.id.tvUploadPhoto) {
                showPhotoSelect();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 下一步
     */
    private void nextStep() {
        if (mRespFace == null) return;
        ReqFaceInput input = new ReqFaceInput();
        input.setFaceUrl(mImageUrl);
        input.setRoomCode(mRespFace.getRoomCode());
        input.setMobile(mRespFace.getMobile());
        input.setUserName(mRespFace.getUserName());
        input.setIdentityType(mRespFace.getIdentityType());
        // Only success is handled here; on failure the screen stays open and the user can submit
        // again.
        NoSenseServiceImpl.inputFace(getActivity(), input, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                jumpSuccess();
            }
        });
    }

    /**
     * 跳转到成功页面
     */
    private void jumpSuccess() {
        startActivityForResult(new Intent(this, UploadSuccessActivity.class), BACK_MAIN_ACTIVITY);
    }

    /**
     * 弹窗
     */
    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("亲爱的悦邻用户\n您的照片不符合要求，请重新上传");
        // Both buttons dismiss the dialog and reopen the photo picker.
        dialog.setNegative("取消", v -> {
            dialog.dismiss();
            showPhotoSelect();
        });

        dialog.setPositive("重新上传", v -> {
            dialog.dismiss();
            showPhotoSelect();
        });
        dialog.show();
    }

    /**
     * 选择照片
     */
    private void showPhotoSelect() {
        final String[] items = new String[]{"相册", "拍照"};
        new AlertDialog.Builder(getContext()).setItems(items,
                (dialogInterface, i) -> {
                    // Index 0 is the first item, the gallery; any other index opens the camera.
                    if (i == 0) {
                        addImgByGallery();
                    } else {
                        addImgByCamera();
                    }
                }).create().show();
    }

    /**
     * 添加图片-来自图库
     */
    private void addImgByGallery() {
        RxImagePicker.create(ImagePicker.class).openGallery(getActivity())
                .subscribe(result -> setImageView(result));
    }

    /**
     * 添加图片-来自相机
     */
    private void addImgByCamera() {
        // The permission is read again at the moment of use, since the request made in
        // initListener may have been denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            RxImagePicker.create(ImagePicker.class).openCamera(getActivity())
                    .subscribe(result -> setImageView(result));
        } else {
            // 没有权限，提示用户
            CustomToast.show(getContext(), R.drawable.layout_custom_toast_ic_failed, "没有授予拍照权限");
        }
    }

    /**
     * 设置图片
     *
     * @param res 选图结果
     */
    private void setImageView(Result res) {
        // The URI of the picked image becomes the crop input; its result comes back under
        // CHOICE_AVATAR_FROM_CAMERA_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置Uri及类型
        intent.setDataAndType(res.getUri(), "image/*");
        //跳转图片裁剪页面
        startActivityForResult(getCropIntent(intent), CHOICE_AVATAR_FROM_CAMERA_CROP);
    }

    private Intent getCropIntent(Intent intent) {
        //发送裁剪信号
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);

        //设置裁剪之后图片保存位置
        //noinspection SpellCheckingInspection
        String path = "file:///" + Environment.getExternalStorageDirectory().getPath()
            + "/jm" + System.currentTimeMillis() + ".jpg";
        mUriTempFile = Uri.parse(path);
        intent.putExtra("output", mUriTempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, such as a cancelled crop, are ignored, but the super call below
        // still runs for every result.
        if (resultCode == Activity.RESULT_OK) {
            //相册选取或者相机拍摄
            if (requestCode == CHOICE_AVATAR_FROM_CAMERA_CROP) {
                //裁剪后返回
                if (data != null) {
                    try {
                        // The image is read from mUriTempFile. The result intent is only checked
                        // for null. If the crop wrote no file, the exception is logged and nothing
                        // is shown or uploaded, and isHasFace keeps its old value.
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(mUriTempFile));
                        // The detection result is only stored here; the upload goes ahead either
                        // way, and the check is made when the user taps submit.
                        isHasFace = hasFace(bitmap);
                        getBindingView().imgView.setImageBitmap(bitmap);
                        // If saveImage returns null, uploadFace is skipped and mImageUrl keeps the
                        // URL of any earlier upload.
                        File file = NoSenseUtils.saveImage(this,bitmap);
                        if (file != null) {
                            uploadFace(file);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == BACK_MAIN_ACTIVITY) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传人脸
     *
     * @param file 文件
     */
    private void uploadFace(File file) {
        // Cleared first so that a submit tapped during the upload, or after it fails, finds an
        // empty URL.
        mImageUrl = null;
        NoSenseServiceImpl.uploadFace(getActivity(),new ReqFaceUpload(file), new BaseObserver<RespFaceUpload>(this) {
            @Override
            public void onSuccess(RespFaceUpload faceUpload) {
                mImageUrl = faceUpload.getImgUrl();
            }
        });
    }

    /**
     * 是否有人脸
     *
     * @param bitmap bitmap
     * @return true-有
     */
    private boolean hasFace(Bitmap bitmap) {
        // An array of one and a maximum of one face mean findFaces returns 0 or 1, so the method
        // only asks whether at least one face was found.
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        // The detector is given an RGB_565 copy. Only that copy is recycled, so the original
        // bitmap stays usable for the image view.
        Bitmap temp = bitmap.copy(Bitmap.Config.RGB_565, true);
        FaceDetector detector = new FaceDetector(temp.getWidth(), temp.getHeight(), 1);
        int nums = detector.findFaces(temp, faces);
        temp.recycle();
        return nums > 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the tracked span covers the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key, including back, to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers wrap the super call so the restart time is measured.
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
        // The start is recorded before super.onStart; onStop records the matching stop.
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
