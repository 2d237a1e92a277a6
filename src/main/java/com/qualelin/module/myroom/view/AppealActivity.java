/*
 * Collects a housing appeal and submits it: the user picks a room on a separate routed screen,
 * adds three photos (ID front, ID back, contract) and fills in the card number and a description.
 * Room data comes back through an EventBus event that is filtered by the originating class name.
 * Selected images live in the fixed three-slot mPhotos list until submit. Submit compresses and
 * uploads the photos one after another, stores each returned URL in mAppealReqParams, then posts
 * the appeal and shows a dialog that offers to dial the service line or open the appeal records.
 * The lifecycle overrides wrap the super calls in tracing hooks.
 */
package com.qualelin.module.myroom.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.common.entity.HouseEntity;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.event.HouseEvent;
import com.qualelin.module.base.image_interface.ImagePicker;
import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.base.util.FileUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityAppealBinding;
import com.qualelin.module.myroom.model.AppealOtherParams;
import com.qualelin.module.myroom.model.AppealReqParams;
import com.qualelin.module.myroom.model.ImageBean;
import com.qualelin.module.myroom.service.RoomServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申诉
 */
public class AppealActivity extends BaseActivity<ModuleMyroomActivityAppealBinding> {
    /**
     * Caps the description through a LengthFilter and is the denominator of the counter, so 17
     * typed characters show as "17/240".
     */
    private static final int MAX_LENGTH = 240;
    /**
     * Used both in the success dialog text and in the dial intent, so the two always show the same
     * number.
     */
    private static final String SERVICE_TEL = "010-55550100";
    public NBSTraceUnit _nbs_trace;
    /**
     * Chooses which slot the next picked image fills: 0 is ID front, 1 is ID back, 2 is the
     * contract. It is set on tap but read only when the picker returns, so the last tapped slot
     * receives the image.
     */
    private int mPhotoTag;
    /**
     * Holds exactly three entries once initData runs; the index equals mPhotoTag and the upload
     * order. An entry whose uri is null means no image has been chosen for that slot yet.
     */
    private List<ImageBean> mPhotos = new ArrayList<>();
    /**
     * Built up across the screen's life: other params from the intent, the room from the house
     * event, image URLs from each upload, and the text fields just before the final request.
     */
    private final AppealReqParams mAppealReqParams = new AppealReqParams();
    /**
     * The slot currently being uploaded; the upload callback advances it until it reaches the last
     * index of mPhotos.
     */
    private int mUploadIndex;

    /**
     * A single listener serves every clickable view and dispatches on the view id.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvMore) {
                // 申诉记录
                startActivity(new Intent(getContext(), AppealRecordsActivity.class));
            } else if (id == R.id.tvCity || id == R.id.tvProject
                    || id == R.id.tvBlock || id == R.id.tvRoom) {
                // 选择房间号
                ARouter.getInstance().build("/gethouse/view/CityActivity")
                        .withString("fromeClass", AppealActivity.this.getClass().getName())
                        .navigation();
            } else if (id == R.id.layoutFront || id == R.id.ivFront) {
                // 上传证件正面
                mPhotoTag = 0;
                // The tag must be set before addImg, because permission, dialog and picker all
                // complete asynchronously and setImageView reads the tag only at the end.
                addImg();
            } else if (id == R.id.layoutReverse || id == R.id.ivReverse) {
                // 上传证件反面
                mPhotoTag = 1;
                addImg();
            } else if (id == R.id.layoutProperty || id == R.id.ivProperty) {
                // 上传合同
                mPhotoTag = 2;
                addImg();
            } else if (id == R.id.tvSubmit) {
                // Each submit restarts the chain at slot 0, so all three photos are compressed and
                // uploaded again even if an earlier attempt got partway.
                mUploadIndex = 0;
                uploadPhotos();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Attached to the description and card fields only. After every edit it refreshes the counter
     * and re-evaluates whether submit is allowed.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setCurrentLength();
            setSubmitEnable();
        }
    };

    @Override
    protected ModuleMyroomActivityAppealBinding bindingView() {
        return ModuleMyroomActivityAppealBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.MyRoomLightTheme : R.style.MyRoomDarkTheme;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The extra is optional; without it the card field starts empty and the request carries no
        // other params.
        AppealOtherParams appealOtherParams = (AppealOtherParams) getIntent().getSerializableExtra("appealOtherParams");
        if (appealOtherParams != null) {
            // 获取其他参数并赋值
            mAppealReqParams.setAppealOtherParams(appealOtherParams);
            getBindingView().etCard.setText(appealOtherParams.getCardNumber());
        }
        // Pre-fills the mobile field from the user stored under "User"; the name field is never
        // pre-filled.
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        if (userEntity != null) {
            getBindingView().etMobile.setText(userEntity.getMobile());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_myroom_appeal_title);
        getBindingView().layoutTitle.tvMore.setText(R.string.module_myroom_appeal_record);

        // 设置输入的文本长度
        getBindingView().etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // 设置当前输入字数与总数的比
        setCurrentLength();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 设置监听
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().tvCity.setOnClickListener(mOnClickListener);
        getBindingView().tvProject.setOnClickListener(mOnClickListener);
        getBindingView().tvBlock.setOnClickListener(mOnClickListener);
        getBindingView().tvRoom.setOnClickListener(mOnClickListener);
        getBindingView().layoutFront.setOnClickListener(mOnClickListener);
        getBindingView().ivFront.setOnClickListener(mOnClickListener);
        getBindingView().layoutReverse.setOnClickListener(mOnClickListener);
        getBindingView().ivReverse.setOnClickListener(mOnClickListener);
        getBindingView().layoutProperty.setOnClickListener(mOnClickListener);
        getBindingView().ivProperty.setOnClickListener(mOnClickListener);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
        getBindingView().etDescribe.addTextChangedListener(mTextWatcher);
        // setSubmitEnable is called after these calls because setOnClickListener makes a view
        // clickable again, which would undo the disabled state of tvSubmit.
        getBindingView().etCard.addTextChangedListener(mTextWatcher);
        // 设置提交按钮是否可用
        setSubmitEnable();
    }

    /**
     * 从相册或相机新增照片
     */
    private void addImg() {
        // The three permissions are requested together, and the single Boolean emitted is true
        // only when all of them are granted. On denial nothing is shown.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Throwable {
                        if (isGranted) {
                            showDialog();
                        }
                    }
                });
    }

    private void showDialog() {
        // Index 0 opens the gallery; any other choice opens the camera.
        String[] items = new String[]{"相册", "拍照"};// 可选择的图片来源列表
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    addImgByGallery();
                } else {
                    addImgByCamera();
                }
            }
        }).create().show();// 创建并显示该对话框
    }

    /**
     * 从相册获取照片
     */
    private void addImgByGallery() {
        RxImagePicker
                .create(com.qualelin.module.base.image_interface.ImagePicker.class)
                .openGallery(getActivity())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        setImageView(result);
                    }
                });
    }

    /**
     * Maps mPhotoTag to its preview view, with any tag other than 0 or 1 going to the contract
     * view. It replaces that slot's bean with the picked uri, shows a center-cropped preview, and
     * re-evaluates the submit state.
     */
    private void setImageView(Result result) {
        ImageView imageView;
        if (mPhotoTag == 0) {
            imageView = getBindingView().ivFront;
        } else if (mPhotoTag == 1) {
            imageView = getBindingView().ivReverse;
        } else {
            imageView = getBindingView().ivProperty;
        }
        // set, not add, keeps the list at three entries so the completeness check and the upload
        // order stay aligned with the tags.
        mPhotos.set(mPhotoTag, new ImageBean(false, "", result.getUri()));
        Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions().transform(new CenterCrop()))
                .load(result.getUri()).into(imageView);
        // 设置提交按钮是否可用
        setSubmitEnable();
    }

    /**
     * 从相机获取照片
     */
    private void addImgByCamera() {
        RxImagePicker
                .create(com.qualelin.module.base.image_interface.ImagePicker.class)
                .openCamera(getActivity())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        setImageView(result);
                    }
                });
    }

    /**
     * 设置当前输入字数与总数的比
     */
    private void setCurrentLength() {
        // Counts every character including spaces, although uploadParams strips spaces, so "a b"
        // shows 3/240 but is sent as "ab".
        String currentLength = getBindingView().etDescribe.getText().toString().length() + "/" + MAX_LENGTH;
        getBindingView().tvLength.setText(currentLength);
    }

    /**
     * 设置提交按钮是否可用
     */
    private void setSubmitEnable() {
        // Starts true and turns false at the first slot without a uri. An empty list would
        // therefore count as full.
        boolean isFull = true;
        for (ImageBean imageBean : mPhotos) {
            if (imageBean.getUri() == null) {
                isFull = false;
                break;
            }
        }
        // Submit is allowed only when all four room fields, every photo slot, the description and
        // the card number are non-empty; name and mobile are not checked.
        if (TextUtils.isEmpty(getBindingView().tvCity.getText().toString())
                || TextUtils.isEmpty(getBindingView().tvProject.getText().toString())
                || TextUtils.isEmpty(getBindingView().tvBlock.getText().toString())
                || TextUtils.isEmpty(getBindingView().tvRoom.getText().toString())
                || !isFull
                || TextUtils.isEmpty(getBindingView().etDescribe.getText().toString())
                || TextUtils.isEmpty(getBindingView().etCard.getText().toString())) {
            // 提交不可用
            getBindingView().tvSubmit.setClickable(false);
            // Only setClickable actually blocks the click listener; the text color and background
            // are purely visual.
            getBindingView().tvSubmit.setTextColor(getResources().getColor(R.color.btn_disable));
            getBindingView().tvSubmit.setBackgroundResource(R.drawable.bg_btn_disable);
        } else {
            // 提交可用
            getBindingView().tvSubmit.setClickable(true);
            getBindingView().tvSubmit.setTextColor(getResources().getColor(R.color.btn_enable));
            getBindingView().tvSubmit.setBackgroundResource(R.drawable.bg_btn_enable);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; this pairing is what lets onGetHouse
        // receive room events.
        EventBus.getDefault().register(this);
        //按照当前顺序排列，最上面的为0
        mPhotos.add(0, new ImageBean());
        mPhotos.add(1, new ImageBean());
        mPhotos.add(2, new ImageBean());
    }

    /**
     * 获取选中的房间号信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHouse(HouseEvent houseEvent) {
        // 如果该事件不在本界面返回的，那么跳过
        if (!houseEvent.getFromClass().equals(this.getClass().getName())) {
            return;
        }
        // Only events carrying this class name, the same value sent as fromeClass when routing to
        // room selection, reach this point. Their four names fill the text views and the room
        // params.
        HouseEntity entity = houseEvent.getHouseEntity();
        getBindingView().tvCity.setText(entity.getCityName());
        getBindingView().tvProject.setText(entity.getProjectName());
        getBindingView().tvBlock.setText(entity.getBlockName());
        getBindingView().tvRoom.setText(entity.getRoomName());
        // 获取房间信息参数并赋值
        mAppealReqParams.setRoomParams(entity);
        // 设置提交按钮是否可用
        setSubmitEnable();
    }

    /**
     * 上传照片
     */
    private void uploadPhotos() {
        // Handles one slot per call: it converts the uri to a file, compresses it (Luban leaves
        // files under 50 KB as they are), uploads it, and then the success callback either
        // recurses or finishes. Traced through: index 0 sets CardA, 1 sets CardB, 2 sets
        // ContractPic; since 2 equals size 3 minus 1, the chain then calls uploadParams.
        ImageBean imageBean = mPhotos.get(mUploadIndex);
        // When a slot has no uri, nothing runs and the chain ends without submitting; the submit
        // button normally requires all three slots to be filled.
        if (imageBean.getUri() != null) {
            File imgFile = FileUtil.uriToFile(imageBean.getUri(), this);
            Luban.with(this).ignoreBy(50).load(imgFile).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    RoomServiceImpl.uploadPhoto(getActivity(), new UploadFileParams(UploadFileParams.complaintpic), file, new BaseObserver<FileResult>(AppealActivity.this, true) {
                        @Override
                        public void onSuccess(FileResult fileResult) {
                            // 第一次上传照片的返回值赋给证件正面参数
                            if (mUploadIndex == 0) {
                                mAppealReqParams.setCardA(fileResult.getImgUrl());
                                // 第二次上传照片的返回值赋给证件反面参数
                            } else if (mUploadIndex == 1) {
                                mAppealReqParams.setCardB(fileResult.getImgUrl());
                            } else {
                                // 第三次上传照片的返回值赋给产证合同或房产证参数
                                mAppealReqParams.setContractPic(fileResult.getImgUrl());
                            }
                            // The recursive call happens inside the upload callback, so uploads
                            // run strictly one at a time and in slot order.
                            if (mUploadIndex < mPhotos.size() - 1) {
                                mUploadIndex++;
                                // 再调上传照片的方法，直到mPhotos里面的值都上传完成
                                uploadPhotos();
                            } else {
                                // 如果mPhotos里面的值都上传完成
                                uploadParams();
                            }
                        }
                    });
                }

                // If compression fails, the chain stops here without uploading or submitting.
                @Override
                public void onError(Throwable e) {

                }
            }).launch();
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_TEL));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 上传参数
     */
    private void uploadParams() {
        // 获取申请人姓名
        mAppealReqParams.setOwnerName(getBindingView().etName.getText().toString().replace(" ", ""));
        // 获取申请人电话
        mAppealReqParams.setPhoneNumber(getBindingView().etMobile.getText().toString().replace(" ", ""));
        // 获取申请人证件号
        mAppealReqParams.setCardNumber(getBindingView().etCard.getText().toString().replace(" ", ""));
        // 获取申请说明
        mAppealReqParams.setDescription(getBindingView().etDescribe.getText().toString().replace(" ", ""));

        // 上传申诉接口
        RoomServiceImpl.appeal(getActivity(), mAppealReqParams, new BaseObserver<String>(AppealActivity.this, true) {
            // Only success is handled. The text fields were read just before this request with
            // every space removed, so a card typed "1234 5678" is sent as "12345678".
            @Override
            public void onSuccess(String s) {
                showSuccessDialog();
            }
        });

    }

    /**
     * 成功提交后的弹窗
     */
    private void showSuccessDialog() {
        // The negative button dials the service line and the positive button goes to the records.
        // Both dismiss the dialog before leaving.
        DefaultDialog defaultDialog = new DefaultDialog(getContext());
        defaultDialog.setTitle("提交成功");
        defaultDialog.setContent("您好，您已提交成功，请耐心等待！您也可以电话联系：" + SERVICE_TEL);
        defaultDialog.setNegative("拨打电话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                defaultDialog.dismiss();
                call();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        defaultDialog.setPositive("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                defaultDialog.dismiss();
                toRecords();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        defaultDialog.show();
    }

    /**
     * 跳转到查看申诉记录
     */
    private void toRecords() {
        // Closes the certification-failed screen if it is open, opens the records and finishes
        // this screen, so Back cannot return to the submitted form.
        ActivityUtils.getInstance().finishActivity(CertificationFailedActivity.class);
        startActivity(new Intent(getContext(), AppealRecordsActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event is delivered to a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with begin and end tracing hooks; keep
        // the super call between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Plain delegation with no added key handling.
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
