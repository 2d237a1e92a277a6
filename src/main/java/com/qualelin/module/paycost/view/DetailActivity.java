/*
 * Shows one bill passed in the starting Intent and lets the user request an invoice for it.
 * initWidget loads the cached user and sets up the charge-detail list. initData then calls
 * getDetail, which reads the bill, fills the adapter and summary views, and styles the invoice
 * button by whether the bill is already invoiced. Tapping that button opens a confirmation dialog
 * that shows the user's email. Confirming runs goInvoice, which turns the bill and its charge
 * details into DoInvoicingParams and starts ApplyInvoiceActivity with them; the bean field carries
 * the bill between getDetail and goInvoice.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityDetailBinding;
import com.qualelin.module.paycost.model.BillReceiveListBean;
import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.view.adapter.BillReceiveDetailAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity<ModulePaycostActivityDetailBinding> {
    public NBSTraceUnit _nbs_trace;

    private BillReceiveDetailAdapter billReceiveDetailAdapter;
    /**
     * This is the backing list handed to the adapter, and getDetail clears and refills it in
     * place.
     */
    private List<BillReceiveListBean.ChargeDetailsBean> list = new ArrayList<>();
    /**
     * getDetail sets this and goInvoice reads it; it stays null if the Intent carried no bill,
     * which makes goInvoice do nothing.
     */
    private BillReceiveListBean bean;
    /**
     * The cached user may remain null, in which case the email shown and the email sent both fall
     * back to an empty string.
     */
    private UserEntity userEntity = null;

    @Override
    protected ModulePaycostActivityDetailBinding bindingView() {
        return ModulePaycostActivityDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The result is null if nothing was stored under "User", and showDialog and goInvoice both
        // tolerate that.
        userEntity = SharedPreUtils.get("User", UserEntity.class);
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_paycost_detail_title);
        getBindingView().rlvList.setLayoutManager(new LinearLayoutManager(this));
        getBindingView().rlvList.setNestedScrollingEnabled(false);
        // getDetail writes to this adapter, so initWidget must have run before initData reaches
        // getDetail.
        billReceiveDetailAdapter = new BillReceiveDetailAdapter(list);
        getBindingView().rlvList.setAdapter(billReceiveDetailAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvApplyForInvoice.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        getDetail();
    }

    private void getDetail() {
        // Without an Intent or a "data" extra, the method returns before touching any view, so the
        // screen keeps its layout defaults.
        if (getIntent() == null) return;

        bean = (BillReceiveListBean) getIntent().getSerializableExtra("data");
        // The room name is not part of the bill object, so the caller supplies it as a separate
        // extra.
        String roomName = getIntent().getStringExtra("roomName");

        if (bean == null) {
            return;
        }
        // Clearing first keeps repeated calls from duplicating rows, and a bill with null charge
        // details shows an empty list.
        list.clear();
        if (bean.getChargeDetails() != null) {
            list.addAll(bean.getChargeDetails());
        }
        billReceiveDetailAdapter.setList(list);

        // An empty receivedAmount shows as 0; otherwise the text is parsed, so "128.50" becomes
        // 128.5 before the unit format string is applied. Non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        getBindingView().tvCost0.setText(getString(R.string.module_paycost_unit_format, TextUtils.isEmpty(bean.getReceivedAmount()) ? 0 : Double.parseDouble(bean.getReceivedAmount())));
        getBindingView().tvRoom.setText(roomName);
        getBindingView().tvChannel.setText(bean.getBusinessTypeName());
        getBindingView().tvNum.setText(bean.getOrderId());
        getBindingView().tvType.setText(bean.getPaymentMethod());
        getBindingView().tvStatus.setText(bean.getPaymentStatus());
        getBindingView().tvTime.setText(bean.getChargeTime());

        // The button stays tappable in both states, and only its background, text and colour
        // change, so an invoiced bill can be invoiced again.
        if (bean.isIsInvoice()) { // 已开票 --> 再次开票
            getBindingView().tvApplyForInvoice.setBackgroundResource(R.drawable.module_paycost_bg_pay_success_invoice);
            getBindingView().tvApplyForInvoice.setText(getString(R.string.module_paycost_detail_apply_for_invoice_again));
            getBindingView().tvApplyForInvoice.setTextColor(getResources().getColor(R.color._EAD1AD));
        } else {
            getBindingView().tvApplyForInvoice.setBackgroundResource(R.drawable.module_paycost_detail_bg_applyfor);
            getBindingView().tvApplyForInvoice.setText(getString(R.string.module_paycost_detail_apply_for_invoice));
            getBindingView().tvApplyForInvoice.setTextColor(getResources().getColor(R.color.windowBackground_dark));
        }
    }

    /**
     *  申请发票
     */
    private void goInvoice() {
        // This needs the bill that getDetail stored.
        if (bean == null) return;

        DoInvoicingParams params;
        // The request always carries exactly one order entry, built from this bill.
        List<DoInvoicingParams.OrderGoodsDetailsBean> mList = new ArrayList<>();
        DoInvoicingParams.OrderGoodsDetailsBean bean2 = new DoInvoicingParams.OrderGoodsDetailsBean();
        bean2.setOrderId(bean.getOrderId()); // 订单号
        bean2.setItemCode(bean.getItemCode());
        bean2.setChargeItem(bean.getItemName());
        List<DoInvoicingParams.GoodsDetailsBean> goodsDetailsBeans = new ArrayList<>();
        // Each charge detail becomes one goods line. For example, details with amounts "30" and ""
        // yield lines of 30.0 and 0, and account period, item and tax rate are copied unchanged.
        if (bean.getChargeDetails() != null) {
            for (BillReceiveListBean.ChargeDetailsBean myBean : bean.getChargeDetails()) {
                DoInvoicingParams.GoodsDetailsBean goodsDetailsBean = new DoInvoicingParams.GoodsDetailsBean();
                goodsDetailsBean.setAccountPeriod(myBean.getAccountPeriod());
                goodsDetailsBean.setChargeAmount(TextUtils.isEmpty(myBean.getChargeAmount()) ? 0 : Double.parseDouble(myBean.getChargeAmount()));
                goodsDetailsBean.setChargeItem(myBean.getChargeItem());
                goodsDetailsBean.setTaxRate(myBean.getTaxRate());
                goodsDetailsBeans.add(goodsDetailsBean);
            }

        }
        // Adding the entry before setGoodsDetails works because the list holds the same object
        // that is filled in below.
        mList.add(bean2);

        bean2.setGoodsDetails(goodsDetailsBeans);
        params = new DoInvoicingParams();
        // The email falls back to empty when no user is cached, which matches what the dialog
        // displayed.
        params.setEmail(userEntity == null ? "" : userEntity.getEmail());
        // The total comes from the bill's receivedAmount rather than a sum of the goods lines, and
        // uses the same rule that empty means zero.
        params.setTotalAmount(TextUtils.isEmpty(bean.getReceivedAmount())? 0 : Double.parseDouble(bean.getReceivedAmount()));
        params.setOrderGoodsDetails(mList);
        // ApplyInvoiceActivity receives the params under the key "doInvoicingParams"; this screen
        // stays open underneath and does not wait for a result.
        startActivity(new Intent(getContext(), ApplyInvoiceActivity.class).putExtra("doInvoicingParams", params));

    }

    /**
     *  弹窗
     */
    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle(getString(R.string.module_paycost_detail_dialog_title));
        // The content is the fixed prompt with the user's email appended, or with nothing appended
        // if no user is cached.
        dialog.setContent(getString(R.string.module_paycost_detail_dialog_content) + (userEntity == null ? "" : userEntity.getEmail()));
        dialog.setNegative(getString(R.string.module_paycost_detail_dialog_cancel), view -> {
            dialog.dismiss();
        });
        // The positive button view is styled directly, before its text and action are set.
        dialog.getPositive().setTextColor(getResources().getColor(R.color.module_paycost_detail_value_cost));
        // The dialog is dismissed first and then the invoice flow starts; cancelling only
        // dismisses.
        dialog.setPositive(getString(R.string.module_paycost_detail_dialog_confirm), v -> {
            dialog.dismiss();
            goInvoice();
        });
        dialog.show();

    }

    /**
     * This listener handles back and the invoice button, and the button always asks for
     * confirmation before goInvoice runs.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvApplyForInvoice) {
                showDialog();
            }

        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // The NBS wrapping matches the other screen: the trace starts before super.onCreate and
        // ends after it.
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
        // Start and stop are reported to the NBS state monitor before the base calls run.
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
