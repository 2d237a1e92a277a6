/*
 * Shows water-fee bills received as a serialized "cebbill" extra, lets the user choose one bill
 * and an amount, and forwards both to CebConfirmInfoActivity. initWidget fills the list with the
 * first bill only and sets up the amount field from the payment-params model: locked when the
 * range limit is "0", free text when no choice string is given, otherwise a picker built from that
 * string. Item clicks and picker choices write mSelectedPosition and mChosenAmount, and nextStep
 * reads both. nextStep checks the amount, converts it to fen and starts the confirm screen with
 * request code 44; a result code 44 coming back is passed up and closes this screen. The lifecycle
 * overrides wrap their super calls in tracing hooks.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebWaterRateBinding;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.utils.PayCostUtils;
import com.qualelin.module.paycost.view.adapter.CebWaterRateAdapter;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc : 水费信息
 */
public class CebWaterRateActivity extends BaseActivity<ModulePaycostActivityCebWaterRateBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * When true the adapter shows every bill, otherwise only the first; it starts false to match
     * the collapsed list set in initWidget.
     */
    private boolean isMore;
    /**
     * Index of the chosen bill, sent on as "position"; the collapsed list holds only item 0 and
     * the expanded list is mBillData in order, so an adapter position equals the index in the full
     * bill list.
     */
    private int mSelectedPosition;
    private List<RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean> mBillData;
    private CebWaterRateAdapter mCebWaterRateAdapter;
    /**
     * Value half of the last picker choice; null until the picker is used and reset by updateUi,
     * in which case nextStep falls back to the field text.
     */
    private String mChosenAmount;

    @Override
    protected ModulePaycostActivityCebWaterRateBinding bindingView() {
        return ModulePaycostActivityCebWaterRateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("水费");
        getBindingView().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCebWaterRateAdapter = new CebWaterRateAdapter();
        getBindingView().recyclerView.setAdapter(mCebWaterRateAdapter);
        Intent intent = getIntent();
        // Without the extra the list stays empty and the amount field keeps its layout defaults.
        if (!intent.hasExtra("cebbill")) {
            return;
        }
        RespCebBill cebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
        if (cebBill != null
                && cebBill.getBillQueryResultModel() != null
                && cebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null
                && cebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
            // The first bill is preselected: its amount fills the input and position 0 is
            // recorded.
            RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean bean = cebBill.getBillQueryResultModel().getBillQueryResultDataModelList().get(0);
            updateUi(bean, 0);
            mBillData = cebBill.getBillQueryResultModel().getBillQueryResultDataModelList();
            // The one-item sublist is copied into a new ArrayList, so the adapter does not hold a
            // view backed by mBillData; only expanding hands over mBillData itself.
            mCebWaterRateAdapter.setNewInstance(new ArrayList<>(mBillData.subList(0,1)));
            if (mBillData.size() <= 1) {
                //只有一笔账单无更多选项
                getBindingView().layoutMoreParent.setVisibility(View.GONE);
            }
        }
        if (cebBill != null
                && cebBill.getCreatePaymentBillParamsModel() != null) {
            RespCebBill.CreatePaymentBillParamsModel model = cebBill.getCreatePaymentBillParamsModel();
            // Range limit "0" means the bill amount is fixed: the field cannot be edited, and
            // nextStep skips amount validation for it.
            if ("0".equals(model.getRangLimit())) {
                PayCostUtils.enableEditText(getBindingView().etInputValue, false);
            } else {
                getBindingView().etInputValue.setHint(TextUtils.isEmpty(model.getDescription()) ? "请输入缴费金额" : model.getDescription());
                // With a choice string the field is locked, the arrow is shown, and tapping the
                // field opens the picker instead of the keyboard.
                if (TextUtils.isEmpty(model.getChooseAmount())) {
                    PayCostUtils.enableEditText(getBindingView().etInputValue, true);
                } else {
                    getBindingView().iconArrow.setVisibility(View.VISIBLE);
                    PayCostUtils.enableEditText(getBindingView().etInputValue,false);
                    getBindingView().etInputValue.setOnClickListener(view -> {
                        showPicker(getBindingView().etInputValue, model);
                    });
                }
            }
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvNextStep.setOnClickListener(mOnClickListener);
        getBindingView().tvShowMore.setOnClickListener(mOnClickListener);
        // Picking a bill refreshes the amount from that bill, and because updateUi clears
        // mChosenAmount, any earlier picker choice is dropped.
        mCebWaterRateAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean bean = (RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean) adapter.getItem(position);
            mCebWaterRateAdapter.setSelectedIndex(position);
            updateUi(bean, position);
        });
    }

    /**
     * Records the position, forgets the picker value and writes the bill's payAmount into the
     * field as text formatted by PublicUtils.formatYuanByFen.
     */
    private void updateUi(RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean bean, int position) {
        mSelectedPosition = position;
        mChosenAmount = null;
        getBindingView().etInputValue.setText(PublicUtils.formatYuanByFen(bean.getPayAmount()));
    }

    private View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvNextStep) {
            nextStep();
        } else if (id == R.id.tvShowMore && mBillData != null) {
            isMore = !isMore;
            getBindingView().tvShowMore.setText(isMore ? "收起账单" : "更多账单");
            if (isMore) {
                mCebWaterRateAdapter.setNewInstance(mBillData);
            } else {
                // Collapsing shows a fresh copy of just the first bill, matching the initial
                // state.
                mCebWaterRateAdapter.setNewInstance(new ArrayList<>(mBillData.subList(0,1)));
            }
        }
    };

    private void nextStep() {
        Intent intent = getIntent();
        if (!intent.hasExtra("cebbill")) {
            return;
        }
        RespCebBill cebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
        // A picker value takes priority over the field text; the picker puts a label in the field
        // but stores the value here, so the label is never submitted.
        String payamount = mChosenAmount != null ? mChosenAmount : getBindingView().etInputValue.getText().toString();
        if (cebBill != null
                && cebBill.getCreatePaymentBillParamsModel() != null) {
            RespCebBill.CreatePaymentBillParamsModel create = cebBill.getCreatePaymentBillParamsModel();
            // Fixed-amount bills bypass the isMoney check entirely.
            if ("0".equals(create.getRangLimit())) {
                getBindingView().etInputValue.setEnabled(false);
            } else {
                // PayCostUtils.isMoney checks the yuan text against the params model; on failure a
                // toast is shown and no screen is started.
                if (!PayCostUtils.isMoney(payamount, create)) {
                    CustomToast.show(getContext(), 0, "抱歉！\n缴费金额不正确");
                    return;
                }
            }
        }
        // Conversion runs after validation, so isMoney always sees the amount as the user entered
        // or picked it.
        payamount = PayCostUtils.yuan2fen(payamount);
        // The confirm screen opens only when at least one bill exists; otherwise the tap has no
        // visible effect.
        if (cebBill != null && cebBill.getBillQueryResultModel() != null
                && cebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null
                && cebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
            Intent intent1 = new Intent(this, CebConfirmInfoActivity.class);
            intent1.putExtra("position", mSelectedPosition);
            intent1.putExtra("cebbill", cebBill);
            intent1.putExtra("payamount", payamount);
            // Both extras are forwarded unchanged, or as null when this screen did not receive
            // them.
            intent1.putExtra("cebitem", intent.hasExtra("cebitem") ? intent.getSerializableExtra("cebitem") : null);
            intent1.putExtra("fileds", intent.hasExtra("fileds") ? intent.getSerializableExtra("fileds") : null);
            startActivityForResult(intent1, 44);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test is on resultCode, not requestCode, so a 44 from the confirm screen closes this
        // one too and hands 44 to its caller, unwinding the payment screens.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    private void showPicker(TextView textView, RespCebBill.CreatePaymentBillParamsModel create) {
        if (PublicUtils.isKeyboardVisible(textView)) {
            PublicUtils.hideKeyboard(textView);
        }
        // A choice string without "|" opens no picker, so tapping the locked field then does
        // nothing.
        if (!create.getChooseAmount().contains("|")) {
            return;
        }
        // Each "|" part is "label=value" or a bare value used as both; for example "A=10|B=20"
        // gives labels [A, B] and values [10, 20], while "10|20" gives [10, 20] for both.
        String[] array = create.getChooseAmount().split("\\|");
        List<String> options1Items = new ArrayList<>();
        List<String> options1Values = new ArrayList<>();
        for (int i=0;i<array.length;i++) {
            if (array[i].contains("=")) {
                // Only the first two "=" pieces are used; anything after a second "=" is dropped.
                String[] str = array[i].split("=");
                options1Items.add(str[0]);
                options1Values.add(str[1]);
            } else {
                options1Items.add(array[i]);
                options1Values.add(array[i]);
            }
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            textView.setHint(options1Values.get(options1));
            textView.setText(options1Items.get(options1));
            mChosenAmount = options1Values.get(options1);
        })
                .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
                .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                .setTitleText(create.getDescription())
                .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
                .setSubmitColor(Color.parseColor("#DCB88E"))
                .setCancelColor(Color.parseColor("#DCB88E"))
                .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                //是否循环滚动
                .setCyclic(false, false, false)
                .setSelectOptions(0,0,0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        // Only one level of options is supplied, so options1 is the only index the callback uses.
        pvCustomOptions.setPicker(options1Items);
        //点击弹出选项选择器
        pvCustomOptions.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the end hook runs after it, so the whole
        // creation is timed.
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
