/*
 * Builds a bill-query form from the payment item in the launching Intent, opens the matching bill
 * page, and relays that page's finish code back to its own caller. initWidget runs first. It reads
 * the extras, sorts the item's query parameters, and inflates one text or drop-down row for each
 * parameter. Watchers on each row keep mReqMapParams up to date, keyed by field number. nextStep
 * requires field "0" as the bill key and copies fields "1" to "5" into the query and into
 * mReqBillPay. On success, launchCebByType picks the bill page from mCebType and forwards every
 * object to it.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebInputInfoBinding;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.request.ReqBillPay;
import com.qualelin.module.paycost.model.request.ReqCebBill;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.widget.ImplTextWatcher;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 输入信息页面
public class CebInputInfoActivity extends BaseActivity<ModulePaycostActivityCebInputInfoBinding> {

    // 动态表单要填写的参数 <filedNum,filedValue>
    private Map<String, String> mReqMapParams = new LinkedHashMap<>();
    /**
     * Payment item from the "cebitem" extra; while it is null no rows are built and nextStep does
     * nothing.
     */
    private RespCebItem mRespCebItem;
    /**
     * Value of the "type" extra; launchCebByType maps "1", "2" and "3" to the electric, water and
     * fuel-gas pages, and any other value opens nothing.
     */
    private String mCebType;
    /**
     * Rebuilt on every nextStep call from fields "1" to "5" and handed to the bill page as the
     * "fileds" extra.
     */
    private ReqBillPay mReqBillPay;

    @Override
    protected int getMyTheme() {
        // Chooses between the light and dark styles of this module, depending on the base class's
        // theme check.
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected ModulePaycostActivityCebInputInfoBinding bindingView() {
        return ModulePaycostActivityCebInputInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("填写信息");
        Intent intent = getIntent();
        // A given city name fills the title's right-hand text; tapping that text returns result 10
        // (see the click listener).
        if (intent.hasExtra("cityname"))
            getBindingView().layoutTitle.tvMore.setText(intent.getStringExtra("cityname"));
        mCebType = intent.getStringExtra("type");

        if (intent.hasExtra("cebitem")) {
            mRespCebItem = (RespCebItem) intent.getSerializableExtra("cebitem");
            if (mRespCebItem != null) {
                // The constraint banner is only filled or hidden when the item has create-bill
                // parameters; otherwise it keeps its layout defaults.
                if (mRespCebItem.getCreatePaymentBillParamsModelList() != null
                        && !mRespCebItem.getCreatePaymentBillParamsModelList().isEmpty()) {
                    if (!TextUtils.isEmpty(mRespCebItem.getPaymentConstraint())) {
                        getBindingView().tops.tvContent.setText(mRespCebItem.getPaymentConstraint());
                    } else
                        getBindingView().tops.getRoot().setVisibility(View.GONE);
                }

                getBindingView().tvCompanyName.setText(mRespCebItem.getPaymentItemName());
                // Sorts the list in place by the element type's own ordering, which fixes the
                // top-to-bottom order of the rows added below.
                Collections.sort(mRespCebItem.getQueryPaymentBillParamModelList());

                for (RespCebItem.QueryPaymentBillParamModelListBean billParamModelListBean : mRespCebItem.getQueryPaymentBillParamModelList()) {
                    // 文本
                    if ("0".equals(billParamModelListBean.getFiledType())) {
                        // Type "0" rows take free text. The watcher stores every change, so the
                        // map always holds the latest typed value for this field number.
                        View view = getLayoutInflater().inflate(R.layout.module_paycost_layout_dynamic_input, null);
                        TextView tvInputName = view.findViewById(R.id.tvInputName);
                        EditText etInputDesc = view.findViewById(R.id.etInputDesc);
                        tvInputName.setText(billParamModelListBean.getName());
                        etInputDesc.setHint(billParamModelListBean.getDescription());

                        etInputDesc.addTextChangedListener(new ImplTextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                super.onTextChanged(s, start, before, count);
                                // Clearing the box stores an empty string rather than removing the
                                // key, so nextStep's presence check still passes for that field.
                                mReqMapParams.put(billParamModelListBean.getFiledNum(), s.toString());
                            }
                        });

                        getBindingView().layoutDynamic.addView(view);
                        // 自动带出,不用再填写水电燃气户号了
                        if (intent.hasExtra("auto") && intent.getBooleanExtra("auto", false)) {
                            // Auto mode hides the city text, so result 10 can no longer be sent
                            // from this page.
                            getBindingView().layoutTitle.tvMore.setVisibility(View.GONE);
                            // A matching row is filled with the "billkey" extra. This must run
                            // after the watcher is attached so that the key also reaches the map.
                            // Otherwise nextStep would reject a form that looks filled in.
                            if ("1".equals(billParamModelListBean.getShowLevel())
                                    || billParamModelListBean.getName().contains("编号")
                                    || billParamModelListBean.getName().contains("户号")) {
                                etInputDesc.setText(intent.getStringExtra("billkey"));
                            }
                        }

                    } else if ("1".equals(billParamModelListBean.getFiledType())) {// 下拉
                        View view = getLayoutInflater().inflate(R.layout.module_paycost_layout_dynamic_select, null);
                        TextView tvInputName = view.findViewById(R.id.tvInputName);
                        TextView etInputDesc = view.findViewById(R.id.etInputDesc);
                        tvInputName.setText(billParamModelListBean.getName());
                        // The description is shown as text before the watcher exists, so it never
                        // enters the map; this field only gets a value once an option is picked.
                        etInputDesc.setText(billParamModelListBean.getDescription());
                        etInputDesc.addTextChangedListener(new ImplTextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                super.onTextChanged(s, start, before, count);
                                // Stores the hint, not the visible text. showPicker sets the
                                // option's value as the hint before it sets the label as text, so
                                // by the time this fires the hint already holds the value.
                                mReqMapParams.put(billParamModelListBean.getFiledNum(), etInputDesc.getHint
                                        ().toString());
                            }
                        });

                        etInputDesc.setOnClickListener(v -> {
                            showPicker(etInputDesc, billParamModelListBean);
                        });
                        getBindingView().layoutDynamic.addView(view);
                    }
                }
            }
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().tvNextStep.setOnClickListener(mOnClickListener);
    }

    /**
     * One listener serves the back arrow, the city text and the next-step button, told apart by
     * view id.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            onBackPressed();
        } else if (viewId == R.id.tvMore) {
            // Returns result code 10 to the caller and closes this page without sending any data.
            setResult(10);
            finish();
        } else if (viewId == R.id.tvNextStep) {
            nextStep();
        }
    };

    /**
     * Builds the bill query from the filled fields and sends it; the response decides the next
     * page.
     */
    private void nextStep() {
        // 提交输入的数据 查询账单
        if (mRespCebItem != null) {
            // Field number "0" carries the bill key, so no query is sent without it.
            if (!mReqMapParams.containsKey("0")) {
                showMessage("请正确填写信息");
                return;
            }
            Intent intent = getIntent();
            ReqCebBill reqCebBill = new ReqCebBill();
            reqCebBill.setPaymentItemId(mRespCebItem.getPaymentItemId());
            // 缴费项编码
            reqCebBill.setPaymentItemCode(mRespCebItem.getPaymentItemCode());
            // 编号
            reqCebBill.setBillKey(mReqMapParams.get("0"));
            reqCebBill.setType(intent.getStringExtra("type"));
            if (intent.hasExtra("cityname"))
                reqCebBill.setCityName(intent.getStringExtra("cityname"));

            reqCebBill.setBusinessFlow(mRespCebItem.getBusinessFlow());
            reqCebBill.setFlag("1");
            mReqBillPay = new ReqBillPay();
            // Each of the field numbers "1" to "5" is copied only when its row has produced input;
            // absent ones stay unset on both requests.
            if (mReqMapParams.containsKey("1")) {
                reqCebBill.setFiled1(mReqMapParams.get("1"));
                mReqBillPay.setFiled1(reqCebBill.getFiled1());
            }
            if (mReqMapParams.containsKey("2")) {
                reqCebBill.setFiled2(mReqMapParams.get("2"));
                mReqBillPay.setFiled2(reqCebBill.getFiled2());
            }
            if (mReqMapParams.containsKey("3")) {
                reqCebBill.setFiled3(mReqMapParams.get("3"));
                mReqBillPay.setFiled3(reqCebBill.getFiled3());
            }
            if (mReqMapParams.containsKey("4")) {
                reqCebBill.setFiled4(mReqMapParams.get("4"));
                mReqBillPay.setFiled4(reqCebBill.getFiled4());
            }
            if (mReqMapParams.containsKey("5")) {
                reqCebBill.setFiled5(mReqMapParams.get("5"));
                mReqBillPay.setFiled5(reqCebBill.getFiled5());
            }

            // 查询账单,根据不同的类型跳转不同的页面
            PayCostServiceImpl.getCebBill(getActivity(), reqCebBill, new BaseObserver<RespCebBill>(this) {
                @Override
                public void onSuccess(RespCebBill respCebBill) {
                    launchCebByType(respCebBill, reqCebBill);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Code 8401 shows a dialog asking the user to check the details and retry.
                    // Every other failure uses the observer's default handling.
                    if (code == 8401) {
                        DefaultDialog dialog = new DefaultDialog(CebInputInfoActivity.this);
                        dialog.setTitle("未欠费或无此用户");
                        String content = "亲爱的示例社区用户\n请您核实信息后重新输入";
                        dialog.setContent(content);
                        dialog.setPositive("确认", view -> dialog.dismiss());
                        dialog.show();
                    } else
                        super.onFailed(code, msg);
                }
            });

        }
    }

    /**
     * Starts the page for the bill's type and passes it the bill, the item, the extra fields and
     * the query that produced the bill.
     */
    private void launchCebByType(RespCebBill respCebBill, ReqCebBill queryReq) {
        // 根据缴费类型,跳不同的页面
        if (respCebBill != null) {
            Intent intent = null;
            // A null bill, or a type other than "1", "2" or "3", leaves intent null, so the user
            // stays on this page.
            if ("2".equals(mCebType))
                intent = new Intent(this, CebWaterRateActivity.class);
            else if ("1".equals(mCebType))
                intent = new Intent(this, CebElectricBillActivity.class);
            else if ("3".equals(mCebType))
                intent = new Intent(this, CebFuelGasActivity.class);

            if (intent != null) {
                intent.putExtra("cebbill", respCebBill);
                intent.putExtra("cebitem", mRespCebItem);
                intent.putExtra("fileds", mReqBillPay);
                intent.putExtra("queryreq", queryReq);
                // Request code 44; onActivityResult only reacts to result code 44, whatever the
                // request code.
                startActivityForResult(intent, 44);
            }
        }
    }

    /**
     * Shows a single-column picker for a drop-down row and writes the choice back through the hint
     * and the text.
     */
    private void showPicker(TextView editText, RespCebItem.QueryPaymentBillParamModelListBean param) {
        // 选项以|分隔,=前面的是显示的内容,=后面的是取的值
        if (PublicUtils.isKeyboardVisible(editText))
            PublicUtils.hideKeyboard(editText);
        // An option string with no "|" shows no picker, so a one-option list cannot be chosen and
        // its field never enters the map.
        if (param.getListBoxOptions().contains("|")) {
            // Example: "Small=1|Large=2" gives labels [Small, Large] and values [1, 2]; an entry
            // without "=" serves as both its own label and its own value.
            String[] cocks = param.getListBoxOptions().split("\\|");
            List<String> list = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (String cock : cocks) {
                if (cock.contains("=")) {
                    // The string is split on every "=", but only the first two pieces are kept:
                    // the label and the value.
                    String[] split = cock.split("=");
                    list.add(split[0]);
                    values.add(split[1]);
                } else {
                    list.add(cock);
                    values.add(cock);
                }
            }

            OptionsPickerView picker = new OptionsPickerBuilder(this,
                    (options1, option2, options3, v) -> {
                        // 返回的分别是三个级别的选中位置
                        editText.setHint(values.get(options1));
                        editText.setText(list.get(options1));
                    })
                    .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
                    .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                    .setTitleText(param.getName())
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
            picker.setPicker(list);
            picker.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 44 from the bill page is passed on with the same code and this page closes, so
        // the whole chain unwinds back to its start.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span; the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only hands the key event to the base class.
        return super.onKeyDown(i, keyEvent);
    }


    @Override
    protected void onRestart() {
        // The restart and resume hooks each wrap the base class call between a begin marker and an
        // end marker.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the state monitor before the base class call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
