/*
 * Pays for the bill set passed in the "doPayData" extra: it shows the total, room, client and
 * detail lines, loads payment methods with "UAC_PAY" preselected, and on pay asks the server for
 * an order, then starts UnionPay with the returned transaction number. The payment outcome comes
 * back in onActivityResult: success opens PaySuccessActivity for a result, failure routes to a
 * failure page, and cancel shows a message. When PaySuccessActivity returns RESULT_OK, goInvoice
 * builds invoice parameters from payResult and the bill adapter's lines, opens
 * ApplyInvoiceActivity and finishes. doPayData carries the chosen trade type from method selection
 * into goPay, and payResult carries goPay's response into goInvoice.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityPayBinding;
import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.model.DoPayData;
import com.qualelin.module.paycost.model.PayWay;
import com.qualelin.module.paycost.model.request.PayResult;
import com.qualelin.module.paycost.model.request.PayWayParams;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.view.adapter.PayBillAdapter;
import com.qualelin.module.paycost.view.adapter.PayWayAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费页
 */
public class PayActivity extends BaseActivity<ModulePaycostActivityPayBinding> {
    /**
     * Request code for PaySuccessActivity; onActivityResult goes on to invoicing only when this
     * code returns with RESULT_OK.
     */
    private static final int PayActivity_REQUEST=10;
    public NBSTraceUnit _nbs_trace;

    private UserEntity userEntity=null;//客户信息
    private PayBillAdapter mPayBillAdapter;//账单列表
    private PayWayAdapter mPayWayAdapter;//支付方式列表
    /**
     * Set only in doPay's success callback; goInvoice does nothing while it is null.
     */
    private PayResult payResult;//支付结果
    /**
     * Read from the intent; each use first checks it for null, returning early or skipping the
     * step.
     */
    private DoPayData doPayData;//选中的账单列表
    @Override
    protected ModulePaycostActivityPayBinding bindingView() {
        return ModulePaycostActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // If the extra is absent, doPayData stays null and the screen shows no bill data.
        if(getIntent()!=null){
            doPayData= (DoPayData) getIntent().getSerializableExtra("doPayData");
        }
        userEntity= (UserEntity) SharedPreUtils.get("User",UserEntity.class);
        getBindingView().layoutTitle.tvTitle.setText(com.qualelin.module.paycost.R.string.module_paycost_pay_title);
        getBindingView().lvBills.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().lvBills.setNestedScrollingEnabled(false);
        mPayBillAdapter=new PayBillAdapter();
        getBindingView().lvBills.setAdapter(mPayBillAdapter);

        getBindingView().lvWays.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().lvWays.setNestedScrollingEnabled(false);
        mPayWayAdapter=new PayWayAdapter();
        getBindingView().lvWays.setAdapter(mPayWayAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        mPayWayAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().tvPay.setOnClickListener(mOnClickListener);
    }
    /**
     * Does nothing without doPayData. On success it stores the response for later invoicing and
     * dispatches on the trade type that method selection wrote into doPayData.
     */
    private void goPay(){
        if(doPayData==null)
        return;
        PayCostServiceImpl.doPay(getActivity(), doPayData, new BaseObserver<PayResult>(getActivity()) {
            @Override
            public void onSuccess(PayResult payResult) {
                PayActivity.this.payResult=payResult;
                Log.i("-----",payResult.getOrderId());
                if (doPayData != null) {
                    // Only "UAC_PAY" launches a payment; the two mini-program types are matched
                    // but do nothing.
                    switch (doPayData.getUwTradeType()) {
                        case "UAC_PAY":
                            goCloud(payResult.getBody());
                            break;
                        case "ALIPAY_TO_MINIAPP":
                            break;
                        case "WX_APP_TO_MINIAPP":
                            break;
                    }
                }
            }
        });
    }
    /**
     * Reads the "tn" field from the JSON body. If the body cannot be parsed or lacks that field,
     * the exception is printed and tn stays an empty string, which is still passed to startPay.
     */
    private void goCloud(String data){
        String tn = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("Cloud---->",tn);
        String serverMode = "00"; // 接入模式，“01”-test   “00”-production
        // The outcome is read back in onActivityResult from the "pay_result" extra.
        UPPayAssistEx.startPay(this, null, null, tn, serverMode);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two kinds of result arrive here: the payment result, which carries a "pay_result"
        // string, and PaySuccessActivity's result, which is told apart by that string being
        // absent.
        if (data != null) {
            String msg = Objects.requireNonNull(data.getExtras()).getString("pay_result");
            if(msg!=null) {
                // Matching ignores case, and any other string is ignored.
                if (msg.equalsIgnoreCase("success")) {
                    paySuccess();
                } else if (msg.equalsIgnoreCase("fail")) {
                    payFailed();
                } else if (msg.equalsIgnoreCase("cancel")) {
                    payCancel();
                }
            }else {
                // Reached only without a "pay_result"; it needs both RESULT_OK and this screen's
                // request code.
                if(resultCode==RESULT_OK&&requestCode==PayActivity_REQUEST) {
                    goInvoice();
                }
            }
        }

    }

    private void payCancel() {
        showMessage("用户取消了支付");
    }

    private void payFailed() {
        // Opens the shared failure page by its ARouter path.
        ARouter.getInstance().build("/base//view/FailedActivity").navigation();
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        //支付成功转跳到缴费成功页面
        if(doPayData==null)
            return;
        // Passes the total as "cost" and starts the page for a result, so that returning from it
        // can lead to invoicing.
        startActivityForResult(new Intent(this, PaySuccessActivity.class).putExtra("cost",doPayData.getTotalAmount()),PayActivity_REQUEST);
    }

    /**
     * 开票跳入
     */
    private void goInvoice() {
        // Builds a single order from payResult's order id and doPayData's item name, and turns
        // each bill adapter line into a goods line. Example: amounts "50" and "" become 50.0 and
        // 0.0. The invoice total comes from doPayData's total, not from summing the lines.
        if(payResult==null)
        return;
        List<DoInvoicingParams.OrderGoodsDetailsBean> doInvoicingOrderGoodsList=new ArrayList<>();
        DoInvoicingParams.OrderGoodsDetailsBean orderGoodsDetails = new DoInvoicingParams.OrderGoodsDetailsBean();//账单实体
        orderGoodsDetails.setOrderId(payResult.getOrderId());
        orderGoodsDetails.setChargeItem(doPayData==null?"":doPayData.getItemName());
        List<DoInvoicingParams.GoodsDetailsBean> goodsDetails=new ArrayList<>();//账单明细实体
        //明细数据
        if (mPayBillAdapter.getDatas()!=null) {
            for (DoPayData.DoPayDetailData detailData:
                    mPayBillAdapter.getDatas()) {
                DoInvoicingParams.GoodsDetailsBean goodsDetailsBean = new DoInvoicingParams.GoodsDetailsBean();
                goodsDetailsBean.setAccountPeriod(detailData.getAccountPeriod());
                goodsDetailsBean.setChargeAmount(TextUtils.isEmpty(detailData.getAmount()) ? 0d : Double.parseDouble(detailData.getAmount()));
                goodsDetailsBean.setChargeItem(detailData.getChargeItem());
                goodsDetails.add(goodsDetailsBean);
            }
        }
        // The entry is added before its goods are set; because the list holds the same object, the
        // later setGoodsDetails still shows through it.
        doInvoicingOrderGoodsList.add(orderGoodsDetails);

        orderGoodsDetails.setGoodsDetails(goodsDetails);
        //开票实体类
        DoInvoicingParams doInvoicingParams=new DoInvoicingParams();
        doInvoicingParams.setEmail(userEntity!=null?userEntity.getEmail():"");
        doInvoicingParams.setTotalAmount(doPayData!=null?doPayData.getTotalAmount().doubleValue():0d);
        doInvoicingParams.setOrderGoodsDetails(doInvoicingOrderGoodsList);
        startActivity(new Intent(getContext(),ApplyInvoiceActivity.class)
                .putExtra("doInvoicingParams",doInvoicingParams));
        // Closes the paid screen, so going back from the invoice page does not return here.
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        setData();
        setPayWays();
    }

    private void setData() {
        if(doPayData!=null) {
            // The total is formatted through the unit format string resource.
            String fm = getString(com.qualelin.module.paycost.R.string.module_paycost_unit_format, doPayData.getTotalAmount());
            getBindingView().tvCost.setText(fm);
            getBindingView().tvRoom.setText(doPayData.getRoomName());
            getBindingView().tvClient.setText(doPayData.getUserName());
            // Copying into a new ArrayList keeps the adapter from sharing doPayData's own detail
            // list.
            List<DoPayData.DoPayDetailData> datas = new ArrayList<>(doPayData.getDetails());
            mPayBillAdapter.setDatas(datas);
        }
    }

    /**
     * Loads the payment methods and shows them, then selects the first "UAC_PAY" entry and writes
     * its type into doPayData. If there is none, nothing is selected and the trade type is left
     * unchanged.
     */
    private void setPayWays() {
        PayCostServiceImpl.getCashierList(getActivity(), new PayWayParams(), new BaseObserver<List<PayWay>>(getActivity()) {
            @Override
            public void onSuccess(List<PayWay> payWays) {
                mPayWayAdapter.setDatas(payWays);
                if(!payWays.isEmpty()&&doPayData!=null){
                    //默认选择中数据
                    for (int i = 0; i < payWays.size(); i++) {
                        if (payWays.get(i).getPayType().equals("UAC_PAY")){
                            mPayWayAdapter.setSelectPosition(i);
                            doPayData.setUwTradeType(payWays.get(i).getPayType());
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by the back button and the pay button, told apart by view id.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int viewId = view.getId();
        if (viewId == com.qualelin.module.paycost.R.id.ivBack) {
            finish();
        }else if(viewId==com.qualelin.module.paycost.R.id.tvPay){
            goPay();
        }
    };
    /**
     * Only "UAC_PAY" can be chosen; any other method shows a message and leaves the current
     * selection and trade type unchanged.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            if (!mPayWayAdapter.getDatas().get(position).getPayType().equals("UAC_PAY")){
                showMessage("支付方式暂未支持");
                return;
            }
            mPayWayAdapter.setSelectPosition(position);
            if(doPayData!=null){
                doPayData.setUwTradeType(mPayWayAdapter.getDatas().get(position).getPayType());
            }
        }
    };

    /**
     * This and the following lifecycle overrides only wrap the super call in tracing
     * instrumentation calls.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
