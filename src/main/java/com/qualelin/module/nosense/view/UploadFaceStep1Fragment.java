/*
 * A fragment for picking a face photo and showing it, with an upload request whose progress is
 * tracked in mImageUrl. The upload button opens a gallery/camera chooser. Gallery picks ask the
 * picker for a square crop directly, while camera shots are saved to a file and then sent to a
 * separate crop activity. Each crop result is decoded into a Bitmap and shown in imgView. The
 * submit button only checks mImageUrl, which uploadFace sets to "uploading" and then to the server
 * URL, and which is readable through getImgUrl.
 */
package com.qualelin.module.nosense.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.databinding.ModuleFragmentUploadStep1Binding;
import com.qualelin.module.nosense.model.req.ReqFaceUpload;
import com.qualelin.module.nosense.model.resp.RespFaceUpload;
import com.qualelin.module.nosense.service.NoSenseServiceImpl;
import com.qualelin.module.nosense.utils.NoSenseUtils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

public class UploadFaceStep1Fragment extends BaseFragment<ModuleFragmentUploadStep1Binding> {

    /**
     * 照相后跳转裁剪
     */
    private static final int CHOICE_AVATAR_FROM_CAMERA_CROP = 10;
    /**
     * 相册照片剪切后回调
     */
    private static final int CHOICE_AVATAR_FROM_GALLERY = 11;
    /**
     * 照相剪切请求码
     */
    private static final int CHOICE_AVATAR_FROM_CAMERA = 12;
    /**
     * 照相后保存的文件名
     */
    private String _cameraFileName;
    /**
     * Holds null before any upload, the "uploading" marker while a request is in flight, and the
     * returned image URL once onSuccess runs; only onSuccess replaces the marker.
     */
    private String mImageUrl;

    public String getImgUrl() {
        return mImageUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera path must survive recreation while the camera app is in front, because the
        // crop step builds a File from it and would otherwise get null.
        if (savedInstanceState != null) {
            _cameraFileName = savedInstanceState.getString("camera_file_name");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_name", _cameraFileName);
    }

    @Override
    protected ModuleFragmentUploadStep1Binding bindingView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and attaches to no parent, so the container
        // argument is not used.
        return ModuleFragmentUploadStep1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
        getBindingView().tvUploadPhoto.setOnClickListener(mOnClickListener);
    }

    private void showDialog() {
        DefaultDialog defaultDialog = new DefaultDialog(getContext());
        defaultDialog.setTitle("温馨提示");
        defaultDialog.setContent("亲爱的金茂荟用户\n您的照片不符合要求，请重新上传");
        // The "取消" button dismisses and then reopens the photo chooser, while the "重新上传" button
        // only dismisses.
        defaultDialog.setNegative("取消", view -> {
            defaultDialog.dismiss();
            showPhotoSelect();
        });
        defaultDialog.setPositive("重新上传", view -> defaultDialog.dismiss());
        defaultDialog.show();
    }


    /**
     * Requires the host activity to be UploadPassageFaceActivity, otherwise the cast throws
     * ClassCastException.
     */
    private UploadPassageFaceActivity getParent() {
        return (UploadPassageFaceActivity) getActivity();
    }

    private void showPhotoSelect() {
        String[] items = new String[]{"相册", "拍照"};
        new AlertDialog.Builder(getContext()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // Index 0 is the gallery entry; any other index falls through to the camera.
                if (position == 0) {
                    choiceFromGallery();
                } else {
                    choiceFromCamera();
                }
            }
        }).create().show();
    }

    /**
     * 拍照获取图片
     */
    public void choiceFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = getParent().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A millisecond timestamp name gives each capture its own file in the app's external
        // pictures directory.
        String fileName = System.currentTimeMillis() + ".jpg";
        File img = new File(file, fileName);
        // The path is stored before launching, because the crop step reads it back from this field
        // rather than from the camera result.
        _cameraFileName = img.getAbsolutePath();
        // FileProvider throws IllegalArgumentException unless this authority and the directory are
        // configured for it.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", img);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CHOICE_AVATAR_FROM_CAMERA_CROP);
    }

    /**
     * 相册选择图片
     */
    public void choiceFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The gallery intent carries the crop extras itself, so a single round trip returns the
        // cropped image under code 11.
        startActivityForResult(getCropIntent(intent), CHOICE_AVATAR_FROM_GALLERY);
    }

    /**
     * 设置裁剪参数
     */
    private Intent getCropIntent(Intent intent) {
        // These extras ask for a 1:1 crop scaled to 320×320 and returned as data in the result
        // intent; only apps that support them honour them.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results skip all handling but are still passed to super below.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Both crop outcomes end here: the bitmap is taken from the result intent and
                // shown.
                case CHOICE_AVATAR_FROM_CAMERA:
                case CHOICE_AVATAR_FROM_GALLERY:
                    Bitmap bitmap = NoSenseUtils.getBitmapFromData(data);
                    getBindingView().imgView.setImageBitmap(bitmap);

                    break;
                case CHOICE_AVATAR_FROM_CAMERA_CROP:
                    // For example, a camera shot returns code 10, the saved file is sent here to
                    // the crop activity, and its result comes back as code 12 to be displayed.
                    Intent choiceIntent = new Intent("com.android.camera.action.CROP");
                    File file = new File(_cameraFileName);
                    choiceIntent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file), "image/*");
                    // Without the read grant, the crop app could not open the FileProvider content
                    // URI.
                    choiceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent cropIntent = getCropIntent(choiceIntent);
                    startActivityForResult(cropIntent, CHOICE_AVATAR_FROM_CAMERA);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every exit path below calls onClickEventExit so each enter is paired with one exit.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.tvUploadPhoto) {
                showPhotoSelect();
            } else if (id == R.id.tvSubmit) {
                // Submit only validates here: with no URL yet, a toast asks for a photo first.
                if (TextUtils.isEmpty(mImageUrl)) {
                    CustomToast.show(getContext(), "请先上传照片");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // While the marker is set, a toast says the photo is uploaded and awaiting
                // delivery.
                if ("uploading".equals(mImageUrl)) {
                    CustomToast.show(getContext(), "人脸照片已上传\n等待系统下发中…");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private void uploadFace(File file) {
        // The marker is set before the request starts, so taps on submit during the request are
        // rejected.
        mImageUrl = "uploading";
        // requireActivity throws if the fragment is detached, and the cast requires an
        // RxAppCompatActivity host.
        NoSenseServiceImpl.uploadFace((RxAppCompatActivity) requireActivity(), new ReqFaceUpload(file), new BaseObserver<RespFaceUpload>(getActivity()) {
            @Override
            public void onSuccess(RespFaceUpload respFaceUpload) {
                mImageUrl = respFaceUpload.getImgUrl();
                Log.i("ServiceImpl", "onSuccess: " + respFaceUpload.getImgUrl());
            }
        });
    }
}
