/*
 * Shows a repair order's detail and lets the user leave a satisfaction evaluation made of a
 * free-text opinion and a like toggle. initData fetches the order by repairCode through getData,
 * whose callback stores the bean and calls setData, which switches the form between an editable
 * and a read-only layout by state code. Typing refreshes the character counter and the submit
 * button state. Submitting sends SatisfactionParams, then refetches, posts RefreshRecordData on
 * EventBus and finishes, while the lifecycle overrides wrap each super call in NBS tracing calls.
 */
package com.qualelin.module.repairs.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.databinding.ModuleRepairsActivityEvaluationBinding;
import com.qualelin.module.repairs.model.RecordDetailBean;
import com.qualelin.module.repairs.model.RefreshRecordData;
import com.qualelin.module.repairs.model.request.RepairDetailParams;
import com.qualelin.module.repairs.model.request.SatisfactionParams;
import com.qualelin.module.repairs.service.RepairsServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/repairs/view/EvaluationActvity")
public class EvaluationActvity extends BaseActivity<ModuleRepairsActivityEvaluationBinding> {

    /**
     * Used only as the denominator of the counter text built in setCurrentLen.
     */
    private static final int MAX_LENGTH = 240;
    public NBSTraceUnit _nbs_trace;
    /**
     * Filled from the "repairCode" intent extra by the ARouter injector or by the fallback in
     * initWidget; both the detail request and the submission are keyed by it.
     */
    public String repairCode = "";
    private RecordDetailBean recordDetailBean;
    /**
     * Sent as the like value in SatisfactionParams; tvLike toggles it and changeLikeStatus picks
     * its styling from it.
     */
    private boolean evaluation = false;     //  点赞标志

    /**
     * Cached text length read by setSubmitClickable, so it is only current after setCurrentLen has
     * run.
     */
    private int currentLen;

    @Override
    protected ModuleRepairsActivityEvaluationBinding bindingView() {
        return ModuleRepairsActivityEvaluationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.RepairsLightTheme : R.style.RepairsDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Fallback when injection left the field empty; getStringExtra returns null if the extra
        // is absent, so repairCode can end up null here.
        if (TextUtils.isEmpty(repairCode) && getIntent() != null)
            repairCode = getIntent().getStringExtra("repairCode");

        getBindingView().layoutTitle.tvTitle.setText(getString(R.string.module_repairs_avaluation_title));
        // Draws the initial counter, e.g. "0/240" for an empty field, and sets currentLen for the
        // first setSubmitClickable call.
        setCurrentLen();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvLike.setOnClickListener(mOnClickListener);
        getBindingView().etContent.addTextChangedListener(mTextWatcher);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
        // Must come after setOnClickListener, which makes the view clickable again; when the field
        // starts empty this reapplies the disabled state.
        setSubmitClickable();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the whole dispatch so the agent records the click
            // as one action.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {  //  返回
                finish();
            } else if (id == R.id.tvLike) {   //  点赞
                // Flipped first so changeLikeStatus styles the button for the new value.
                evaluation = !evaluation;
                changeLikeStatus();
            } else if (id == R.id.tvSubmit) { //  提交
                submitData();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Order matters: setSubmitClickable reads the currentLen that setCurrentLen has just
            // refreshed.
            setCurrentLen();
            setSubmitClickable();
        }
    };

    private void submitData() {
        String content = getBindingView().etContent.getText().toString();
        // Second guard beside the disabled button; whitespace-only text is not empty and passes
        // this check.
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入评价内容");
            return;
        }

        SatisfactionParams params = new SatisfactionParams(repairCode, content, evaluation);
        // On success the detail is requested again, other screens are told to refresh through a
        // RefreshRecordData event, and the activity closes; only onSuccess is overridden, so
        // failures go to BaseObserver's own handling.
        RepairsServiceImpl.saveSatisfaction(getActivity(), params, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String s) {
                getData();
                EventBus.getDefault().post(new RefreshRecordData(""));
                finish();
            }
        });
    }

    //  点赞
    private void changeLikeStatus() {
        // Both branches keep the same label and change only background, icon and text colour
        // according to evaluation.
        if (evaluation) {
            getBindingView().tvLike.setText("点赞");
            getBindingView().tvLike.setBackgroundResource(R.drawable.module_repairs_avaluation_bg_like_false);
            Drawable drawable = getResources().getDrawable(R.drawable.module_repairs_avaluation_ic_like_false);
            // setCompoundDrawables draws with the drawable's own bounds, so without this 32x32 box
            // the icon would not appear.
            drawable.setBounds(0, 0, 32, 32);
            getBindingView().tvLike.setCompoundDrawables(drawable, null, null, null);
            getBindingView().tvLike.setTextColor(getResources().getColor(R.color.module_repairs_item_button_text));
        } else {
            getBindingView().tvLike.setText("点赞");
            getBindingView().tvLike.setBackgroundResource(R.drawable.module_repairs_avaluation_bg_like_true);
            Drawable drawable = getResources().getDrawable(R.drawable.module_repairs_avaluation_ic_like_true);
            drawable.setBounds(0, 0, 32, 32);
            getBindingView().tvLike.setCompoundDrawables(drawable, null, null, null);
            getBindingView().tvLike.setTextColor(getResources().getColor(R.color.module_repairs_record_item_progress_un));
        }
    }

    //  显示当前字数
    private void setCurrentLen() {
        currentLen = getBindingView().etContent.getText().toString().length();
        // For example, 17 typed characters give "17/240".
        String len = currentLen + "/" + MAX_LENGTH;
        getBindingView().tvLength.setText(len);
    }

    //  提交按钮状态
    private void setSubmitClickable() {
        // Enabled only when at least one character is present; setClickable(false) also stops the
        // listener set in initListener from firing.
        boolean isClickWork = currentLen > 0;
        getBindingView().tvSubmit.setBackgroundResource(isClickWork ? R.drawable.bg_btn_enable : R.drawable.bg_btn_disable);
        getBindingView().tvSubmit.setTextColor(getResources().getColor(isClickWork ? R.color.module_repairs_avaluation_submit_enable : R.color.module_repairs_avaluation_submit_disable));
        getBindingView().tvSubmit.setClickable(isClickWork);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    //  获取详情数据
    private void getData() {
        // Called from initData and again after a successful submission; each success replaces
        // recordDetailBean and re-renders through setData.
        RepairsServiceImpl.getRepairOrderDetail(getActivity(),
                new RepairDetailParams(repairCode),
                new BaseObserver<RecordDetailBean>(getActivity()) {
                    @Override
                    public void onSuccess(RecordDetailBean recordDetailBean) {
                        EvaluationActvity.this.recordDetailBean = recordDetailBean;
                        setData();
                    }
                });
    }

    //  设置数据，渲染UI
    private void setData() {
        // Nothing is rendered until a fetch succeeds.
        if (recordDetailBean != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(12));

            // The avatar is always the bundled placeholder drawable, center-cropped and given 12
            // px rounded corners.
            Glide.with(getContext())
                    .asBitmap()
                    .apply(requestOptions)
                    .load(R.drawable.module_repairs_bg_avatar)
                    .into(getBindingView().ivAvatar);

            getBindingView().tvName.setText(recordDetailBean.getServiceName());

            //  接单师傅手机号
            getBindingView().tvWorkNum.setText(getString(R.string.module_repairs_avaluation_work_num, TextUtils.isEmpty(recordDetailBean.getServicePhone()) ? "" : recordDetailBean.getServicePhone()));

            //  已处理
            if (recordDetailBean.getStateCode() == 100000010) {
                getBindingView().tvTitle0.setText(getString(R.string.module_repairs_avaluation_title_0));
                getBindingView().tvTitle1.setText("意见反馈");
                getBindingView().etContent.setEnabled(true);
                getBindingView().tvLike.setEnabled(true);
                changeLikeStatus();
                getBindingView().tvLength.setVisibility(View.VISIBLE);
                getBindingView().tvTag.setVisibility(View.VISIBLE);
                getBindingView().tvSubmit.setVisibility(View.VISIBLE);
            } else if (recordDetailBean.getStateCode() == 100000012) {    //  已评论
                getBindingView().tvLength.setVisibility(View.GONE);
                getBindingView().tvTitle0.setText(getString(R.string.module_repairs_avaluation_title));
                getBindingView().tvTitle1.setText("我的评价");
                getBindingView().etContent.setEnabled(false);
                // This setText triggers mTextWatcher, which updates currentLen and the submit
                // styling even though the button is hidden.
                getBindingView().etContent.setText(recordDetailBean.getCustomerVisitOpinion());
                getBindingView().tvLike.setEnabled(false);
                getBindingView().tvTag.setVisibility(View.GONE);
                getBindingView().tvSubmit.setVisibility(View.GONE);
                if (recordDetailBean.isEvaluation()) {
                    getBindingView().tvLike.setText("已点赞");
                    // The liked background follows the light or dark theme, the same test
                    // getMyTheme uses.
                    getBindingView().tvLike.setBackgroundResource(isLightTheme() ? R.drawable.module_repairs_avaluation_bg_like_no_light : R.drawable.module_repairs_avaluation_bg_like_no_dark);
                    Drawable drawable = getResources().getDrawable(R.drawable.module_repairs_avaluation_ic_like_false);
                    drawable.setBounds(0, 0, 32, 32);
                    getBindingView().tvLike.setCompoundDrawables(drawable, null, null, null);
                    getBindingView().tvLike.setTextColor(getResources().getColor(R.color.module_repairs_item_button_text));
                } else {
                    getBindingView().tvLike.setText("未点赞");
                    getBindingView().tvLike.setBackgroundResource(R.drawable.module_repairs_avaluation_bg_like_true);
                    Drawable drawable = getResources().getDrawable(R.drawable.module_repairs_avaluation_ic_like_true);
                    drawable.setBounds(0, 0, 32, 32);
                    getBindingView().tvLike.setCompoundDrawables(drawable, null, null, null);
                    getBindingView().tvLike.setTextColor(getResources().getColor(R.color.module_repairs_record_item_progress_un));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // create time.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; key handling stays with the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end calls around super let the agent time the restart phase.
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
        // The monitor hears of the start before super.onStart, and the end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported before super.onStop and has no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
