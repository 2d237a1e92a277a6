/*
 * Shows an electricity bill passed in from the previous screen and collects the payment amount
 * before moving on to the confirm screen. initWidget reads the serialized bill and item extras,
 * fills the masked key, name, address and three amounts from the first result row, and decides
 * whether the amount field is editable, locked, or filled from a picker. The next-step button
 * branches on the item's business flow: flow "2" re-queries the bill with the typed value and, on
 * success, continues through nextStep, while any other flow calls nextStep directly. When the
 * confirm screen returns result code 44, this screen passes 44 back and closes, so the whole chain
 * unwinds.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebElectricBillBinding;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.request.ReqCebBill;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.utils.PayCostUtils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/***
 * 电 - 光大支付入口界面
 */
public class CebElectricBillActivity extends BaseActivity<ModulePaycostActivityCebElectricBillBinding> {

    /**
     * Trace handle used by the tracing instrumentation; it is public and is not read anywhere in
     * this class.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Bill shown on this screen. It is set from the "cebbill" extra in initWidget and replaced by
     * a fresh query result in queryAlign before nextStep forwards it.
     */
    private RespCebBill mRespCebBill;
    /**
     * Item read from the "cebitem" extra. Its business flow decides both whether the amount field
     * is editable and which path the next-step button takes.
     */
    private RespCebItem mRespCebItem;
    /**
     * One listener is shared by the back arrow and the next-step button, and it dispatches on the
     * clicked view's id.
     */
    private View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvNextStep) {
            // This check reads mRespCebItem directly, so the button path assumes initWidget has
            // already filled it from the intent.
            if ("2".equals(mRespCebItem.getBusinessFlow())) {
                // 按输入值重新查询账单
                queryAlign();
            } else {
                // 将当前输入的值代入查询金额
                nextStep();
            }
        }
    };

    @Override
    protected ModulePaycostActivityCebElectricBillBinding bindingView() {
        return ModulePaycostActivityCebElectricBillBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("电费");

        Intent intent = getIntent();
        // Both extras must be present. Otherwise no field is filled and both fields stay null, and
        // nextStep then returns at its first check.
        if (intent.hasExtra("cebbill") && intent.hasExtra("cebitem")) {
            mRespCebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
            mRespCebItem = (RespCebItem) intent.getSerializableExtra("cebitem");

            // Only the first row of the result list is displayed, so the list must be non-empty
            // before get(0) is called.
            if (mRespCebBill != null && mRespCebItem != null && mRespCebBill.getBillQueryResultModel() != null &&
                    mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null &&
                    mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
                RespCebBill.BillQueryResultModelBean billQueryResultModel = mRespCebBill.getBillQueryResultModel();
                RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean billQueryResultDataModelListBean =
                        mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().get(0);

                // isMoney is called here with a null params model, so the pay amount is checked
                // without any range rules. An invalid value leaves the field empty.
                if (PayCostUtils.isMoney(billQueryResultDataModelListBean.getPayAmount(), null)) {
                    // 金额有效时填入账单应缴金额
                    getBindingView().etInputValue.setText(PublicUtils.formatYuanByFen(billQueryResultDataModelListBean.getPayAmount()));
                }

                // The bill key and customer name go through the PayCostUtils masking helpers
                // before display, while the address is shown as received.
                getBindingView().tvBillKey.setText(PayCostUtils.encryptBillKey(billQueryResultModel.getBillKey()));
                getBindingView().tvName.setText(PayCostUtils.encryptName(billQueryResultDataModelListBean.getCustomerName()));
                getBindingView().tvAddress.setText(billQueryResultModel.getItem7());
                getBindingView().tvMoney1.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(billQueryResultModel.getItem3())));
                getBindingView().tvMoney2.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(billQueryResultModel.getItem4())));
                getBindingView().tvMoney3.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(billQueryResultDataModelListBean.getFiled3())));

                // This sets the field's editability first. The params-model block below runs
                // afterwards and can override it.
                if ("2".equals(mRespCebItem.getBusinessFlow())) {
                    // 业务流程为2时允许手动输入
                    PayCostUtils.enableEditText(getBindingView().etInputValue, true);
                } else {
                    PayCostUtils.enableEditText(getBindingView().etInputValue, false);
                }
            }

            // Because this block runs last, its rule wins. For example, flow "2" makes the field
            // editable above, but a range limit of "0" here locks it again.
            if (mRespCebBill != null && mRespCebBill.getCreatePaymentBillParamsModel() != null) {
                RespCebBill.CreatePaymentBillParamsModel createPaymentBillParamsModel = mRespCebBill.getCreatePaymentBillParamsModel();
                if ("0".equals(createPaymentBillParamsModel.getRangLimit())) {
                    // 限制类型为0时不允许输入
                    PayCostUtils.enableEditText(getBindingView().etInputValue, false);
                } else {
                    getBindingView().etInputValue.setHint(TextUtils.isEmpty(createPaymentBillParamsModel.getDescription()) ? "请输入缴费金额" :
                            createPaymentBillParamsModel.getDescription());
                    // An empty chooseAmount means free entry. A non-empty one shows the arrow and
                    // turns the locked field into a tap target for the picker.
                    if (TextUtils.isEmpty(createPaymentBillParamsModel.getChooseAmount())) {
                        PayCostUtils.enableEditText(getBindingView().etInputValue, true);
                    } else {
                        getBindingView().iconArrow.setVisibility(View.VISIBLE);
                        PayCostUtils.enableEditText(getBindingView().etInputValue, false);
                        // The params model is captured by the lambda, so each tap rebuilds the
                        // picker from the same option string.
                        getBindingView().etInputValue.setOnClickListener(v -> showPicker(getBindingView().etInputValue, createPaymentBillParamsModel));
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
    }

    /**
     * Validates the entered amount against the params model, passes it through yuan2fen, and opens
     * the confirm screen for the first bill row. It returns early without any message when the
     * bill or the item extra is missing.
     */
    private void nextStep() {
        Intent intent = getIntent();
        if (mRespCebBill == null || !intent.hasExtra("cebitem")) {
            return;
        }

        // The raw field text is read before validation, so a value chosen in the picker or
        // prefilled from the bill is checked the same way as typed input.
        String amount = getBindingView().etInputValue.getText().toString();
        if (mRespCebBill != null && mRespCebBill.getCreatePaymentBillParamsModel() != null) {
            RespCebBill.CreatePaymentBillParamsModel createPaymentBillParamsModel = mRespCebBill.getCreatePaymentBillParamsModel();
            // With range limit "0", no validation runs and the field's current text is forwarded
            // as it is.
            if ("0".equals(createPaymentBillParamsModel.getRangLimit())) {
                getBindingView().etInputValue.setEnabled(false);
            } else {
                // 校验输入金额
                if (!PayCostUtils.isMoney(amount, createPaymentBillParamsModel)) {
                    CustomToast.show(getContext(), Toast.LENGTH_SHORT, "抱歉！\n缴费金额不正确");
                    return;
                }
            }

        }
        amount = PayCostUtils.yuan2fen(amount);

        // When the list is empty or null, nothing is started and the user sees no feedback.
        if (mRespCebBill != null && mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null &&
                mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
            Intent nextStepIntent = new Intent(this, CebConfirmElectricBillActivity.class);
            nextStepIntent.putExtra("position", 0); // 默认取第一条账单
            nextStepIntent.putExtra("cebbill", mRespCebBill);
            nextStepIntent.putExtra("payamount", amount);
            nextStepIntent.putExtra("cebitem", intent.getSerializableExtra("cebitem"));
            // The "fileds" extra is forwarded only if the caller supplied it; otherwise null is
            // put under that key.
            nextStepIntent.putExtra("fileds", intent.hasExtra("fileds") ? intent.getSerializableExtra("fileds") : null);
            // Request code 44 is sent here, but onActivityResult checks only the result code, not
            // this request code.
            startActivityForResult(nextStepIntent, 44);
        }
    }

    /**
     * Re-queries the bill using the original request from the "queryreq" extra, with the typed
     * amount attached. On success it continues into nextStep with the new bill.
     */
    private void queryAlign() {
        Intent intent = getIntent();
        // Without the original request there is nothing to resend, so the button silently does
        // nothing.
        if (!intent.hasExtra("queryreq")) {
            return;
        }

        ReqCebBill reqCebBill = (ReqCebBill) intent.getSerializableExtra("queryreq");
        if (reqCebBill == null) {
            return;
        }

        String amount = getBindingView().etInputValue.getText().toString();
        // This repeats the caller's flow check. Validation here uses no params model, so only the
        // format of the amount is checked, not a range.
        if ("2".equals(mRespCebItem.getBusinessFlow())) {
            if (!PayCostUtils.isMoney(amount, null)) {
                CustomToast.show(getContext(), Toast.LENGTH_SHORT, "抱歉！\n缴费金额不正确");
                return;
            }
        }

        // Flag为2时，filed1传入输入值
        reqCebBill.setFlag("2");
        // The request object from the intent is changed in place, so a later retry reuses it with
        // the latest typed value.
        reqCebBill.setFiled1(amount);

        PayCostServiceImpl.getCebBill(getActivity(), reqCebBill, new BaseObserver<RespCebBill>(this) {
            @Override
            public void onSuccess(RespCebBill bill) {
                // The new bill replaces the stored one before nextStep runs, so nextStep validates
                // against the re-queried params model and forwards the new data.
                mRespCebBill = bill;
                // 查询数据成功
                nextStep();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 8401 gets its own dialog. Every other failure falls through to the base
                // observer's default handling.
                if (code == 8401) {
                    DefaultDialog dialog = new DefaultDialog(CebElectricBillActivity.this);
                    dialog.setTitle("未欠费或无此用户");
                    dialog.setContent("亲爱的乐家汇用户\n请您核实信息后重新输入");
                    dialog.setPositive("确认", v -> dialog.dismiss());
                    dialog.show();
                } else {
                    super.onFailed(code, msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of 44, whatever the request code, is passed up with setResult(44), and this
        // screen finishes.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    /**
     * 根据自定义参数显示列表
     *
     * @param view       要显示的控件
     * @param paramsBean 选项
     */
    private void showPicker(TextView view, RespCebBill.CreatePaymentBillParamsModel paramsBean) {
        // The keyboard is hidden first so it does not cover the bottom picker.
        if (PublicUtils.isKeyboardVisible(view)) {
            PublicUtils.hideKeyboard(view);
        }

        final String chooseAmount = paramsBean.getChooseAmount();
        // The picker opens only when the option string contains a pipe. A single option with no
        // pipe opens nothing.
        if (chooseAmount.contains("|")) {
            // Each pipe-separated part becomes one entry; a part with "=" splits into a label and
            // a value. For example, "A=1|B" gives labels [A, B] and values [1, B].
            String[] items = chooseAmount.split("\\|");
            List<String> dataList = new ArrayList<>();
            List<String> valueList = new ArrayList<>();
            for (String str : items) {
                if (str.contains("=")) {
                    String[] itemValues = str.split("=");
                    dataList.add(itemValues[0]);
                    valueList.add(itemValues[1]);
                } else {
                    dataList.add(str);
                    valueList.add(str);
                }
            }

            // option1 is the selected index into the same-ordered lists. With the example above,
            // choosing index 0 sets both the text and the hint to "1".
            OptionsPickerView pickerView = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
                view.setHint(valueList.get(option1));
                view.setText(valueList.get(option1));
            })
                    .setTextColorCenter(ThemeColors.getColor333333ffffff(this.getContext()))
                    .setTitleColor(ThemeColors.getColor3333333c414c(this.getContext()))
                    .setTitleText(paramsBean.getDescription())
                    .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(this.getContext()))
                    .setSubmitColor(Color.parseColor("#DCB88E"))
                    .setCancelColor(Color.parseColor("#DCB88E"))
                    .setTitleBgColor(ThemeColors.getColorFfffff3c414c(this.getContext()))
                    .setBgColor(ThemeColors.getColorFfffff3c414c(this.getContext()))
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .build();
            // Only the label list is shown, and the value at the matching index is what the field
            // receives.
            pickerView.setPicker(dataList);
            pickerView.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup is included in the
        // measured creation time.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only delegates to the base class and adds no key handling of its own.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end hooks bracket super.onRestart so that the restart time is measured.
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
        // The monitor is told the activity has started before super.onStart, and the end hook runs
        // afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, and no end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
