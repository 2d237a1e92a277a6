/*
 * Lets the user create, edit or delete one invoice header, either for a person or for a company,
 * and returns the result to the calling screen. The screen runs in edit mode when the starting
 * Intent carries an InvoiceInfo under "key_invoice_info", and in add mode otherwise. onCreate
 * binds the views, then initView fills them from that record and initData creates the three
 * request elements. Submit reads the form into a new InvoiceInfo and sends a save or update
 * request; the delete menu asks for confirmation first. Each successful request puts its outcome
 * in the result Intent and finishes the screen, and onDestroy cancels any request still pending.
 */
package com.qualelin.client.kinclient.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.invoice.data.InvoiceInfo;
import com.qualelin.client.kinclient.invoice.download.InvoiceDeleteElement;
import com.qualelin.client.kinclient.invoice.download.InvoiceSaveElement;
import com.qualelin.client.kinclient.invoice.download.InvoiceUpdateElement;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Relies on the base class for the loading dialog (showLoadingDialog and dissmissLoadingDialog);
 * the views below are bound by ButterKnife in onCreate.
 */
public class InvoiceEditActivity extends BaseSwipBackActivity {
    /**
     * Holds the trace unit used by the tracing instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.vActionBar)
    View vActionBar;
    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;
    @BindView(R.id.tvActionMenu)
    TextView tvActionMenu;

    @BindView(R.id.v_type)
    View v_type;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_name)
    View v_name;
    @BindView(R.id.tv_personal)
    TextView tv_personal;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.v_company)
    View v_company;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.et_company)
    EditText et_company;

    @BindView(R.id.v_duty)
    View v_duty;
    @BindView(R.id.et_duty)
    EditText et_duty;

    @BindView(R.id.v_addr)
    View v_addr;
    @BindView(R.id.et_addr)
    EditText et_addr;

    @BindView(R.id.v_phone)
    View v_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.v_bank)
    View v_bank;
    @BindView(R.id.et_bank)
    EditText et_bank;

    @BindView(R.id.v_account)
    View v_account;
    @BindView(R.id.et_account)
    EditText et_account;


    @BindView(R.id.cb_default)
    CheckBox cb_default;

    /**
     * True only when a record was passed in; set once in onCreate before any init method runs, so
     * all later branches on it see the final value.
     */
    private boolean isEdit = false;
    /**
     * "1" selects the personal layout and every other value selects the company layout; it starts
     * as "2", so add mode opens on the company form.
     */
    private String mInvoiceType = "2";
    private int colorGray, colorBlack;//设置文本颜色所需

    /**
     * The record being edited, or null in add mode; updateInvoice and invoicDelete read it and
     * assume it is non-null.
     */
    private InvoiceInfo mInvoiceInfo;
    /**
     * Built in initView and shown by del(); the delete request is sent only from its confirm
     * callback.
     */
    private BaseConfirmDialog mConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_edit);
        ButterKnife.bind(this);

        // The extra key matches the one used in the result Intents, so the same record type goes
        // in and comes back out.
        mInvoiceInfo = (InvoiceInfo) getIntent().getSerializableExtra("key_invoice_info");
        if (mInvoiceInfo != null) {
            isEdit = true;
        }

        // Order matters: initActionBar and initView branch on isEdit, so the extra must be read
        // first, and the request elements from initData must exist before any click can reach
        // submit or delete.
        initActionBar();
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.tvBack)
    public void back() {
        finish();
    }

    /**
     * Only reachable in edit mode, since initActionBar hides the menu text in add mode.
     */
    @OnClick(R.id.tvActionMenu)
    public void del() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        mConfirmDialog.show();
    }

    /**
     * Switches the form to the company layout; the check skips redrawing when that type is already
     * selected.
     */
    @OnClick(R.id.tv_company)
    public void setCompany() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        if (!"2".equals(mInvoiceType)) {
            mInvoiceType = "2";
            setInvoiceType(mInvoiceType, isEdit);
        }
    }

    /**
     * Switches the form to the personal layout. Text already typed in the hidden fields stays in
     * place and is ignored by submit, which reads only the fields for the current type.
     */
    @OnClick(R.id.tv_personal)
    public void setPersonal() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        if (!"1".equals(mInvoiceType)) {
            mInvoiceType = "1";
            setInvoiceType(mInvoiceType, isEdit);
        }
    }

    /**
     * Only blocks repeat clicks; the checkbox toggles itself, and its checked state is read when
     * the form is submitted.
     */
    @OnClick(R.id.cb_default)
    public void setDefault() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
    }

    /**
     * isEdit picks the request: update for a passed-in record, save for a new one.
     */
    @OnClick(R.id.btnSubmit)
    public void submit() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        if (isEdit) {
            updateInvoice();
        } else {
            addInvoice();
        }
    }

    /**
     * In edit mode the title reads as editing and the menu text becomes a visible delete action;
     * in add mode the menu is hidden.
     */
    private void initActionBar() {
        vActionBar.setBackgroundResource(R.color.transparent);
        if (isEdit) {
            tvActionTitle.setText("修改发票抬头");
            tvActionMenu.setText("删除");
            VisibleUtil.visible(tvActionMenu);
        } else {
            tvActionTitle.setText("添加发票抬头");
            VisibleUtil.gone(tvActionMenu);
        }
    }

    /**
     * Builds the delete dialog, sets up per-field colour watchers, then fills the form from the
     * record in edit mode.
     */
    private void initView() {
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("    是否确认删除该发票信息？");
        mConfirmDialog.setConfirmButton("取消", "确定");
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isTrue) {
                // Deletes only on the confirming button; the null check keeps add mode from
                // sending a delete without an id.
                if (isTrue && mInvoiceInfo != null) {
                    invoicDelete();
                }
            }
        });

        // Both colours are read once here; the watchers below switch between them.
        colorGray = getResources().getColor(R.color.theme_gray);
        colorBlack = getResources().getColor(R.color.theme_black);

        //如果文本框的内容没有变化的话,则设置灰色,否则设置黑色
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // In edit mode a field turns gray when its trimmed text equals the stored value and
            // black when it differs; in add mode the colour is never changed. The watchers are
            // registered before the fields are filled below, so the initial setText already paints
            // the prefilled values gray.
            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    if (newStr != null && newStr.equals(mInvoiceInfo.getInvoiceName())) {
                        et_name.setTextColor(colorGray);
                    } else {
                        et_name.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The company field is compared with the invoice name, because the company name is
            // stored in that same field of the record.
            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    if (newStr != null && newStr.equals(mInvoiceInfo.getInvoiceName())) {
                        et_company.setTextColor(colorGray);
                    } else {
                        et_company.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_duty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    // Each company-only field is compared with its own stored value: tax number,
                    // address, phone, bank name and bank account.
                    if (newStr != null && newStr.equals(mInvoiceInfo.getDutyNum())) {
                        et_duty.setTextColor(colorGray);
                    } else {
                        et_duty.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_addr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    if (newStr != null && newStr.equals(mInvoiceInfo.getUnitAddr())) {
                        et_addr.setTextColor(colorGray);
                    } else {
                        et_addr.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    if (newStr != null && newStr.equals(mInvoiceInfo.getTelphone())) {
                        et_phone.setTextColor(colorGray);
                    } else {
                        et_phone.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    if (newStr != null && newStr.equals(mInvoiceInfo.getBankName())) {
                        et_bank.setTextColor(colorGray);
                    } else {
                        et_bank.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInvoiceInfo != null) {
                    String newStr = s.toString().trim();
                    if (newStr != null && newStr.equals(mInvoiceInfo.getBankNum())) {
                        et_account.setTextColor(colorGray);
                    } else {
                        et_account.setTextColor(colorBlack);
                    }
                }
            }
        });

        // The stored type decides the layout, so in edit mode the user works with the type the
        // record already has.
        if (isEdit) {
            mInvoiceType = mInvoiceInfo.getInvoiceType();
            setInvoiceType(mInvoiceType, isEdit);

            // A personal record fills only the name field; any other type fills all six company
            // fields. Each setSelection puts the cursor after the inserted text.
            if ("1".equals(mInvoiceType)) {
                et_name.setText(mInvoiceInfo.getInvoiceName());
                et_name.setSelection(et_name.getText().length());
            } else {
                et_company.setText(mInvoiceInfo.getInvoiceName());
                et_company.setSelection(et_company.getText().length());

                et_duty.setText(mInvoiceInfo.getDutyNum());
                et_duty.setSelection(et_duty.getText().length());

                et_addr.setText(mInvoiceInfo.getUnitAddr());
                et_addr.setSelection(et_addr.getText().length());

                et_phone.setText(mInvoiceInfo.getTelphone());
                et_phone.setSelection(et_phone.getText().length());

                et_bank.setText(mInvoiceInfo.getBankName());
                et_bank.setSelection(et_bank.getText().length());

                et_account.setText(mInvoiceInfo.getBankNum());
                et_account.setSelection(et_account.getText().length());
            }

            // The record stores the default flag as the string "1"; any other value leaves the box
            // unchecked.
            cb_default.setChecked("1".equals(mInvoiceInfo.getIsDefault()));
        } else {
            // Add mode lays out the form for the initial type "2", the company form.
            setInvoiceType(mInvoiceType, isEdit);
        }
    }

    /**
     * Each element is both the request payload and the tag that onDestroy uses to cancel pending
     * requests.
     */
    private void initData() {
        mInvoiceSaveElement = new InvoiceSaveElement();
        mInvoiceUpdateElement = new InvoiceUpdateElement();
        mInvoiceDeleteElement = new InvoiceDeleteElement();
    }

    //根据类型设置显示哪些数据
    private void setInvoiceType(String type, boolean isEdit) {
        // Both modes hide the title and the type selector; add mode also marks the personal or
        // company tab as selected. The type then decides which field rows are shown: the personal
        // type shows only the name row, and the company type shows the six company rows and hides
        // the name.
        if ("1".equals(type)) {
            if (isEdit) {
                VisibleUtil.gone(tv_title);
                tv_title.setText("个人发票抬头");
                VisibleUtil.gone(v_type);
            } else {
                VisibleUtil.gone(tv_title);
                VisibleUtil.gone(v_type);
                tv_company.setSelected(false);
                tv_personal.setSelected(true);
            }
            VisibleUtil.visible(v_name);
            VisibleUtil.gone(v_company);
            VisibleUtil.gone(v_duty);
            VisibleUtil.gone(v_addr);
            VisibleUtil.gone(v_phone);
            VisibleUtil.gone(v_bank);
            VisibleUtil.gone(v_account);
        } else {
            if (isEdit) {
                VisibleUtil.gone(tv_title);
                tv_title.setText("单位发票抬头");
                VisibleUtil.gone(v_type);
            } else {
                VisibleUtil.gone(tv_title);
                VisibleUtil.gone(v_type);
                tv_company.setSelected(true);
                tv_personal.setSelected(false);
            }
            VisibleUtil.gone(v_name);
            VisibleUtil.visible(v_company);
            VisibleUtil.visible(v_duty);
            VisibleUtil.visible(v_addr);
            VisibleUtil.visible(v_phone);
            VisibleUtil.visible(v_bank);
            VisibleUtil.visible(v_account);
        }
    }

    /**
     * The record sent back to the caller on success; it is built from the form before the request
     * goes out and read in the response callback.
     */
    private InvoiceInfo mCurrentInfo;

    private InvoiceSaveElement mInvoiceSaveElement;

    /**
     * Validates and sends a new record. The personal form needs a name; the company form needs a
     * company name and a tax number, while address, phone, bank and account may be empty.
     */
    private void addInvoice() {
        if ("1".equals(mInvoiceType)) {//个人
            String name = et_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(this, "请输入姓名");
                return;
            }
            // The first parameter is left empty because a new record has no id yet; the unused
            // company fields are passed as empty strings.
            mInvoiceSaveElement.setParams("", mInvoiceType, name, "", "", "", "", "", cb_default.isChecked());

            mCurrentInfo = new InvoiceInfo(0);
            mCurrentInfo.setInvoiceType(mInvoiceType);
            mCurrentInfo.setInvoiceName(name);
            // The checkbox becomes "1" or "0", the same encoding initView reads back.
            mCurrentInfo.setIsDefault(cb_default.isChecked() ? "1" : "0");

            invoiceSave();
        } else {
            String company = et_company.getText().toString().trim();
            if (TextUtils.isEmpty(company)) {
                ToastUtil.showToast(this, "请输入单位名称");
                return;
            }
            String duty = et_duty.getText().toString().trim();
            if (TextUtils.isEmpty(duty)) {
                ToastUtil.showToast(this, "请输入纳税人识别号");
                return;
            }
            // These four are optional and are sent as typed, even when empty after trimming.
            String addr = et_addr.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            String bank = et_bank.getText().toString().trim();
            String account = et_account.getText().toString().trim();
            mInvoiceSaveElement.setParams("", mInvoiceType, company, duty, addr, phone, bank, account, cb_default.isChecked());

            mCurrentInfo = new InvoiceInfo(0);
            mCurrentInfo.setInvoiceType(mInvoiceType);
            mCurrentInfo.setInvoiceName(company);
            mCurrentInfo.setDutyNum(duty);
            mCurrentInfo.setUnitAddr(addr);
            mCurrentInfo.setTelphone(phone);
            mCurrentInfo.setBankName(bank);
            mCurrentInfo.setBankNum(account);
            mCurrentInfo.setIsDefault(cb_default.isChecked() ? "1" : "0");

            invoiceSave();
        }
    }

    /**
     * Sends the save request; on success the id parsed from the response completes mCurrentInfo,
     * which is returned with RESULT_OK before the screen closes.
     */
    private void invoiceSave() {
        showLoadingDialog();
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(
                mInvoiceSaveElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(InvoiceEditActivity.this, "新建发票抬头成功");

                        // The new id is known only from the server reply, so it is set here rather
                        // than in addInvoice.
                        String id = mInvoiceSaveElement.parseResponse(response);
                        mCurrentInfo.setId(id);
                        Intent data = new Intent();
                        data.putExtra("key_invoice_info", mCurrentInfo);
                        setResult(RESULT_OK, data);

                        finish();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // On failure the loading dialog closes and the error goes to the shared
                        // helper; the screen stays open with the form intact, so the user can try
                        // again.
                        VolleyErrorHelper.handleError(error, InvoiceEditActivity.this);
                    }
                }
        ));
    }

    private InvoiceUpdateElement mInvoiceUpdateElement;

    /**
     * For each field, a non-empty value that differs from the stored one is sent and marks the
     * record changed; an empty or equal value falls back to the stored value. For example, with a
     * stored name of "A", an empty field sends "A" with isChanged false, while "B" sends "B" with
     * isChanged true. A field therefore cannot be cleared through this form.
     */
    private void updateInvoice() {
        if ("1".equals(mInvoiceType)) {//个人
            String name = et_name.getText().toString().trim();
            boolean isChanged;
            if (!TextUtils.isEmpty(name) && !name.equals(mInvoiceInfo.getInvoiceName())) {
                isChanged = true;
            } else {
                name = mInvoiceInfo.getInvoiceName();
                isChanged = false;
            }
            // 内容和默认状态都未变化时直接关闭
            if (!isChanged && cb_default.isChecked() == ("1".equals(mInvoiceInfo.getIsDefault()))) {
                // Nothing differs, neither the text nor the default flag, so the screen closes
                // without a request and without setting a result.
                finish();
                return;
            }
            // Unlike a save, the existing id is sent so the server updates that record.
            mInvoiceUpdateElement.setParams(mInvoiceInfo.getId(), mInvoiceType, name, "", "", "", "", "", cb_default.isChecked());

            mCurrentInfo = new InvoiceInfo(0);
            mCurrentInfo.setId(mInvoiceInfo.getId());
            mCurrentInfo.setInvoiceType(mInvoiceType);
            mCurrentInfo.setInvoiceName(name);
            mCurrentInfo.setIsDefault(cb_default.isChecked() ? "1" : "0");

            invoicUupdate();
        } else {
            // The company branch has the same per-field rule; isChanged becomes true when any one
            // of the six fields differs, and no field resets it to false.
            String company = et_company.getText().toString().trim();
            boolean isChanged;
            if (!TextUtils.isEmpty(company) && !company.equals(mInvoiceInfo.getInvoiceName())) {
                isChanged = true;
            } else {
                company = mInvoiceInfo.getInvoiceName();
                isChanged = false;
            }
            String duty = et_duty.getText().toString().trim();
            if (!TextUtils.isEmpty(duty) && !duty.equals(mInvoiceInfo.getDutyNum())) {
                isChanged = true;
            } else {
                duty = mInvoiceInfo.getDutyNum();
            }
            String addr = et_addr.getText().toString().trim();
            if (!TextUtils.isEmpty(addr) && !addr.equals(mInvoiceInfo.getUnitAddr())) {
                isChanged = true;
            } else {
                addr = mInvoiceInfo.getUnitAddr();
            }
            String phone = et_phone.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && !phone.equals(mInvoiceInfo.getTelphone())) {
                isChanged = true;
            } else {
                phone = mInvoiceInfo.getTelphone();
            }
            String bank = et_bank.getText().toString().trim();
            if (!TextUtils.isEmpty(bank) && !bank.equals(mInvoiceInfo.getBankName())) {
                isChanged = true;
            } else {
                bank = mInvoiceInfo.getBankName();
            }
            String account = et_account.getText().toString().trim();
            if (!TextUtils.isEmpty(account) && !account.equals(mInvoiceInfo.getBankNum())) {
                isChanged = true;
            } else {
                account = mInvoiceInfo.getBankNum();
            }
            // 内容和默认状态都未变化时直接关闭
            if (!isChanged && cb_default.isChecked() == ("1".equals(mInvoiceInfo.getIsDefault()))) {
                finish();
                return;
            }
            // All six values here are either the new text or the stored value, so the request
            // always carries a complete record.
            mInvoiceUpdateElement.setParams(mInvoiceInfo.getId(), mInvoiceType, company, duty, addr, phone, bank, account, cb_default.isChecked());

            // The id is copied from the original record, so the caller can find and replace its
            // entry using the returned object.
            mCurrentInfo = new InvoiceInfo(0);
            mCurrentInfo.setId(mInvoiceInfo.getId());
            mCurrentInfo.setInvoiceType(mInvoiceType);
            mCurrentInfo.setInvoiceName(company);
            mCurrentInfo.setDutyNum(duty);
            mCurrentInfo.setUnitAddr(addr);
            mCurrentInfo.setTelphone(phone);
            mCurrentInfo.setBankName(bank);
            mCurrentInfo.setBankNum(account);
            mCurrentInfo.setIsDefault(cb_default.isChecked() ? "1" : "0");

            invoicUupdate();
        }
    }

    /**
     * Sends the update request; on success mCurrentInfo goes back under "key_invoice_info" with
     * RESULT_OK.
     */
    private void invoicUupdate() {
        showLoadingDialog();
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(
                mInvoiceUpdateElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(InvoiceEditActivity.this, "保存发票抬头成功");

                        Intent data = new Intent();
                        data.putExtra("key_invoice_info", mCurrentInfo);
                        setResult(RESULT_OK, data);

                        finish();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, InvoiceEditActivity.this);
                    }
                }
        ));
    }

    /**
     * Created in initData and also used as the cancel tag in onDestroy.
     */
    private InvoiceDeleteElement mInvoiceDeleteElement;

    /**
     * Deletes the record being edited. Unlike save and update, it sends a ListStringRequest.
     */
    private void invoicDelete() {
        showLoadingDialog();
        mInvoiceDeleteElement.setParams(mInvoiceInfo.getId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(
                mInvoiceDeleteElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(InvoiceEditActivity.this, "删除成功");

                        Intent data = new Intent();
                        // A delete returns only the id under a separate key, so the caller can
                        // tell a removal apart from an edit that returns the full record.
                        data.putExtra("key_invoice_id", mInvoiceInfo.getId());
                        setResult(RESULT_OK, data);

                        finish();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, InvoiceEditActivity.this);
                    }
                }
        ));
    }

    /**
     * Only delegates to the superclass; this screen starts no activity for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cancels every request still pending by its element tag, so no response callback tries to
     * finish or set a result on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        VolleyUtil.getInstance().cancelPendingRequests(mInvoiceSaveElement);
        VolleyUtil.getInstance().cancelPendingRequests(mInvoiceUpdateElement);
        VolleyUtil.getInstance().cancelPendingRequests(mInvoiceDeleteElement);
    }

    /**
     * Only delegates; back-key handling is left to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides below wrap the superclass calls with the tracing hooks and add
        // no behaviour of their own.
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
        // The start and stop hooks report the screen to the tracing state monitor before the
        // superclass call.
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
