/*
 * Shows a gas-fee payment screen built from a RespCebBill passed in the launching Intent under
 * "cebbill". initWidget fills a bill list and an amount field. Taps on list items and on the
 * "more" toggle change which bill is shown and selected. nextStep checks the entered amount and
 * passes the bill, the selected index and the amount to CebConfirmInfoActivity. The click handlers
 * and these methods share mBillData, mSelectedPosition and isMore, and initListener relies on
 * initWidget having already created mCebWaterRateAdapter. The lifecycle overrides wrap their base
 * calls with tracing hooks.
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
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebFuelGasBinding;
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
 * 燃气费
 */
public class CebFuelGasActivity extends BaseActivity<ModulePaycostActivityCebFuelGasBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Set only when the bill list is non-empty, so any code that finds it non-null can take the
     * first element safely.
     */
    private List<RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean> mBillData;
    private CebWaterRateAdapter mCebWaterRateAdapter;
    /**
     * Index of the chosen bill, sent to the confirm screen as "position"; it starts at 0 when the
     * first bill is shown.
     */
    private int mSelectedPosition;
    /**
     * True while the whole bill list is shown, and false while only the first bill is shown.
     */
    private boolean isMore;
    /**
     * One listener handles back, next step and the "more" toggle. The toggle is ignored until
     * mBillData exists, which guards the subList call below.
     */
    private View.OnClickListener mOnClickListener = v -> {
        int i = v.getId();
        if (i == R.id.ivBack) {
            onBackPressed();
        } else if (i == R.id.tvNextStep) {
            nextStep();
        } else if (i == R.id.tvMore && mBillData != null) {
            isMore = !isMore;
            getBindingView().tvMore.setText(isMore ? "收起账单" : "更多账单");
            if (isMore) {
                mCebWaterRateAdapter.setNewInstance(mBillData);
            } else {
                // Collapsing shows a new list holding only the first bill, rather than a subList
                // view of mBillData.
                mCebWaterRateAdapter.setNewInstance(new ArrayList<>(mBillData.subList(0, 1)));
            }

        }
    };

    @Override
    protected ModulePaycostActivityCebFuelGasBinding bindingView() {
        return ModulePaycostActivityCebFuelGasBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("燃气费");
        getBindingView().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCebWaterRateAdapter = new CebWaterRateAdapter();
        getBindingView().recyclerView.setAdapter(mCebWaterRateAdapter);
        Intent intent = getIntent();
        // Without the "cebbill" extra the list stays empty and the amount field keeps its layout
        // defaults.
        if (intent.hasExtra("cebbill")) {
            RespCebBill respCebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
            if (respCebBill != null && respCebBill.getBillQueryResultModel() != null && respCebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null && respCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
                // The first bill is selected and its pay amount, formatted by
                // PublicUtils.formatYuanByFen, fills the amount field before the list is attached.
                updateUi(respCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().get(0), 0);
                mBillData = respCebBill.getBillQueryResultModel().getBillQueryResultDataModelList();
                mCebWaterRateAdapter.setNewInstance(new ArrayList<>(mBillData.subList(0, 1)));
                // With one bill there is nothing to expand, so the whole "more" row is hidden.
                if (mBillData.size() <= 1) {
                    getBindingView().layoutMoreParent.setVisibility(View.GONE);
                }
            }
            if (respCebBill != null && respCebBill.getCreatePaymentBillParamsModel() != null) {
                RespCebBill.CreatePaymentBillParamsModel bean = respCebBill.getCreatePaymentBillParamsModel();
                // A range limit of "0" locks the field, so the payer must pay the amount taken
                // from the selected bill.
                if ("0".equals(bean.getRangLimit())) {
                    PayCostUtils.enableEditText(getBindingView().etInputValue, false);
                } else {
                    getBindingView().etInputValue.setHint(TextUtils.isEmpty(bean.getDescription()) ? "请输入缴费金额" : bean.getDescription());
                    // An empty chooseAmount allows free typing. Otherwise the field is locked, an
                    // arrow is shown, and tapping the field opens the amount picker.
                    if (TextUtils.isEmpty(bean.getChooseAmount())) {
                        PayCostUtils.enableEditText(getBindingView().etInputValue, true);
                    } else {
                        getBindingView().iconArrow.setVisibility(View.VISIBLE);
                        PayCostUtils.enableEditText(getBindingView().etInputValue, false);
                        getBindingView().etInputValue.setOnClickListener(v -> showPicker(getBindingView().etInputValue, bean));
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvNextStep.setOnClickListener(mOnClickListener);
        getBindingView().tvMore.setOnClickListener(mOnClickListener);
        // Selecting a row marks it in the adapter and copies its amount into the field, which
        // replaces anything the user typed.
        mCebWaterRateAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean bean = (RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean) adapter.getItem(position);
            mCebWaterRateAdapter.setSelectedIndex(position);
            updateUi(bean, position);
        });
    }

    private void updateUi(RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean bean, int position) {
        mSelectedPosition = position;
        getBindingView().etInputValue.setText(PublicUtils.formatYuanByFen(bean.getPayAmount()));
    }

    /**
     * The bill is read again from the Intent, so the "cebbill" extra must still be present when
     * the user taps next.
     */
    private void nextStep() {
        Intent intent = getIntent();
        if (intent.hasExtra("cebbill")) {
            RespCebBill respCebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
            String payamount = getBindingView().etInputValue.getText().toString();
            if (respCebBill != null && respCebBill.getCreatePaymentBillParamsModel() != null) {
                RespCebBill.CreatePaymentBillParamsModel bean = respCebBill.getCreatePaymentBillParamsModel();
                // A locked amount skips validation. Otherwise PayCostUtils.isMoney checks the
                // typed text against the bill's parameters, and on failure a toast appears and
                // nothing is launched.
                if ("0".equals(bean.getRangLimit())) {
                    getBindingView().etInputValue.setEnabled(false);
                } else {
                    if (!PayCostUtils.isMoney(payamount, bean)) {
                        CustomToast.show(getContext(), 0, "抱歉！\n缴费金额不正确");
                        return;
                    }
                }
            }
            // The value is passed through PayCostUtils.yuan2fen before it is forwarded; this
            // happens even if the confirm screen is not started afterwards.
            payamount = PayCostUtils.yuan2fen(payamount);
            // The confirm screen opens only when the bill has at least one bill item, the same
            // condition initWidget used to fill the list.
            if (respCebBill != null && respCebBill.getBillQueryResultModel() != null && respCebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null && respCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
                Intent intent1 = new Intent(this, CebConfirmInfoActivity.class);
                intent1.putExtra("position", mSelectedPosition);
                intent1.putExtra("cebbill", respCebBill);
                intent1.putExtra("payamount", payamount);
                // The "cebitem" and "fileds" extras are passed on unchanged, or as null when the
                // caller did not supply them.
                intent1.putExtra("cebitem", intent.hasExtra("cebitem") ? intent.getSerializableExtra("cebitem") : null);
                intent1.putExtra("fileds", intent.hasExtra("fileds") ? intent.getSerializableExtra("fileds") : null);
                startActivityForResult(intent1, 44);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code, not the request code. When the confirm screen returns
        // 44, this screen returns 44 to its own caller and closes, so the whole flow finishes
        // together.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    /**
     * Builds a one-column picker from chooseAmount. Each entry separated by "|" is either
     * "label=value" or a bare value that serves as both. For example, "50元=50|100元=100" lists
     * "50元" and "100元", and choosing the second writes "100" into the field.
     */
    private void showPicker(TextView v, RespCebBill.CreatePaymentBillParamsModel bean) {
        // The keyboard is hidden first so that it does not cover the picker.
        if (PublicUtils.isKeyboardVisible(v)) {
            PublicUtils.hideKeyboard(v);
        }

        // A chooseAmount without "|" opens no picker at all, even when it holds a single value.
        if (bean.getChooseAmount().contains("|")) {
            String[] arrayString = bean.getChooseAmount().split("\\|");
            List<String> options1Items_1 = new ArrayList<>();
            List<String> options1Items_2 = new ArrayList<>();
            for (String value : arrayString) {
                if (value.contains("=")) {
                    String[] arrayString1 = value.split("=");
                    // Both lists are filled in the same order, so the index the picker reports
                    // points to the matching value.
                    options1Items_1.add(arrayString1[0]);
                    options1Items_2.add(arrayString1[1]);
                } else {
                    options1Items_1.add(value);
                    options1Items_2.add(value);
                }
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(CebFuelGasActivity.this, (options1, option2, options3, v1) -> {
                //返回的分别是三个级别的选中位置
                v.setHint(options1Items_2.get(options1));
                v.setText(options1Items_2.get(options1));
            }).setTextColorCenter(ThemeColors.getColor333333ffffff(getContext())) //设置选中项文字颜色
                    .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                    .setTitleText(bean.getDescription())
                    .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))//设置分割线的颜色
                    .setSubmitColor(Color.parseColor("#DCB88E"))
                    .setCancelColor(Color.parseColor("#DCB88E"))
                    .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                    .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .build();
            // Only the labels are displayed. The callback above reads the value list at the same
            // index.
            pvOptions.setPicker(options1Items_1);
            pvOptions.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls a tracing begin hook before super and an end hook after
        // it, so the timing covers the base class's work.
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
