/*
 * Runs a form for filing a repair request for one of the user's rooms. On start it fills the room
 * and phone from the stored user, then loads repair tags for the room's project and the user's
 * verified rooms. Tags with level "0" fill the first chip list. Picking one shows its level "1"
 * children in the second list, and the chosen ids are kept in classification and
 * secondClassification. Images come from the gallery or camera into imageBeanList. On submit the
 * contact fields are checked, then each image is compressed and uploaded in turn, and createRepair
 * sends the request with the collected URLs.
 */
package com.qualelin.module.repairs.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.common.utils.TimeUtils;
import com.qualelin.module.base.image_interface.ImagePicker;
import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.base.util.FileUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.ImageDialog;
import com.qualelin.module.base.widget.picker.CustomTimePickerBuilder;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.bean.ImageBean;
import com.qualelin.module.repairs.bean.RepairTagBean;
import com.qualelin.module.repairs.databinding.ModuleRepairsActivityMainBinding;
import com.qualelin.module.repairs.model.request.CreateRepairParams;
import com.qualelin.module.repairs.model.request.RepairTagParams;
import com.qualelin.module.repairs.service.RepairsServiceImpl;
import com.qualelin.module.repairs.view.adapter.RepairImageAdapter;
import com.qualelin.module.repairs.view.adapter.RepairsQuestionsAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/repairs/view/MainActivity")
public class MainActivity extends BaseActivity<ModuleRepairsActivityMainBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Id of the chosen top-level tag; it defaults to the first top-level tag once tags load and is
     * set to "" after a successful submit.
     */
    private String classification;//一级声明
    /**
     * Holds at most one id, because the sub-tag click handler clears the list before adding and
     * hideSelectedSubQuestion empties it.
     */
    private List<String> secondClassification = new ArrayList<>();//二级地点
    private String content;
    private String contacts;//联系人
    private String contactTel;//联系人电话
    /**
     * Kept as "yyyy-MM-dd HH:mm:ss" for the request; commitInfo requires it only while the time
     * row is visible.
     */
    private String planTime;//预计时间
    private RepairsQuestionsAdapter mRepairsQuestionsAdapter;
    /**
     * Shows the children of the selected top-level tag and is refilled with setNewInstance each
     * time the top-level choice changes.
     */
    private RepairsQuestionsAdapter mRepairsSubQuestionsAdapter;

    /**
     * Room the request is filed for. It starts from the stored user's recent room and is changed
     * by updateCurrHouse; its project code scopes the tag request, and when it is null an empty
     * room code is sent.
     */
    private UserEntity.RecentPickRoom pickRoom = null;
    private RepairImageAdapter imageAdapter;
    /**
     * Picked images, newest first, with the add placeholder at the end until three images are
     * present.
     */
    private List<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Full tag list from the server, both levels, searched by getSubQuestion to find children.
     */
    private List<RepairTagBean> repairTagBeans = new ArrayList<>();
    /**
     * Image URLs returned by the uploads, in upload order; emptied before each submit and after a
     * failed create.
     */
    private List<String> uploadFileResult = new ArrayList<>();
    /**
     * Index of the next image to upload, which equals the number already uploaded in the current
     * submit.
     */
    private int upLoadImageSize = 0;
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();//我的房产
    /**
     * Top-level tags only; the first adapter wraps this same list, so refilling it and calling
     * notifyDataSetChanged updates the chips.
     */
    private List<RepairTagBean> mQuestionArray = new ArrayList<>();

    @Override
    protected ModuleRepairsActivityMainBinding bindingView() {
        return ModuleRepairsActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.RepairsLightTheme : R.style.RepairsDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // User stored under the key "User"; when it is absent, the room and phone stay blank.
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        if (null != userEntity) {
            pickRoom = userEntity.getRecentPickRoom();
            if (null != pickRoom) {
                getBindingView().tvRoom.setText(pickRoom.getRoomName());
            }
            getBindingView().etPhone.setText(userEntity.getMobile());
        }
        getBindingView().layoutTitle.tvMore.setText(getString(R.string.module_repairs_record_title));

        RecyclerView rlvImage = getBindingView().rlvImage;
        // Turns off horizontal scrolling so the image row stays fixed and shows all of its items
        // in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(linearLayoutManager);
        // The placeholder item (isAdd true) whose click starts adding an image.
        imageBeanList.add(new ImageBean(true, ""));
        imageAdapter = new RepairImageAdapter(imageBeanList);
        rlvImage.setAdapter(imageAdapter);

        mRepairsQuestionsAdapter = new RepairsQuestionsAdapter(mQuestionArray);
        // Wrapping rows let the tag chips flow onto new lines; the second list below uses the same
        // settings.
        FlexboxLayoutManager questLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        questLayoutManager.setFlexWrap(FlexWrap.WRAP);
        questLayoutManager.setFlexDirection(FlexDirection.ROW);
        questLayoutManager.setAlignItems(AlignItems.CENTER);
        questLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
        getBindingView().recyclerQuest.setLayoutManager(questLayoutManager);
        getBindingView().recyclerQuest.setAdapter(mRepairsQuestionsAdapter);

        // Starts empty and gets the first tag's children once the tag list loads.
        mRepairsSubQuestionsAdapter = new RepairsQuestionsAdapter(new ArrayList<>());
        FlexboxLayoutManager subQuestLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        subQuestLayoutManager.setFlexWrap(FlexWrap.WRAP);
        subQuestLayoutManager.setFlexDirection(FlexDirection.ROW);
        subQuestLayoutManager.setAlignItems(AlignItems.CENTER);
        subQuestLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
        getBindingView().recyclerSubQuest.setLayoutManager(subQuestLayoutManager);
        getBindingView().recyclerSubQuest.setAdapter(mRepairsSubQuestionsAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // All these views share one listener that dispatches on the view id.
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().tvCommit.setOnClickListener(mOnClickListener);
        getBindingView().clvRoom.setOnClickListener(mOnClickListener);
        getBindingView().clvTime.setOnClickListener(mOnClickListener);
        getBindingView().includeSelected.tvSelected.setOnClickListener(mOnClickListener);

        // Tapping the placeholder starts the add flow, and tapping a picked image previews its uri
        // in a dialog.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageBean imageBean = imageAdapter.getItem(position);
            if (null != imageBean) {
                if (imageBean.isAdd()) {
                    addImage();
                } else {
                    new ImageDialog(getContext()).setImage(imageBean.getUri()).show();
                }
            }
        });

        // A new top-level choice marks the chip, loads its children, records its id and drops any
        // earlier sub-tag choice.
        mRepairsQuestionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            mRepairsQuestionsAdapter.select(position);
            RepairTagBean repairTagBean = (RepairTagBean) adapter.getItem(position);
            mRepairsSubQuestionsAdapter.setNewInstance(getSubQuestion(repairTagBean));
            classification = repairTagBean.getId();
            hideSelectedSubQuestion();

            // For the tag whose value is "室外", the time row is hidden, and commitInfo then skips
            // the time check.
            if (repairTagBean.getValue().equals("室外")) {
                getBindingView().clvTime.setVisibility(View.GONE);
            } else {
                getBindingView().clvTime.setVisibility(View.VISIBLE);
            }
        });

        // A sub-tag tap replaces the single second-level id and shows the tag's text in the
        // selected chip.
        mRepairsSubQuestionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            mRepairsSubQuestionsAdapter.select(position);
            RepairTagBean repairTagBean = (RepairTagBean) adapter.getItem(position);
            showSelectedSubQuestion(repairTagBean.getValue());
            secondClassification.clear();
            secondClassification.add(repairTagBean.getId());
        });
    }

    /**
     * 显示地址tag
     */
    private void showSelectedSubQuestion(String value) {
        getBindingView().includeSelected.tvSelected.setText(value);
        getBindingView().includeSelected.layoutRoot.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏地址tag
     */
    private void hideSelectedSubQuestion() {
        // Clearing the id together with hiding the chip keeps the data and the view in step;
        // select(-1) removes the highlight from the sub-tag list.
        secondClassification.clear();
        getBindingView().includeSelected.layoutRoot.setVisibility(View.GONE);
        mRepairsSubQuestionsAdapter.select(-1);
    }

    /**
     * 弹出选择是拍照还是相册
     */
    private void showDialog() {
        // Item order matters: which 0 opens the gallery and any other index opens the camera.
        String[] items = {"相册", "拍照"};//创建item
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            addImgByGallery();
                        } else {
                            addImgByCamera();
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * 开启相册选择图片
     */
    @SuppressLint("CheckResult")
    private void addImgByGallery() {
        // The picked result arrives asynchronously and is handed to setImageView; the subscription
        // is not kept.
        RxImagePicker.create(ImagePicker.class)
                .openGallery(getActivity())
                .subscribe(result -> setImageView(result));
    }

    /**
     * 开启拍照
     */
    @SuppressLint("CheckResult")
    private void addImgByCamera() {
        RxImagePicker.create(ImagePicker.class)
                .openCamera(getActivity())
                .subscribe(result -> setImageView(result));
    }

    /**
     * 显示选择的图片
     */
    private void setImageView(Result result) {
        // Cap at three images. Starting from [add], the picks give [a, add], then [b, a, add]; a
        // third pick finds size 3, drops the placeholder and gives [c, b, a], so no add item
        // remains.
        if (imageBeanList.size() == 3) {
            imageBeanList.remove(imageBeanList.size() - 1);
        }
        imageBeanList.add(0, new ImageBean(false, "", result.getUri()));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 添加图片
     */
    private void addImage() {
        // The dialog opens only if camera and both storage permissions are granted; a denial does
        // nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showDialog();
                    }
                });
    }


    /**
     * 选择时间
     */
    private void showSelectTime() {
        Calendar selectedDate = Calendar.getInstance();
        // startDate is the same Calendar object as selectedDate, so the picker range starts at the
        // current moment.
        Calendar startDate = selectedDate;
        Calendar endDate = Calendar.getInstance();
        // The end of the range is set about ten years after the current year.
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, 12, 30);
        CustomTimePickerBuilder pickerBuilder = new CustomTimePickerBuilder(this, (date, v) -> {
            // Kept with seconds for the request, but shown to the user without seconds.
            planTime = TimeUtils.millisToStringDate(date.getTime(), "yyyy-MM-dd HH:mm:ss");
            getBindingView().tvPlanTime.setText(TimeUtils.millisToStringDate(date.getTime(), "yyyy-MM-dd HH:mm"));
        });
        pickerBuilder.setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
                .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
                .setSubmitColor(Color.parseColor("#DCB88E"))
                .setCancelColor(Color.parseColor("#DCB88E"))
                .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()));
        // Six field flags with the first four enabled, limited to the start and end dates above.
        pickerBuilder.setType(new boolean[]{true, true, true, true, false, false})
                .setRangDate(startDate, endDate);
        pickerBuilder.build().show();
    }

    /**
     * Linear scan of every loaded tag. It returns the level "1" tags whose parent id equals the
     * given tag's id, or an empty list when there are none.
     */
    private List<RepairTagBean> getSubQuestion(RepairTagBean repairTagBean) {
        List<RepairTagBean> items = new ArrayList<>();
        for (RepairTagBean bean : repairTagBeans) {
            if ("1".equals(bean.getLevel()) && bean.getParentId().equals(repairTagBean.getId())) {
                items.add(bean);
            }
        }
        return items;
    }

    @SuppressLint("NonConstantResourceId")
    private View.OnClickListener mOnClickListener = v -> {
        int resId = v.getId();
        if (resId == R.id.ivBack) {
            finish();
        } else if (resId == R.id.tvMore) {
            // Opens the record screen with the current room, which may be null, as the "room"
            // extra.
            startActivity(new Intent(getContext(), RecordActivity.class).putExtra("room", pickRoom));
        } else if (resId == R.id.tvCommit) {
            commitInfo();
        } else if (resId == R.id.clvRoom) {
            showPopWin();
        } else if (resId == R.id.clvTime) {
            showSelectTime();
        } else if (resId == R.id.tvSelected) {
            hideSelectedSubQuestion();
        }
    };

    /**
     * Checks run in order: contact, then phone, then the time only when its row is visible. The
     * content may be empty. The counters are reset so the upload chain starts at the first image.
     */
    private void commitInfo() {
        content = getBindingView().etContent.getText().toString();
        contacts = getBindingView().etContacts.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            showMessage("请输入联系人");
            return;
        }
        contactTel = getBindingView().etPhone.getText().toString();
        if (TextUtils.isEmpty(contactTel)) {
            showMessage("请输入联系人电话");
            return;
        }
        if (getBindingView().clvTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(planTime)) {
            showMessage("请选择预期时间");
            return;
        }
        upLoadImageSize = 0;
        uploadFileResult.clear();
        uploadImageFile();
    }

    /**
     * 上传图片
     */
    private void uploadImageFile() {
        // Recursive chain: each successful upload bumps the index and calls back in. With two
        // images, index 0 uploads and becomes 1, index 1 uploads and becomes 2, and then 2 >= 2
        // calls createRepair. With no images, createRepair runs at once.
        if (imageAdapter.getImageSize() > 0) {
            if (upLoadImageSize >= imageAdapter.getImageSize()) {//上传完毕
                createRepair();
                return;
            }
            // The image at the current index among the files to upload, turned from its uri into a
            // File.
            File imgFile = FileUtil.uriToFile(imageAdapter.getNeedUploadFiles().get(upLoadImageSize).getUri(), this);
            // ignoreBy(50) leaves files under 50 KB uncompressed. A compression error shows a
            // message and ends the chain; the next submit starts over because commitInfo resets
            // the counters.
            Luban.with(this).load(imgFile).ignoreBy(50).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Uploads the compressed file under the repairpic category; the returned URL
                    // is recorded before moving to the next image.
                    RepairsServiceImpl.getVerifiedRoomList(getActivity(), new UploadFileParams(UploadFileParams.repairpic), file, new BaseObserver<FileResult>(MainActivity.this) {
                        @Override
                        public void onSuccess(FileResult result) {
                            Log.d("------->", result.getImgUrl());
                            upLoadImageSize++;
                            uploadFileResult.add(result.getImgUrl());
                            uploadImageFile();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    showMessage("图片压缩失败，请重试");
                }
            }).launch();
        } else {
            createRepair();
        }

    }


    private void createRepair() {
        // A missing room sends an empty room code; the uploaded URLs go in the order they were
        // collected.
        CreateRepairParams params = new CreateRepairParams(pickRoom == null ? "" : pickRoom.getRoomCode(), classification, secondClassification, content, contacts,
                contactTel, planTime, uploadFileResult);
        RepairsServiceImpl.createRepair(getActivity(), params, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String o) {
                showMessage("报修成功");
                // On success the record screen opens and the form is reset for a new request.
                startActivity(new Intent(getContext(), RecordActivity.class).putExtra("room", pickRoom));
                clearFromData();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                super.onFailed(code, errorMsg);
                // Resetting here makes a retry upload every image again, not just the remaining
                // ones.
                uploadFileResult.clear();
                upLoadImageSize = 0;
            }
        });

    }

    /**
     * Clears the entered fields, the images (restoring the lone placeholder) and the upload state.
     * The chosen room and the loaded tag lists are kept.
     */
    private void clearFromData() {
        secondClassification.clear();
        classification = "";
        content = "";
        contacts = "";
        contactTel = "";
        planTime = "";
        imageBeanList.clear();
        imageBeanList.add(new ImageBean(true, ""));
        imageAdapter.setList(imageBeanList);
        uploadFileResult.clear();
        upLoadImageSize = 0;
        getBindingView().etContent.setText(content);
        getBindingView().etContacts.setText("");
        getBindingView().etPhone.setText("");
        getBindingView().tvPlanTime.setText("");
    }

    @Override
    protected void initData() {
        super.initData();
        getIdentityTypes();

    }

    /**
     * 获取基础信息
     */
    private void getIdentityTypes() {
        // Tags are requested for the current room's project code, or "" when no room is set.
        RepairsServiceImpl.getRepairTagList(getActivity(), new RepairTagParams(pickRoom == null ? "" : pickRoom.getProjectCode()), new BaseObserver<List<RepairTagBean>>(getActivity()) {
            @Override
            public void onSuccess(List<RepairTagBean> tagBeans) {
                repairTagBeans.clear();
                repairTagBeans.addAll(tagBeans);
                mQuestionArray.clear();
                for (RepairTagBean repairTagBean : tagBeans) {
                    // Level "0" marks a top-level tag; level "1" tags are found later through
                    // getSubQuestion.
                    if ("0".equals(repairTagBean.getLevel())) {
                        mQuestionArray.add(repairTagBean);
                    }
                }
                // Defaults to the first top-level tag and shows its children with none selected,
                // so a submit without any tap still carries a top-level id.
                if (!mQuestionArray.isEmpty()) {
                    RepairTagBean firstBean = mQuestionArray.get(0);
                    classification = firstBean.getId();
                    secondClassification.clear();
                    List<RepairTagBean> items = getSubQuestion(firstBean);
                    mRepairsSubQuestionsAdapter.setNewInstance(items);
                    mRepairsSubQuestionsAdapter.select(-1);
                }
                mRepairsQuestionsAdapter.notifyDataSetChanged();
            }
        });
        // Caches the user's verified rooms for the room popup; the popup shows an empty list if
        // opened before this returns.
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> elements) {
                verifiedRoomBeanList.clear();
                verifiedRoomBeanList.addAll(elements);
            }
        });
    }

    private void showPopWin() {
        SelectHousePop selectHouseDialog = new SelectHousePop(getContext(), false);
        selectHouseDialog.setBackgroud(com.qualelin.module.home.R.drawable.bg_popwin_dark);
        selectHouseDialog.setPopWinTitle("选择您的房产");
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        // Marks the room that matches pickRoom by both room code and project code as selected;
        // with no stored user or no room, the flags are left as they were.
        if (null != userEntity && null != pickRoom) {
            for (VerifiedRoomBean verifiedRoom : verifiedRoomBeanList) {
                if (verifiedRoom.getRoomCode().equals(pickRoom.getRoomCode()) && verifiedRoom.getProjectCode().equals(pickRoom.getProjectCode())) {
                    verifiedRoom.setSelect(true);
                } else {
                    verifiedRoom.setSelect(false);
                }
            }
        }
        selectHouseDialog.setItems(verifiedRoomBeanList);
        selectHouseDialog.setOnItemClickListener((adapter, view1, position) -> {
            // The position indexes verifiedRoomBeanList, the same list handed to the popup.
            updateCurrHouse(verifiedRoomBeanList.get(position));
            selectHouseDialog.dismiss();
        });
        selectHouseDialog.show(getBindingView().getRoot());
    }


    /**
     * With no room yet, an empty RecentPickRoom is created, so the equality check below fails and
     * all fields are copied. Picking the room that is already current returns early.
     */
    private void updateCurrHouse(VerifiedRoomBean verifiedRoomBean) {
        if (null == pickRoom) {
            pickRoom = new UserEntity.RecentPickRoom();
        }
        if (verifiedRoomBean.getProjectCode().equals(pickRoom.getProjectCode()) && verifiedRoomBean.getRoomCode().equals(pickRoom.getRoomCode())) {
            return;
        }
        pickRoom.setProjectCode(verifiedRoomBean.getProjectCode());
        pickRoom.setProjectName(verifiedRoomBean.getProjectName());
        pickRoom.setRoomCode(verifiedRoomBean.getRoomCode());
        pickRoom.setRoomName(verifiedRoomBean.getRoomName());
        pickRoom.setBuildCode(verifiedRoomBean.getBuildCode());
        pickRoom.setBuildName(verifiedRoomBean.getBuildName());
        getBindingView().tvRoom.setText(pickRoom.getRoomName());
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the whole creation is covered.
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
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
