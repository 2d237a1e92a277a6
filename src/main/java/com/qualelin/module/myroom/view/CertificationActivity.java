/*
 * Runs a certification form where the user certifies either as an owner, with a document type and
 * number, or as another household member, by choosing city, project, block and room, entering a
 * name and mobile, and optionally attaching a photo. The identity chosen in setIdentity decides
 * which request object exists, and that choice steers both setSubmitClickable and submit. House
 * choices arrive as EventBus events, and each level clears the levels below it. The room event
 * also starts a server check that decides whether owner details are required. Submission goes
 * through RoomServiceImpl and then opens a success, failure or result screen; the member path may
 * first compress and upload the photo.
 */
package com.qualelin.module.myroom.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.common.entity.CertificateEntity;
import com.qualelin.common.entity.HouseEntity;
import com.qualelin.common.entity.IdentityEntity;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.event.HouseBlockEvent;
import com.qualelin.module.base.event.HouseCityEvent;
import com.qualelin.module.base.event.HouseEvent;
import com.qualelin.module.base.event.HouseProjectEvent;
import com.qualelin.module.base.image_interface.ImagePicker;
import com.qualelin.module.base.service.FileResult;
import com.qualelin.module.base.service.UploadFileParams;
import com.qualelin.module.base.util.FileUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityCertificationBinding;
import com.qualelin.module.myroom.model.AppealOtherParams;
import com.qualelin.module.myroom.model.FellowCerReqParams;
import com.qualelin.module.myroom.model.ImageBean;
import com.qualelin.module.myroom.model.OwnerCerReqParams;
import com.qualelin.module.myroom.model.OwnerCerResParams;
import com.qualelin.module.myroom.model.ReqCheckCertificate;
import com.qualelin.module.myroom.service.RoomServiceImpl;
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

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/myroom/view/CertificationActivity")
public class CertificationActivity extends BaseActivity<ModuleMyroomActivityCertificationBinding> {
  /**
   * Loaded once per class. initData reads element 0 of each list, so the form's defaults are the
   * first entries, and the pickers index these same lists by the selected position.
   */
  private static final List<IdentityEntity> IDENTITYS = IdentityEntity.getAllIdentities();
  private static final List<CertificateEntity> CERTIFICATES = CertificateEntity.getAllCertificates();
  public NBSTraceUnit _nbs_trace;
  /**
   * Null until a picture is picked. submit uses its presence to choose between uploading first and
   * sending the member request directly.
   */
  private ImageBean mPhoto;
  /**
   * After setIdentity runs, exactly one of this and mFellowCerReqParams is non-null. Non-null here
   * means the owner path is active.
   */
  private OwnerCerReqParams mOwnerCerReqParams;
  /**
   * Set only on the member path. It keeps the house chosen so far, the identity type and, from the
   * owner-card picker, the owner card type.
   */
  private FellowCerReqParams mFellowCerReqParams;
  /**
   * Rebuilt just before each request and handed to whichever success or failure screen the
   * response opens.
   */
  private AppealOtherParams mAppealOtherParams;
  /**
   * The house being assembled level by level. A city event replaces it with a fresh entity, and a
   * room event replaces it with the full room entity.
   */
  private HouseEntity houseEntity = new HouseEntity();
  /**
   * True only when the room check returns 1. While it is false, the three owner fields are
   * required and are sent with the member request.
   */
  private boolean isCertificate;

  @Override
  protected ModuleMyroomActivityCertificationBinding bindingView() {
    return ModuleMyroomActivityCertificationBinding.inflate(getLayoutInflater());
  }

  @Override
  protected int getMyTheme() {
    return isLightTheme() ? com.qualelin.module.myroom.R.style.MyRoomLightTheme :
        com.qualelin.module.myroom.R.style.MyRoomDarkTheme;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    // Turns the title bar's extra text into the appeal records link; a click on tvMore opens
    // AppealRecordsActivity.
    getBindingView().layoutTitle.tvMore.setText(R.string.module_myroom_appeal_records_title);
  }

  /**
   * Builds a single-column picker over IDENTITYS. Only options1 is used, and it indexes straight
   * into the list. An empty list returns early, so no empty picker is shown.
   */
  private void showIdentityPopWin() {
    if (IDENTITYS.isEmpty()) {
      return;
    }
    OptionsPickerView pickerIdentity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        setIdentity(IDENTITYS.get(options1));
      }
    })
        .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
        .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
        .setTitleText(getString(R.string.module_myroom_certification_item0_key_identity))
        .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
        .setSubmitColor(Color.parseColor("#DCB88E"))
        .setCancelColor(Color.parseColor("#DCB88E"))
        .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
        .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
        .setCyclic(false, false, false)
        .setSelectOptions(0, 0, 0)
        .setOutSideCancelable(false)
        .isDialog(false)
        .build();
    // Passing a single list gives one column, so options2 and options3 stay 0.
    pickerIdentity.setPicker(IDENTITYS);
    pickerIdentity.show();
  }

  /**
   * With isOwner true, the choice fills the owner card type on the member form (etOwnerType and
   * mFellowCerReqParams). With false, it goes through setCertificate into the owner request.
   */
  private void showCertificatePopWin(final boolean isOwner) {
    if (CERTIFICATES.isEmpty()) {
      return;
    }
    OptionsPickerView pickerIdentity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (isOwner) {
          CertificateEntity certificateEntity = CERTIFICATES.get(options1);
          // The etOwnerType click that opens this mode belongs to the member form, and this branch
          // writes into the member request object.
          getBindingView().etOwnerType.setText(certificateEntity.getTitleRes());
          mFellowCerReqParams.setOwnerCardType(certificateEntity.getType());
        } else {
          setCertificate(CERTIFICATES.get(options1));
        }
      }
    })
        .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
        .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
        .setTitleText(getString(R.string.module_myroom_certification_item0_key_certificate_type))
        .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
        .setSubmitColor(Color.parseColor("#DCB88E"))
        .setCancelColor(Color.parseColor("#DCB88E"))
        .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
        .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
        .setCyclic(false, false, false)
        .setSelectOptions(0, 0, 0)
        .setOutSideCancelable(false)
        .isDialog(false)
        .build();
    pickerIdentity.setPicker(CERTIFICATES);
    pickerIdentity.show();
  }

  @Override
  protected void initListener() {
    super.initListener();
    getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
    getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
    getBindingView().tvIdentity.setOnClickListener(mOnClickListener);
    getBindingView().tvCertificateType.setOnClickListener(mOnClickListener);
    // Every editable field shares mTextWatcher, so each edit re-evaluates whether submit is
    // enabled.
    getBindingView().etCertificateNum.addTextChangedListener(mTextWatcher);
    getBindingView().tvCity.setOnClickListener(mOnClickListener);
    getBindingView().tvProject.setOnClickListener(mOnClickListener);
    getBindingView().tvBlock.setOnClickListener(mOnClickListener);
    getBindingView().tvRoom.setOnClickListener(mOnClickListener);
    getBindingView().etName.addTextChangedListener(mTextWatcher);
    getBindingView().etMobile.addTextChangedListener(mTextWatcher);
    getBindingView().layoutPhoto.setOnClickListener(mOnClickListener);
    getBindingView().ivPhoto.setOnClickListener(mOnClickListener);
    getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
    getBindingView().tvGoHome.setOnClickListener(mOnClickListener);
    getBindingView().etOwnerName.addTextChangedListener(mTextWatcher);
    getBindingView().etOwnerType.setOnClickListener(mOnClickListener);
    getBindingView().etOwnerCode.addTextChangedListener(mTextWatcher);
  }

  /**
   * Only afterTextChanged does work; it runs once per edit, after the text is final, so
   * setSubmitClickable reads the new value.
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
      setSubmitClickable();
    }
  };

  /**
   * Requests camera and both storage permissions in one call; RxPermissions emits true only when
   * all are granted. On denial nothing happens and the chooser is not shown.
   */
  private void addImg() {
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Throwable {
            if(aBoolean){
              showDialog();
            }
          }
        });
  }

  /**
   * The item at index 0 opens the gallery, and any other index opens the camera.
   */
  private void showDialog() {
    String[] items = new String[]{"相册", "拍照"};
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
        }).create();
    alertDialog.show();
  }

  /**
   * Gallery and camera picks both end in setImageView, so a photo is handled the same way
   * whichever source it came from.
   */
  private void addImgByGallery() {
    RxImagePicker.create(ImagePicker.class)
        .openGallery(getActivity())
        .subscribe(new Consumer<Result>() {
          @Override
          public void accept(Result result) throws Exception {
            setImageView(result);
          }
        });
  }

  private void addImgByCamera() {
    RxImagePicker.create(ImagePicker.class)
        .openCamera(getActivity())
        .subscribe(new Consumer<Result>() {
          @Override
          public void accept(Result result) throws Exception {
            setImageView(result);
          }
        });
  }

  /**
   * Hides the placeholder layout, records the picked URI in mPhoto, and draws the image
   * center-cropped with 90-pixel rounded corners. setSubmitClickable never reads mPhoto, so a
   * photo is never needed to enable submit.
   */
  private void setImageView(Result result) {
    getBindingView().layoutPhoto.setVisibility(View.GONE);
    mPhoto = new ImageBean(false, "", result.getUri());
    Glide.with(getContext()).asBitmap().apply(new RequestOptions().transform(
        new CenterCrop(), new RoundedCorners(90)))
        .load(result.getUri()).into(getBindingView().ivPhoto);
    setSubmitClickable();
  }

  /**
   * Updates the document-type label and writes the type into mOwnerCerReqParams, so it relies on
   * setIdentity's owner branch having created that object.
   */
  private void setCertificate(CertificateEntity entity) {
    getBindingView().tvCertificateType.setText(entity.getTitleRes());
    mOwnerCerReqParams.setCertificateType(entity.getType());
  }

  /**
   * Handles a completed room pick. It adopts the event's full house entity for the label, the
   * member request and the houseEntity field, then asks the server whether the room is already
   * certified.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetHouse(HouseEvent event) {
    // Room events from picks started by other screens carry a different source class name and are
    // ignored here.
    if (!event.getFromClass().equals(getClass().getName())) {
      return;
    }
    HouseEntity houseEntity = event.getHouseEntity();
    getBindingView().tvRoom.setText(houseEntity.getRoomName());
    mFellowCerReqParams.setHouseEntity(houseEntity);
    this.houseEntity = houseEntity;
    RoomServiceImpl.roomIsCertificateByRoomCode(getActivity(), new ReqCheckCertificate(houseEntity.getRoomCode()),
        new BaseObserver<Integer>(this) {
          @Override
          public void onSuccess(Integer integer) {
            // Example: a result of 1 sets isCertificate and hides layoutOwner, so the owner fields
            // are no longer required. A result of 0 clears it and shows the section, so they are
            // required.
            isCertificate = integer == 1;
            if (integer == 0) {
              getBindingView().layoutOwner.setVisibility(View.VISIBLE);
            } else {
              getBindingView().layoutOwner.setVisibility(View.GONE);
            }
            // The owner-field requirement depends on isCertificate, so the button state is
            // recomputed only after the server answers.
            setSubmitClickable();
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetHouse(HouseCityEvent event) {
    // A fresh entity drops the project, block and room codes of any earlier pick, so the later
    // clicks are gated again until those levels are chosen anew.
    houseEntity = new HouseEntity();
    getBindingView().tvCity.setText(event.getCityName());
    houseEntity.setCityCode(event.getCityCode());
    houseEntity.setCityName(event.getCityName());
    // The member request is pointed at the new object, because it still held the replaced one.
    mFellowCerReqParams.setHouseEntity(houseEntity);
    // Clearing the lower labels makes setSubmitClickable see them as empty and disable submit.
    getBindingView().tvProject.setText("");
    getBindingView().tvBlock.setText("");
    getBindingView().tvRoom.setText("");
    setSubmitClickable();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetHouse(HouseProjectEvent event) {
    getBindingView().tvProject.setText(event.getProjectName());
    houseEntity.setProjectCode(event.getProjectCode());
    houseEntity.setProjectName(event.getProjectName());
    // Clearing the block code makes a room click show the prompt until a block is picked again
    // under the new project.
    houseEntity.setBlockCode(null);
    mFellowCerReqParams.setHouseEntity(houseEntity);
    getBindingView().tvBlock.setText("");
    getBindingView().tvRoom.setText("");
    setSubmitClickable();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetHouse(HouseBlockEvent event) {
    getBindingView().tvBlock.setText(event.getBlockName());
    houseEntity.setBlockCode(event.getBlockCode());
    houseEntity.setBlockName(event.getBlockName());
    mFellowCerReqParams.setHouseEntity(houseEntity);
    // Only the room depends on the block, so only its label is cleared.
    getBindingView().tvRoom.setText("");
    setSubmitClickable();
  }

  /**
   * Any String posted on the bus equal to "toMain" closes this screen; other strings are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onToMain(String string) {
    if (string.equals("toMain")) {
      finish();
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // Registering first lets house events reach this screen once the pickers are opened. The
    // registration is paired with unregister in onDestroy.
    EventBus.getDefault().register(this);
    // Applies the first identity and document type as defaults, which creates the matching request
    // object and sets the initial button state.
    setIdentity(IDENTITYS.get(0));
    setCertificate(CERTIFICATES.get(0));
    // Pre-fills the mobile field from the stored user under the key "User"; with no stored user,
    // the field stays empty.
    UserEntity user = SharedPreUtils.get("User", UserEntity.class);
    if (user != null) {
      getBindingView().etMobile.setText(user.getMobile());
    }
  }

  /**
   * Type 1 selects the owner path, and any other type selects the member path. Both branches hide
   * tvGoHome and re-center tvSubmit, then the label and button state are refreshed.
   */
  private void setIdentity(IdentityEntity entity) {
    if (entity.getType() == 1) {
      mOwnerCerReqParams = new OwnerCerReqParams();
      mFellowCerReqParams = null;
      // A new OwnerCerReqParams has no document type yet, so the first certificate is applied
      // again each time the owner identity is picked.
      setCertificate(CERTIFICATES.get(0));
      getBindingView().layoutCertificate.setVisibility(View.VISIBLE);
      getBindingView().layoutOther.setVisibility(View.GONE);
      getBindingView().layoutBottom.setVisibility(View.GONE);
      getBindingView().tvGoHome.setVisibility(View.GONE);
      // clone copies the current constraints of clvBottom and connect edits the copy. applyTo
      // writes them back, and tying both sides of tvSubmit to the parent centers it horizontally.
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(getBindingView().clvBottom);
      constraintSet.connect(getBindingView().tvSubmit.getId()
          , ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
      constraintSet.connect(getBindingView().tvSubmit.getId()
          , ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
      constraintSet.applyTo(getBindingView().clvBottom);
    } else {
      mOwnerCerReqParams = null;
      // An existing member request is reused, so switching between non-owner identities keeps the
      // house and owner card type already chosen; only the identity type is overwritten.
      if (mFellowCerReqParams == null) {
        mFellowCerReqParams = new FellowCerReqParams();
        mFellowCerReqParams.setHouseEntity(houseEntity);
      }
      mFellowCerReqParams.setIdentityType(entity.getType());
      getBindingView().tvGoHome.setVisibility(View.GONE);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(getBindingView().clvBottom);
      constraintSet.connect(getBindingView().tvSubmit.getId()
          , ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
      constraintSet.connect(getBindingView().tvSubmit.getId()
          , ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
      constraintSet.applyTo(getBindingView().clvBottom);
      getBindingView().layoutCertificate.setVisibility(View.GONE);
      getBindingView().layoutOther.setVisibility(View.VISIBLE);
      getBindingView().layoutBottom.setVisibility(View.VISIBLE);
    }
    getBindingView().tvIdentity.setText(entity.getTitleRes());
    setSubmitClickable();
  }

  /**
   * Starts from whether an identity label is shown, then clears the flag if any required field of
   * the active path is empty. Example: on the member path with every field filled except
   * etOwnerCode, submit is disabled while isCertificate is false and enabled once it is true.
   */
  private void setSubmitClickable() {
    boolean clickable = !TextUtils.isEmpty(getBindingView().tvIdentity.getText().toString());
    if (mOwnerCerReqParams != null) {
      if (TextUtils.isEmpty(getBindingView().tvCertificateType.getText().toString())) {
        clickable = false;
      }
      if (TextUtils.isEmpty(getBindingView().etCertificateNum.getText().toString())) {
        clickable = false;
      }
    } else {
      if (TextUtils.isEmpty(getBindingView().tvCity.getText().toString())) {
        clickable = false;
      }
      if (TextUtils.isEmpty(getBindingView().tvProject.getText().toString())) {
        clickable = false;
      }
      if (TextUtils.isEmpty(getBindingView().tvBlock.getText().toString())) {
        clickable = false;
      }
      if (TextUtils.isEmpty(getBindingView().tvRoom.getText().toString())) {
        clickable = false;
      }
      if (TextUtils.isEmpty(getBindingView().etName.getText().toString())) {
        clickable = false;
      }
      if (TextUtils.isEmpty(getBindingView().etMobile.getText().toString())) {
        clickable = false;
      }
      // The owner's name, card type and card number are required only when the room check did not
      // return 1.
      if (!isCertificate) {
        if (TextUtils.isEmpty(getBindingView().etOwnerName.getText().toString())) {
          clickable = false;
        }
        if (TextUtils.isEmpty(getBindingView().etOwnerType.getText().toString())) {
          clickable = false;
        }
        if (TextUtils.isEmpty(getBindingView().etOwnerCode.getText().toString())) {
          clickable = false;
        }
      }
    }
    // Colour and background follow the same flag, so the button's look matches whether it accepts
    // clicks.
    getBindingView().tvSubmit.setTextColor(getResources().getColor(clickable ?
        R.color.btn_enable : R.color.btn_disable));
    getBindingView().tvSubmit.setBackgroundResource(clickable ?
        R.drawable.bg_btn_enable : R.drawable.bg_btn_disable);
    // A view that is not clickable does not deliver its click listener, so submit cannot run while
    // a required field is empty.
    getBindingView().tvSubmit.setClickable(clickable);
    getBindingView().tvGoHome.setBackgroundResource(clickable ?
        R.drawable.module_myroom_bg_summit_bottom : R.drawable.module_myroom_bg_summit_bottom_un);
  }

  /**
   * Dispatches on the active path. The owner path sends the document request right away, and the
   * member path uploads the photo first when one was picked.
   */
  private void submit() {
    if (mOwnerCerReqParams != null) {
      // Spaces are stripped before sending, so "1234 5678" is sent as "12345678".
      mOwnerCerReqParams.setCertificateNumber(
          getBindingView().etCertificateNum.getText().toString().replace(" ", ""));
      // The appeal parameters carry an empty name, the document type, the cleaned number and the
      // type's display text, which is resolved from the type through a new CertificateEntity.
      mAppealOtherParams = new AppealOtherParams("", mOwnerCerReqParams.getCertificateType(),
          mOwnerCerReqParams.getCertificateNumber(),
          getString(new CertificateEntity(mOwnerCerReqParams.getCertificateType()).getTitleRes()));
      RoomServiceImpl.ownerCertification(getActivity(), mOwnerCerReqParams,
          new BaseObserver<List<OwnerCerResParams>>(this, true) {
            @Override
            public void onSuccess(List<OwnerCerResParams> list) {
              Intent intent = new Intent(getContext(), CertificationSuccessActivity.class);
              // The returned list of rooms goes to the success screen together with the appeal
              // parameters.
              intent.putExtra("bindingRooms", (Serializable) list);
              intent.putExtra("appealOtherParams", mAppealOtherParams);
              startActivity(intent);
            }

            @Override
            public void onFailed(int error, String msg) {
              // Error code 1000002 opens the failure screen with the appeal parameters; every
              // other error falls back to BaseObserver's default handling.
              if (error == 1000002) {
                Intent intent = new Intent(getContext(),
                    CertificationFailedActivity.class);
                intent.putExtra("appealOtherParams", mAppealOtherParams);
                startActivity(intent);
              } else {
                super.onFailed(error, msg);
              }
            }
          });
    } else {
      if (mPhoto == null) {
        submitFellow(null);
      } else {
        uploadPhotos();
      }
    }
  }

  /**
   * Converts the URI to a file and compresses it with Luban; files under 50 KB skip compression.
   * The result is uploaded with the avatarpic upload parameters, and submitFellow runs only after
   * the upload succeeds.
   */
  private void uploadPhotos() {
    if (mPhoto.getUri() != null) {
      File file = FileUtil.uriToFile(mPhoto.getUri(), this);
      Luban.with(this)
          .load(file)
          .ignoreBy(50)
          .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
              RoomServiceImpl.uploadPhoto(CertificationActivity.this.getActivity(),
                  new UploadFileParams(UploadFileParams.avatarpic), file,
                  new BaseObserver<FileResult>(CertificationActivity.this, true) {
                    @Override
                    public void onSuccess(FileResult result) {
                      submitFellow(result);
                    }
                  });
            }

            @Override
            public void onError(Throwable e) {
            }
          }).launch();
    }
  }

  private void submitFellow(FileResult result) {
    // Fills the member request from the form at send time, so edits made after the house pick are
    // included.
    mFellowCerReqParams.setIsCertificate(isCertificate);
    // Name and mobile are sent with spaces stripped, and the owner fields are sent as typed.
    mFellowCerReqParams.setFellowName(getBindingView().etName.getText().toString().replace(" ", ""));
    mFellowCerReqParams.setFellowMobile(getBindingView().etMobile.getText().toString().replace(" ", ""));
    // With no photo, or on the direct path where result is null, an empty URL is sent.
    mFellowCerReqParams.setFellowPhoto(result == null ? "" : result.getImgUrl());
    if (!isCertificate) {
      mFellowCerReqParams.setOwnerName(getBindingView().etOwnerName.getText().toString());
      mFellowCerReqParams.setOwnerCardNumber(getBindingView().etOwnerCode.getText().toString());
    }
    // For the member path the appeal parameters carry only the member's name, with type 0 and
    // empty document fields.
    mAppealOtherParams = new AppealOtherParams(mFellowCerReqParams.getFellowName(), 0, "", "");
    RoomServiceImpl.fellowCertificate(getActivity(), mFellowCerReqParams, new BaseObserver<String>(this, true) {
      @Override
      public void onSuccess(String o) {
        showMessage("提交成功");
        // On success it opens the result screen with type 1 and an empty name, then closes this
        // form.
        ARouter.getInstance().build("/myroom/view/CommitResultActivity")
            .withInt("type", 1)
            .withString("name", "")
            .navigation();
        finish();
      }

      @Override
      public void onFailed(int error, String msg) {
        // Code 1000002 opens the success screen when the room was not certified, and shows a toast
        // when it was. Any other code opens the failure screen and does not call BaseObserver's
        // default handler.
        if (error == 1000002) {
          if(!isCertificate){
            Intent intent = new Intent(getContext(),
                CertificationSuccessActivity.class);
            intent.putExtra("appealOtherParams", mAppealOtherParams);
            startActivity(intent);
          }else{
            Toast.makeText(getContext(), "该房屋的业主暂未进行业主认证", Toast.LENGTH_SHORT).show();
          }
        } else {
          Intent intent = new Intent(getContext(),
              CertificationFailedActivity.class);
          intent.putExtra("appealOtherParams", mAppealOtherParams);
          startActivity(intent);
        }
      }
    });
  }

  /**
   * One listener dispatches by view id for every clickable view. Each exit, early returns
   * included, calls onClickEventExit to balance the enter call at the top.
   */
  private final View.OnClickListener mOnClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
      int id = v.getId();
      if (id == R.id.ivBack) {
        finish();
      } else if (id == R.id.tvGoHome) {
        // Finishes every tracked activity before opening the main screen, so the back stack starts
        // empty.
        ActivityUtils.getInstance().finishAllActivity();
        ARouter.getInstance().build("/main/view/MainActivity")
            .navigation();
      } else if (id == R.id.tvIdentity) {
        showIdentityPopWin();
      } else if (id == R.id.etOwnerType) {
        showCertificatePopWin(true);
      } else if (id == R.id.tvCertificateType) {
        showCertificatePopWin(false);
      } else if (id == R.id.tvCity) {
        // Passes this class's name under the key "fromeClass"; onGetHouse(HouseEvent) accepts only
        // room events that carry this name as their source.
        ARouter.getInstance().build("/gethouse/view/CityActivity")
            .withString("fromeClass", getClass().getName())
            .withBoolean("isOnly", true)
            .navigation();
      } else if (id == R.id.tvProject) {
        // Each level is gated on the code of the level above. A missing code shows a prompt and
        // returns instead of opening the next picker.
        if (TextUtils.isEmpty(houseEntity.getCityCode())) {
          showMessage("请先选择城市");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        // The current houseEntity is passed as a Serializable extra, so the next picker receives
        // the city, project or block chosen so far.
        ARouter.getInstance().build("/gethouse/view/ProjectActivity").withBoolean("isOnly", true)
            .withSerializable("house", houseEntity)
            .navigation();
      } else if (id == R.id.tvBlock) {
        if (TextUtils.isEmpty(houseEntity.getProjectCode())) {
          showMessage("请先选择项目");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        ARouter.getInstance().build("/gethouse/view/BlockActivity").withBoolean("isOnly", true)
            .withSerializable("house", houseEntity)
            .navigation();
      } else if (id == R.id.tvRoom) {
        if (TextUtils.isEmpty(houseEntity.getBlockCode())) {
          showMessage("请先选择地块");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        ARouter.getInstance().build("/gethouse/view/BuildActivity").withBoolean("isOnly", true)
            .withSerializable("house", houseEntity)
            .navigation();
      } else if (id == R.id.tvSubmit) {
        submit();
      } else if (id == R.id.tvMore) {
        Intent recordIntent = new Intent(getContext(), AppealRecordsActivity.class);
        startActivity(recordIntent);
      } else if (id == R.id.layoutPhoto || id == R.id.ivPhoto) {
        addImg();
      }
      NBSActionInstrumentation.onClickEventExit();
    }
  };

  @Override
  protected void onDestroy() {
    // Unregistering balances the register call in initData, so no further bus events are delivered
    // to this destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected boolean getFitsSystemWindows() {
    return false;
  }

  @Override
  protected boolean getStatusBarTextColor() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and the end marker follows it, so the whole creation is
    // measured.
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
    // Begin and end markers bracket super.onRestart, and onResume below follows the same pattern.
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
    // The start is reported before super.onStart and its end marker after it; onStop reports the
    // stop before super.onStop.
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
