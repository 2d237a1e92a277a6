/*
 * Collects a written review, a star rating of at least one star and up to three photos, then posts
 * them as either a shop comment or a service comment. The arrays mBitmap and mImgId run in
 * parallel over the three photo slots, and mIndex records which slot the last tap, long-press or
 * menu choice refers to. Submitting first uploads every photo that has no server id yet through
 * UploadAdapter. The comment request is sent only once every photo has an id, either straight from
 * submit or later from onUploadCompleted.
 */
package com.qualelin.client.kinclient.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.image.ViewLargerImageHelper;
import com.qualelin.client.kinclient.repair.data.IncidentDetailInfo;
import com.qualelin.client.kinclient.repair.download.IncidentOperateElement;
import com.qualelin.client.kinclient.repair.download.ServiceCommentElement;
import com.qualelin.client.kinclient.repair.download.ShopCommentElement;
import com.velbelia.tools.upload.UploadAdapter;
import com.velbelia.tools.utils.ImageStrUtil;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.TakePhotoUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.dialog.ActionSheet;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives UploadAdapter callbacks for the photo uploads it starts. onUploadFinished reports each
 * slot's result and onUploadCompleted reports the end of a batch.
 */
public class RepairEvaluateNewActivity extends BaseSwipBackActivity implements UploadAdapter.UploadFinishedListener {

    @BindView(R.id.et_desc)
    EditText etDesc;
    /**
     * Three photo slots in the same order as mBitmap and mImgId, so slot i's view, bitmap and
     * server id share one index.
     */
    @BindViews({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    ImageView[] ivPhotos;
    @BindView(R.id.rating_grade)
    RatingBar ratingGrade;
    @BindView(R.id.action_title)
    TextView tvActionTitle;
    @BindView(R.id.action_menu)
    TextView tvActionMenu;
    @BindView(R.id.v_actionbar)
    View vActionBar;
    @BindView(R.id.v_duty)
    View v_duty;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_duty_time)
    TextView tv_duty_time;
    @BindView(R.id.cb_duty_yes)
    CheckBox cb_duty_yes;
    @BindView(R.id.cb_duty_no)
    CheckBox cb_duty_no;

    private IncidentOperateElement mIncidentOperateElement;
    private UploadAdapter mUploadAdapter;
    private ActionSheet mActionSheet;

    private TakePhotoUtil mTakePhotoUtil;
    /**
     * Bitmap for each photo slot, or null when the slot is empty. deletePhoto shifts filled slots
     * left, so the photos stay packed at the front.
     */
    private Bitmap[] mBitmap = new Bitmap[3];
    /**
     * Server id for each slot's uploaded photo. An empty string means the bitmap in that slot has
     * not been uploaded, or the slot is empty.
     */
    private String[] mImgId = new String[]{"", "", ""};
    private BaseConfirmDialog mConfirmDialog;
    /**
     * Slot chosen by the latest tap, long-press or picker action. onActivityResult and the delete
     * confirmation read it later, so it must not change between opening the picker or dialog and
     * its result.
     */
    private int mIndex;
    private String mId;
    private String mHint = "请写下您的评价~";
    private String mTitle;
    private String mArriveTime;
    private IncidentDetailInfo.ButtonInfo mButtonInfo;
    private ServiceCommentElement serviceCommentElement;
    private ShopCommentElement shopCommentElement;
    // 物业或商家的点评
    private boolean type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_evaluate_new);
        // Views must be bound before initView runs, because initView configures them directly.
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("key_incident_id");
        mButtonInfo = (IncidentDetailInfo.ButtonInfo) getIntent().getSerializableExtra("key_incident_operate");
        mTitle = getIntent().getStringExtra("key_page_title");
        mArriveTime = getIntent().getStringExtra("key_incident_arrive_time");
        type = getIntent().getBooleanExtra("key_comment_type", true);
        // initView and initData both run here in onCreate, so the helpers and request elements
        // exist before any click handler, result callback or onDestroy uses them.
        initView();
        initData();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.action_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.action_menu)
    public void release() {
        submit();
    }

    /**
     * A tap on a filled slot opens the large-image viewer, and a tap on an empty slot opens the
     * photo source picker. Repeated clicks reported by ResubmitUtil are ignored.
     */
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    public void repairPhotos(View view) {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_pic1) {
            mIndex = 0;
        } else if (id == R.id.iv_pic2) {
            mIndex = 1;
        } else if (id == R.id.iv_pic3) {
            mIndex = 2;
        }
        addViewLargerPhoto();
    }

    @OnLongClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    public boolean delPhotos(View view) {
        int index = 0;
        int id = view.getId();
        if (id == R.id.iv_pic1) {
            index = 0;
        } else if (id == R.id.iv_pic2) {
            index = 1;
        } else if (id == R.id.iv_pic3) {
            index = 2;
        }
        if (index < mBitmap.length && mBitmap[index] != null) {
            mIndex = index;
            showMenuAction();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            ToastUtil.showToast(this, mHint);
            return;
        }
        if (ratingGrade.getRating() < 1.0f) {
            ToastUtil.showToast(this, "评价至少一颗星");
            return;
        }

        showLoadingDialog();
        // Stays true only if no upload was queued, meaning every present photo already has a
        // server id.
        boolean hasImages = true;
        for (int i = 0; i < mBitmap.length; ++i) {
            if (mBitmap[i] != null && TextUtils.isEmpty(mImgId[i])) {
                mUploadAdapter.addUploadTask(i + 1, mBitmap[i]);
                hasImages = false;
            }
        }
        if (hasImages) {
            submitOperate();
        }
    }

    @OnClick(R.id.cb_duty_yes)
    public void dutyYes() {
        cb_duty_yes.setChecked(true);
        cb_duty_no.setChecked(false);
    }

    @OnClick(R.id.cb_duty_no)
    public void dutyNo() {
        cb_duty_yes.setChecked(false);
        cb_duty_no.setChecked(true);
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        if (!TextUtils.isEmpty(mTitle)) {
            tvActionTitle.setText(mTitle);
        } else {
            tvActionTitle.setText("评价");
        }
        tvActionMenu.setText("发布");
        VisibleUtil.visible(tvActionMenu);
        mActionSheet = new ActionSheet(this);
        mTakePhotoUtil = new TakePhotoUtil(this);
        mUploadAdapter = new UploadAdapter(this, this);
        mConfirmDialog = new BaseConfirmDialog(this);

        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("    是否确认删除该图片？");
        mConfirmDialog.setConfirmButton("取消","确定");
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isOk) {// 是否确认
                if (isOk) {//删除该图片
                    LogUtil.e("del", "index: " + mIndex);
                    deletePhoto(mIndex);
                }
            }
        });

        // Clamps any rating below one star back up to 1.0, so the bar cannot show zero stars.
        // submit still checks the rating as well.
        ratingGrade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                }
            }
        });

        // The duty section is shown only when an arrival time was passed in, and it then starts
        // with "yes" checked.
        if (!TextUtils.isEmpty(mArriveTime)) {
            VisibleUtil.visible(v_duty);
            tv_duty_time.setText(mArriveTime);
            dutyYes();
        } else {
            VisibleUtil.gone(v_duty);
        }
    }

    private void initData() {
        mIncidentOperateElement = new IncidentOperateElement();
        serviceCommentElement = new ServiceCommentElement();
        shopCommentElement = new ShopCommentElement();
    }

    private void addViewLargerPhoto() {
        // The viewer gets only the non-null bitmaps, yet is opened at mIndex. This lines up
        // because filled slots are kept packed at the front. For example, with slots [A, B, null]
        // and mIndex 1, the list is [A, B] and the viewer starts on B.
        if (mIndex < mBitmap.length && mBitmap[mIndex] != null) {
            List<Bitmap> list = new ArrayList<Bitmap>();
            for (int i = 0, j = mBitmap.length; i < j; ++i) {
                if (mBitmap[i] != null) {
                    list.add(mBitmap[i]);
                }
            }
            ViewLargerImageHelper.viewLargerBitmap(this, list, mIndex, true);
        } else {
            showPhotoAction(0);
        }
    }

    /**
     * Rebuilds the shared ActionSheet as a camera/gallery picker. When delayTime is positive, the
     * sheet is shown after that many milliseconds on a Handler of the current thread. The chosen
     * photo comes back through onActivityResult into slot mIndex.
     */
    private void showPhotoAction(long delayTime) {
        mActionSheet.setTitle("选择图片");
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 0) {
                    mTakePhotoUtil.takePhoto();
                } else if (index == 1) {
                    mTakePhotoUtil.selectPhoto();
                }
            }
        });
        if (delayTime > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActionSheet.show();
                }
            }, delayTime);
        } else {
            mActionSheet.show();
        }
    }

    private void showMenuAction() {
        mActionSheet.setTitle("选择操作");
        mActionSheet.clearItem();
        mActionSheet.addItem("删除图片");
        mActionSheet.addItem("重新上传");
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 0) {
                    mConfirmDialog.show();
                } else if (index == 1) {
                    // The same mActionSheet instance is rebuilt as the photo picker from inside
                    // its own item callback. It is shown 400 ms later instead of right away.
                    showPhotoAction(400);
                }
            }
        });
        mActionSheet.show();
    }

    private void deletePhoto(int index) {
        // Recycles the bitmap in slot mIndex, then moves each later photo and its id one slot
        // left. The first slot left without a photo gets the add-photo placeholder, and the view
        // after it is hidden. Example [A, B, C] with slot 0 removed: B and C shift to slots 0 and
        // 1, and slot 2 is cleared when i + 1 reaches the array length. Example [A, B, null]: B
        // shifts to slot 0, slot 1 is cleared, the view for slot 2 is hidden and the loop breaks.
        if (mIndex < mBitmap.length) {
            if (mBitmap[mIndex] != null) mBitmap[mIndex].recycle();
            int i;
            for (i = mIndex; i < mBitmap.length; ++i) {
                if (i + 1 < mBitmap.length) {
                    if (mBitmap[i + 1] != null) {
                        mBitmap[i] = mBitmap[i + 1];
                        mImgId[i] = mImgId[i + 1];
                        ivPhotos[i].setImageBitmap(mBitmap[i]);
                    } else {
                        mBitmap[i] = null;
                        mImgId[i] = "";
                        ivPhotos[i].setImageResource(R.drawable.pic_add_photo);
                        VisibleUtil.gone(ivPhotos[i + 1]);
                        break;
                    }
                } else {
                    mBitmap[i] = null;
                    mImgId[i] = "";
                    ivPhotos[i].setImageResource(R.drawable.pic_add_photo);
                }
            }
        }
    }

    private void submitOperate() {
        if (type) {
            shopComment();
        } else {
            serviceComment();
        }
    }

    /**
     * 物业评论
     * ServiceCommentElement
     */
    private void serviceComment() {
        showLoadingDialog();

        // The float rating is truncated to an int, so 3.5 stars would be sent as 3. All three id
        // slots, empty ones included, are passed to ImageStrUtil.spliceImageStr.
        serviceCommentElement.setParams((int) ratingGrade.getRating(), "", etDesc.getText().toString().trim(),
                ImageStrUtil.spliceImageStr(mImgId), mId);
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(serviceCommentElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(RepairEvaluateNewActivity.this, "评论成功");
                        // On success RESULT_OK is returned to the caller before the activity
                        // closes. On failure the dialog is dismissed and the error goes to
                        // VolleyErrorHelper, leaving the activity open so the user can submit
                        // again.
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, RepairEvaluateNewActivity.this);
                    }
                }));
    }

    /**
     * 商家评论
     * ShopCommentElement
     */
    private void shopComment() {
        showLoadingDialog();

        // Sends the same fields as serviceComment but through shopCommentElement and a
        // ListStringRequest rather than a JsonStringRequest.
        shopCommentElement.setParams((int) ratingGrade.getRating(), "", etDesc.getText().toString().trim(),
                ImageStrUtil.spliceImageStr(mImgId), mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(shopCommentElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(RepairEvaluateNewActivity.this, "评论成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, RepairEvaluateNewActivity.this);
                    }
                }));
    }

    private void incidentOperate(final IncidentDetailInfo.ButtonInfo info) {
        showLoadingDialog();

        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(mIncidentOperateElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(RepairEvaluateNewActivity.this, info.getOperateName() + "成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, RepairEvaluateNewActivity.this);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that TakePhotoUtil accepts are handled. The new bitmap replaces slot mIndex
        // and its id is reset to empty, so the next submit uploads it again. Filling slot 0 or 1
        // reveals the next slot's view; slot 2 has no next view to reveal.
        if (mTakePhotoUtil.activityResult(requestCode, resultCode, data)) {
            mBitmap[mIndex] = mTakePhotoUtil.getBitmap(data);
            ivPhotos[mIndex].setImageBitmap(mBitmap[mIndex]);
            mImgId[mIndex] = "";
            if (mIndex == 0) {
                ivPhotos[1].setVisibility(View.VISIBLE);
            } else if (mIndex == 1) {
                ivPhotos[2].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three request elements are passed to cancelPendingRequests here, and the photo and
        // upload helpers are released. All of these objects are created during onCreate.
        VolleyUtil.getInstance().cancelPendingRequests(mIncidentOperateElement);
        VolleyUtil.getInstance().cancelPendingRequests(serviceCommentElement);
        VolleyUtil.getInstance().cancelPendingRequests(shopCommentElement);
        mTakePhotoUtil.clear();
        mUploadAdapter.destroy();
    }

    @Override
    public void onUploadFinished(int index, int errorCode, String id) {
        LogUtil.i("RepairActivity", "onUploadFinished:" + index + "," + id);
        // An errorCode of 0 stores the returned id, mapping the 1-based task index back to its
        // slot. Any other code leaves the slot's id empty, which onUploadCompleted then treats as
        // a failure.
        if (errorCode == 0) {
            mImgId[index - 1] = id;
        }
    }

    @Override
    public void onUploadCompleted() {
        LogUtil.i("RepairActivity", "onUploadCompleted!");
        boolean hasImages = true;
        for (int i = 0; i < mBitmap.length; ++i) {
            if (mBitmap[i] != null && TextUtils.isEmpty(mImgId[i])) {
                hasImages = false;
            }
        }
        if (hasImages) {
            submitOperate();
        } else {
            dissmissLoadingDialog();
            ToastUtil.showToast(this, getString(R.string.error_failed));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit _nbs_trace;
    /**
     * Each of these lifecycle overrides wraps its super call with tracing instrumentation calls
     * and adds no other behaviour.
     */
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
