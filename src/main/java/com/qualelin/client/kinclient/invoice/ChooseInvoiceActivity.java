/*
 * Screen where the user picks a personal or company invoice for bills. `onCreate` first reads the
 * intent extras, then sets up the title bar and tabs, then creates the request elements, and last
 * fetches the default company title. In pick mode, submit hands the chosen invoice back to the
 * caller as an activity result. Otherwise it sends an add-invoice request, using the property
 * element when `is_new_bill` is true and the bill element otherwise. A company invoice needs
 * `mInvoiceInfo` with an id, which comes from the default fetch or from `InvoiceActivity` via
 * request code 139.
 */
package com.qualelin.client.kinclient.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.bill.download.BillAddInvoiceElement;
import com.qualelin.client.kinclient.bill.download.BillAddInvoicePropertyElement;
import com.qualelin.client.kinclient.invoice.data.InvoiceInfo;
import com.qualelin.client.kinclient.invoice.download.InvoiceDefaultElement;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 开发票页面
 */
public class ChooseInvoiceActivity extends BaseSwipBackActivity{
    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;
    @BindView(R.id.tvActionMenu)
    TextView tvActionMenu;
    @BindView(R.id.tv_personal)
    TextView tv_personal;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.vActionBar)
    View vActionBar;
    @BindView(R.id.v_personal)
    View v_personal;
    @BindView(R.id.v_company)
    View v_company;

    //个人发票，单位发票
    private String mInvoiceType = "1"; //1 个人 2 单位

    private boolean isPick; //是否是选择账单中提交的开发票 true 是 false 否
    private String mIds; //账单id
    private boolean isBillNew; //true 账单新版 false 账单旧版

    private InvoiceDefaultElement mInvoiceDefaultElement; //默认抬头
    private BillAddInvoiceElement mBillAddInvoiceElement; //添加发票
    private BillAddInvoicePropertyElement mBillAddInvoicePropertyElement; //添加发票
    /**
     * Set by the default-title response or by a returned selection, and cleared when the current
     * invoice is reported deleted.
     */
    private InvoiceInfo mInvoiceInfo; //选择结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_choose);
        ButterKnife.bind(this);
        isPick = getIntent().getBooleanExtra("key_is_pick", false);
        mIds = getIntent().getStringExtra("key_bill_id");
        // The extra is read as `Object` and passed to `String.valueOf`, so a Boolean true and a
        // String "true" both match. Missing extras give "null", which leaves `isBillNew` false.
        isBillNew = "true".equals(String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().get("is_new_bill")));
        // `initActionBar` reads `isPick`, so the extras must be read first. `initData` must run
        // before `getDefaultInvoice`, which uses `mInvoiceDefaultElement`.
        initActionBar();
        initView();
        initData();
        getDefaultInvoice();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.ibActionBack)
    public void back(){
        finish();
    }

    @OnClick(R.id.tvActionMenu)
    public void menu(){
        // Returns early when `ResubmitUtil` reports a repeat click, as every click handler here
        // does.
        if(ResubmitUtil.isRepeatClick()){
            return;
        }
        // The "no invoice" action is shown only in pick mode. It returns RESULT_OK with no intent,
        // so the caller gets no `key_invoice_info`.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_personal)
    public void personal(){
        if(ResubmitUtil.isRepeatClick()){
            return;
        }
        tv_personal.setSelected(true);
        tv_company.setSelected(false);
        VisibleUtil.visible(v_personal); //个人
        VisibleUtil.gone(v_company);
        // Only the type changes; `mInvoiceInfo` is kept, so switching back to company still shows
        // the earlier selection.
        mInvoiceType = "1";
    }

    @OnClick(R.id.tv_company)
    public void company(){
        if(ResubmitUtil.isRepeatClick()){
            return;
        }
        tv_personal.setSelected(false);
        tv_company.setSelected(true);
        VisibleUtil.gone(v_personal);
        VisibleUtil.visible(v_company); //单位
        mInvoiceType = "2";
    }

    @OnClick(R.id.v_company)
    public void chooseInvoice(){
        if(ResubmitUtil.isRepeatClick()){
            return;
        }
        Intent intent = new Intent(this, InvoiceActivity.class);
        // Request code 139 is the one `onActivityResult` checks for.
        startActivityForResult(intent, 139);
    }

    @OnClick(R.id.btn_submit)
    public void submit(){
        if(ResubmitUtil.isRepeatClick()){
            return;
        }
        // Pick mode only returns data to the caller; the other branch calls the server.
        if(isPick){
            //如果是账单中提交开发票
            if("2".equals(mInvoiceType)){
                //单位
                if(mInvoiceInfo == null || TextUtils.isEmpty(mInvoiceInfo.getId())){
                    ToastUtil.showToast(this, "请选择发票信息");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("key_invoice_info", mInvoiceInfo);
                setResult(RESULT_OK, intent);
                finish();
            }else{
                //个人
                String name = et_name.getText().toString().trim();
                // The name is not checked, so an empty trimmed name is returned as is.
                InvoiceInfo info = new InvoiceInfo(0);
                info.setInvoiceType(mInvoiceType);
                info.setInvoiceName(name);
                //返回发票信息
                Intent intent = new Intent();
                intent.putExtra("key_invoice_info", info);
                setResult(RESULT_OK, intent);
                finish();
            }
        }else{
            //不是账单中要开发票的
            if("2".equals(mInvoiceType)){
                if(mInvoiceInfo == null || TextUtils.isEmpty(mInvoiceInfo.getId())){
                    ToastUtil.showToast(this, "请选择发票信息");
                    return;
                }

                //单位
                mBillAddInvoiceElement.setParams(mIds, mInvoiceType, mInvoiceInfo.getInvoiceName(),
                        mInvoiceInfo.getDutyNum(), mInvoiceInfo.getUnitAddr(),
                        mInvoiceInfo.getTelphone(), mInvoiceInfo.getBankName(),
                        mInvoiceInfo.getBankNum());
                // Both elements get the same parameters because `addInvoice` picks only one of
                // them to send, based on `isBillNew`.
                mBillAddInvoicePropertyElement.setParams(mIds, mInvoiceType, mInvoiceInfo.getInvoiceName(),
                        mInvoiceInfo.getDutyNum(), mInvoiceInfo.getUnitAddr(),
                        mInvoiceInfo.getTelphone(), mInvoiceInfo.getBankName(),
                        mInvoiceInfo.getBankNum());
                addInvoice();
            }else{
                //个人
                String name = et_name.getText().toString().trim();
                // A personal invoice sends empty strings for tax number, address, phone, bank name
                // and bank account.
                mBillAddInvoiceElement.setParams(mIds, mInvoiceType, name, "", "", "", "", "");
                mBillAddInvoicePropertyElement.setParams(mIds, mInvoiceType, name, "", "", "", "", "");
                addInvoice();
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private void initActionBar(){
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("选择发票");
        // In pick mode the menu becomes the decline action and the button reads "confirm";
        // otherwise the menu is hidden and the button issues the invoice.
        if(isPick){
            //如果是从账单中跳转过来
            tvActionMenu.setText("不开发票");
            VisibleUtil.visible(tvActionMenu);
            btn_submit.setText("确认");
        }else{
            //否则
            VisibleUtil.gone(tvActionMenu);
            btn_submit.setText("开发票");
        }
    }

    /**
     * 初始化布局
     */
    private void initView(){
        // In `onCreate`, `mInvoiceType` is still its initial "1", so the personal tab starts
        // selected.
        if("1".equals(mInvoiceType)){
            tv_personal.setSelected(true);
            tv_company.setSelected(false);
            VisibleUtil.visible(v_personal); //个人
            VisibleUtil.gone(v_company);
        }else{
            tv_personal.setSelected(false);
            tv_company.setSelected(true);
            VisibleUtil.gone(v_personal);
            VisibleUtil.visible(v_company); //单位
        }
    }

    /**
     * 初始化数据
     */
    private void initData(){
        mInvoiceDefaultElement = new InvoiceDefaultElement();
        mBillAddInvoiceElement = new BillAddInvoiceElement();
        mBillAddInvoicePropertyElement = new BillAddInvoicePropertyElement();
    }

    /**
     * 获取默认发票抬头
     */
    private void getDefaultInvoice(){
        // Errors are ignored, so on failure the title stays empty and company submit asks the user
        // to choose an invoice.
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mInvoiceDefaultElement,
                new Response.Listener<String>(){
            @Override
            public void onResponse(String response){
                // `parseResponse` result is cast to `InvoiceInfo`; a null result leaves the label
                // unchanged.
                mInvoiceInfo = (InvoiceInfo) mInvoiceDefaultElement.parseResponse(response);
                if(mInvoiceInfo != null){
                    tv_invoice.setText(mInvoiceInfo.getInvoiceName());
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
            }
        }));
    }

    /**
     * 调用开具发票接口
     */
    private void addInvoice(){
        // The loading dialog is dismissed in both the success and error listeners of either
        // request.
        showLoadingDialog();
        if(isBillNew){
            //新版账单展示
            VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(
                    mBillAddInvoicePropertyElement, new Response.Listener<String>(){
                @Override
                public void onResponse(String response){
                    dissmissLoadingDialog();
                    ToastUtil.showToast(ChooseInvoiceActivity.this, "开发票成功");
                    // Success returns RESULT_OK with no data and closes the screen.
                    setResult(RESULT_OK);
                    finish();
                }
            }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error){
                    dissmissLoadingDialog();
                    VolleyErrorHelper.handleError(error, ChooseInvoiceActivity.this);
                }
            }));
        }else{
            //旧版展示
            VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(
                    mBillAddInvoiceElement, new Response.Listener<String>(){
                @Override
                public void onResponse(String response){
                    dissmissLoadingDialog();
                    ToastUtil.showToast(ChooseInvoiceActivity.this, "开发票成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error){
                    dissmissLoadingDialog();
                    VolleyErrorHelper.handleError(error, ChooseInvoiceActivity.this);
                }
            }));
        }
    }

    /**
     * 回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 139){
            if(resultCode == RESULT_OK && data != null){
                //选择之后修改发票抬头
                InvoiceInfo info = (InvoiceInfo) data.getSerializableExtra("key_invoice_info");
                if(info != null){
                    mInvoiceInfo = info;
                    tv_invoice.setText(info.getInvoiceName());
                }else{
                    if(mInvoiceInfo != null){
                        //删除了当前发票
                        String ids = data.getStringExtra("key_invoice_id");
                        // `contains` is a substring test on the returned id string, so the
                        // selection is cleared when its id appears anywhere in it.
                        if(!TextUtils.isEmpty(ids) && ids.contains(mInvoiceInfo.getId())){
                            mInvoiceInfo = null;
                            tv_invoice.setText("");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // One cancel call is made per element, covering the default fetch and both add-invoice
        // variants.
        VolleyUtil.getInstance().cancelPendingRequests(mInvoiceDefaultElement);
        VolleyUtil.getInstance().cancelPendingRequests(mBillAddInvoiceElement);
        VolleyUtil.getInstance().cancelPendingRequests(mBillAddInvoicePropertyElement);
    }

}
