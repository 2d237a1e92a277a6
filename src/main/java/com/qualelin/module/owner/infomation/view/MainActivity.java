/*
 * Shows the owner's profile and lets the user change name, email, gender and avatar. initData
 * calls getUserInfo, whose result setViewData puts into the views and into userInfoBean. Name and
 * email edits go to ChangeNameOrEmailActivity under request code 1 and come back through
 * onActivityResult. Gender changes go through a picker and then UserInfoServiceImpl.updateSex.
 * Avatar changes go through a permission request, a source dialog, the image picker, Luban
 * compression, file upload and then updateAvatar. Each applied change is copied into userInfoBean,
 * and updateUserInfo copies it on into the "User" entity kept by SharedPreUtils.
 */
package com.qualelin.module.owner.infomation.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.common.utils.TelUtils;
import com.qualelin.module.base.image_interface.ImagePicker;
import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.FileServiceImpl;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.base.util.FileUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.owner.infomation.R;
import com.qualelin.module.owner.infomation.databinding.ModuleOwnerInformationActivityMainBinding;
import com.qualelin.module.owner.infomation.model.UserInfoBean;
import com.qualelin.module.owner.infomation.model.request.UpAvatarParams;
import com.qualelin.module.owner.infomation.model.request.UpSexParams;
import com.qualelin.module.owner.infomation.model.request.UserInfoParams;
import com.qualelin.module.owner.infomation.service.UserInfoServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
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

/**
 * ARouter opens this screen by the path string, so any caller that navigates here must use exactly
 * this path.
 */
@Route(path = "/owner/information/view/MainActivity")
public class MainActivity extends BaseActivity<ModuleOwnerInformationActivityMainBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * Stays null until getUserInfo returns a body. Every edit path checks for null, so an edit
     * made before loading only changes the views and any server request, not the cached profile.
     */
    private UserInfoBean userInfoBean;

    /**
     * One listener serves the back button and every profile row and branches on the view id. The
     * avatar row uses its own lambda instead.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This enter call and the exit call at the end bracket each click for tracing. No
            // branch returns early, so the exit call runs on every path.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int id = view.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvNameKey) {
                // fromWhere 0 marks a name edit. The current name goes out as "data", or "" if the
                // profile is not loaded yet. Request code 1 is the one onActivityResult checks.
                startActivityForResult(new Intent(MainActivity.this, ChangeNameOrEmailActivity.class).putExtra("fromWhere", 0).putExtra("data", userInfoBean != null ? userInfoBean.getUserName() : ""), 1);
            } else if (id == R.id.tvChangeTelKey) {
            } else if (id == R.id.tvIDNumKey) {
            } else if (id == R.id.tvGenderKey) {
                showSexWin();
            } else if (id == R.id.tvEmailKey) {
                // Same screen and request code as the name edit, with fromWhere 1 so the result is
                // applied to the email instead.
                startActivityForResult(new Intent(MainActivity.this, ChangeNameOrEmailActivity.class).putExtra("fromWhere", 1).putExtra("data", userInfoBean != null ? userInfoBean.getEmail() : ""), 1);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected ModuleOwnerInformationActivityMainBinding bindingView() {
        return ModuleOwnerInformationActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The owner theme is chosen on each call from isLightTheme, so light and dark modes get
        // matching styles.
        return isLightTheme() ? R.style.OwnerLightTheme : R.style.OwnerDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_owner_information_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvNameKey.setOnClickListener(mOnClickListener);
        getBindingView().tvChangeTelKey.setOnClickListener(mOnClickListener);
        getBindingView().tvIDNumKey.setOnClickListener(mOnClickListener);
        getBindingView().tvGenderKey.setOnClickListener(mOnClickListener);
        getBindingView().tvEmailKey.setOnClickListener(mOnClickListener);
        getBindingView().clvAvatar.setOnClickListener(v -> addImage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored entirely, whatever its result code.
        if (null != data) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // The default of 0 means a result that lacks the fromWhere extra is applied as a
                // name change.
                int fromWhere = data.getIntExtra("fromWhere", 0);
                String resultStr = data.getStringExtra("data");
                if (fromWhere == 0) {
                    getBindingView().tvNameValue.setText(resultStr);
                    if (userInfoBean != null) {
                        userInfoBean.setUserName(resultStr);
                        // Only the views, userInfoBean and local storage change here; this method
                        // sends nothing to a server.
                        updateUserInfo();
                    }
                } else if (fromWhere == 1) {
                    getBindingView().tvEmailValue.setText(resultStr);
                    if (userInfoBean != null) {
                        userInfoBean.setEmail(resultStr);
                        updateUserInfo();
                    }
                }
            }
        }
    }

    private void showSexWin() {
        List<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");
        // options1 is the index of the chosen row, and items.get turns it back into the label that
        // changeSex compares. Index 0 gives "男".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            changeSex(items.get(options1));
        })
                .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))//设置选中项文字颜色
                .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                .setTitleText("请选择性别")
                .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
                .setSubmitColor(Color.parseColor("#DCB88E"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#DCB88E"))//取消按钮文字颜色
                .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext())).setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(items);//添加数据源
        pvOptions.show();
    }

    private void changeSex(String sex) {
        if (userInfoBean != null) {
            // Choosing the gender already shown sends no request. If the profile is not loaded,
            // there is nothing to compare with and the request always goes out.
            if (sex.equals(userInfoBean.getSexStr())) return;
        }
        // "男" maps to 1 and "女" to 0. Any other string leaves -1, although the picker only offers
        // these two.
        int sexNum = -1;
        if (sex.equals("男")) {
            sexNum = 1;
        } else if (sex.equals("女")) {
            sexNum = 0;
        }
        // The label is set before the server replies.
        getBindingView().tvGenderValue.setText(sex);
        // sexNum is assigned more than once, so the anonymous observer needs this
        // single-assignment copy to capture it.
        int finalSexNum = sexNum;
        UserInfoServiceImpl.updateSex(getActivity(), new UpSexParams(sexNum), new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String o) {
                // Only the success callback is overridden, so userInfoBean and local storage
                // change only once the server accepts.
                showMessage("修改成功");
                if (userInfoBean != null) {
                    userInfoBean.setSex(finalSexNum);
                    updateUserInfo();
                }
            }
        });


    }

    private void addImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined boolean, which is true only when all three permissions
        // are granted. If any is denied, nothing happens and no dialog opens.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // Index 0 opens the gallery. Any other index opens the camera.
        final String[] items = {"相册", "拍照"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    addImgByGallery();
                } else {
                    addImgByCamera();
                }
            }
        });
        builder.create().show();
    }

    private void addImgByGallery() {
        // The picker interface comes from the base module, and each emitted Result goes straight
        // to setImageView.
        RxImagePicker.create(ImagePicker.class).openGallery(getActivity()).subscribe(result -> setImageView(result));
    }

    private void addImgByCamera() {
        RxImagePicker.create(ImagePicker.class).openCamera(getActivity()).subscribe(result -> setImageView(result));
    }

    private void setImageView(Result result) {
        // The picked Uri becomes a File because Luban's load is given a File.
        File file = FileUtil.uriToFile(result.getUri(), this);

        // ignoreBy(50) makes Luban skip compressing files at or below 50 KB. Both cases end in
        // onSuccess, which starts the upload.
        Luban.with(this)
                .load(file)
                .ignoreBy(50)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload is tagged as an avatar picture. The returned FileResult
                        // carries the URL that is then shown, cached and sent to the profile.
                        FileServiceImpl.fileUpload(getActivity(), new UploadFileParams(UploadFileParams.avatarpic), file, new BaseObserver<FileResult>(MainActivity.this) {
                            @Override
                            public void onSuccess(FileResult fileResult) {
                                String imgUrl = fileResult.getImgUrl();
                                // The new avatar is shown as soon as the upload succeeds,
                                // center-cropped with 90-pixel rounded corners, using the default
                                // avatar drawable as a placeholder.
                                Glide.with(getContext())
                                        .asBitmap()
                                        .apply(new RequestOptions()
                                                .placeholder(R.drawable.module_personal_bg_default_avatar))
                                        .apply(new RequestOptions()
                                                .transform(new CenterCrop(), new RoundedCorners(90))
                                        )
                                        .load(imgUrl)
                                        .into(getBindingView().ivAvatar);
                                Log.d("------->", fileResult.getImgUrl());
                                // userInfoBean and local storage take the new URL before
                                // changeUserAvatar's request completes.
                                if (userInfoBean != null) {
                                    userInfoBean.setAvatarUrl(imgUrl);
                                    updateUserInfo();
                                }
                                // The upload stores the file; this second request records its URL
                                // on the user profile through updateAvatar.
                                changeUserAvatar(fileResult.getImgUrl());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }

    private void changeUserAvatar(String url) {
        UserInfoServiceImpl.updateAvatar(getActivity(), new UpAvatarParams(url), new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String o) {
                // Only success shows a message here. No other callback is overridden.
                showMessage("修改成功");
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The profile is fetched each time initData runs, and the views are filled only when the
        // response arrives.
        getUserInfo();
    }

    private void getUserInfo() {
        UserInfoServiceImpl.getUserInfo(getActivity(), new UserInfoParams(), new BaseObserver<UserInfoBean>(getActivity()) {
            @Override
            public void onSuccess(UserInfoBean mUserInfoBean) {
                // A null body leaves the views empty and userInfoBean null, so later edits do not
                // touch the cache.
                if (mUserInfoBean != null) {
                    setViewData(mUserInfoBean);
                }
            }
        });

    }

    private void setViewData(UserInfoBean mUserInfoBean) {
        // Stored before the views are filled so that the edit handlers and updateUserInfo read
        // this instance.
        userInfoBean = mUserInfoBean;
        String avatarUrl = mUserInfoBean.getAvatarUrl();

        // Unlike the upload path, this load uses a different placeholder drawable but the same
        // crop and corner radius.
        Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.mine_head_placeholder))
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(90))
                )
                .load(avatarUrl)
                .into(getBindingView().ivAvatar);

        getBindingView().tvNameValue.setText(mUserInfoBean.getUserName());
        // The mobile number is shown as returned by TelUtils.hidePart with arguments 3 and 6, not
        // as stored in the bean.
        getBindingView().tvChangeTelValue.setText(TelUtils.hidePart(mUserInfoBean.getMobile(), 3, 6));
        StringBuilder stringBuilder = new StringBuilder();
        // The certificates are joined one per line, each followed by "\n". For example, entries
        // "A" and "B" give "A\nB\n". A null list gives an empty string.
        if (mUserInfoBean.getCertificateList() != null) {
            for (int i = 0; i < mUserInfoBean.getCertificateList().size(); i++) {
                // The cast to String is needed because getCertificateList's elements are not typed
                // as String here.
                stringBuilder.append((String) mUserInfoBean.getCertificateList().get(i));
                stringBuilder.append("\n");
            }
        }

        getBindingView().tvIDNumValue.setText(stringBuilder.toString());
        getBindingView().tvGenderValue.setText(mUserInfoBean.getSexStr());
        getBindingView().tvEmailValue.setText(mUserInfoBean.getEmail());

        // Puts the freshly fetched profile into local storage so that other screens reading "User"
        // see the same values.
        updateUserInfo();

    }

    /**
     * Copies sex, avatar URL, email, register days, user name and certificates into the stored
     * "User" entity and writes it back. It only does this when an entity exists with a non-empty
     * token, so nothing is stored without a signed-in user. The mobile number is not copied.
     */
    private void updateUserInfo() {
        if (userInfoBean != null) {
            UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
            if (userEntity != null) {
                if (!TextUtils.isEmpty(userEntity.getToken())) {
                    userEntity.setSex(userInfoBean.getSex());
                    userEntity.setAvatarUrl(userInfoBean.getAvatarUrl());
                    userEntity.setEmail(userInfoBean.getEmail());
                    userEntity.setRegisterDays(userInfoBean.getRegisterDays());
                    userEntity.setUserName(userInfoBean.getUserName());
                    userEntity.setCertificateList(userInfoBean.getCertificateList());
                    SharedPreUtils.put("User", userEntity);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the timing
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes straight to the base class, so key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume and start hooks wrap their super calls in the same way as onCreate,
        // each reporting this class's name.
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
        // Reports the stop before super.onStop, and there is no end hook after it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
