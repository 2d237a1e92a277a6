/*
 * Confirmation step for paying an electricity bill. It reads from the Intent the queried bill, the
 * payment item, the chosen amount in fen, and the index of the selected bill line, then shows them
 * with the account and name passed through PayCostUtils. On confirm it builds a ReqBillPay and
 * places the order through PayCostServiceImpl.cebPay; a successful order opens CebWebViewActivity.
 * If a launched screen returns result code 44, this screen returns the same code and closes.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebConfirmElectricBillBinding;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.RespCebPay;
import com.qualelin.module.paycost.model.request.ReqBillPay;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.utils.PayCostUtils;
import com.qualelin.sdk.retrofit.BaseObserver;

/**
 * 电费 - 确认缴费信息
 */
public class CebConfirmElectricBillActivity extends BaseActivity<ModulePaycostActivityCebConfirmElectricBillBinding> {
    private RespCebBill mRespCebBill;
    private RespCebItem mRespCebItem;
    /**
     * The amount the user chose, as a string of fen. It is both displayed and sent after
     * PublicUtils.formatYuanByFen.
     */
    private String mPayAmountFen;
    /**
     * Index into both bill lists of RespCebBill. It defaults to 0 when the "position" extra is
     * absent.
     */
    private int mPosition;

    /**
     * One listener serves both the back arrow and the confirm button, telling them apart by view
     * id.
     */
    private View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvConfirm) {
            confirmPayment();
        }
    };

    @Override
    protected ModulePaycostActivityCebConfirmElectricBillBinding bindingView() {
        return ModulePaycostActivityCebConfirmElectricBillBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("确认信息");
        Intent intent = getIntent();
        mPayAmountFen = intent.getStringExtra("payamount");
        mPosition = intent.getIntExtra("position", 0);
        mRespCebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
        mRespCebItem = (RespCebItem) intent.getSerializableExtra("cebitem");
        // Without a bill model the labels are left as laid out.
        if (mRespCebBill != null && mRespCebBill.getBillQueryResultModel() != null) {
            RespCebBill.BillQueryResultModelBean model = mRespCebBill.getBillQueryResultModel();
            getBindingView().tvMoney.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(mPayAmountFen)));
            getBindingView().tvBillKey.setText(PayCostUtils.encryptBillKey(model.getBillKey()));
            // The holder name comes from the selected bill line rather than the bill model, so it
            // follows mPosition.
            getBindingView().tvName.setText(PayCostUtils.encryptName(
                    model.getBillQueryResultDataModelList().get(mPosition).getCustomerName()));
            getBindingView().tvAddress.setText(model.getItem7());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvConfirm.setOnClickListener(mOnClickListener);
    }

    private void confirmPayment() {
        // This repeats the initWidget check: with no bill model there is nothing to pay, so the
        // tap does nothing.
        if (mRespCebBill == null || mRespCebBill.getBillQueryResultModel() == null) {
            return;
        }
        RespCebBill.BillQueryResultModelBean model = mRespCebBill.getBillQueryResultModel();
        // 优先使用上一界面传入的缴费参数
        ReqBillPay reqBillPay = (ReqBillPay) getIntent().getSerializableExtra("fileds");
        // When the previous screen passed a prepared request under "fileds", the fields it set are
        // kept and only the values below are overwritten. Otherwise a blank request is filled.
        if (reqBillPay == null) {
            reqBillPay = new ReqBillPay();
        }
        reqBillPay.setQueryAcqSsn(mRespCebBill.getQryAcqSsn());
        // The raw string at mPosition is sent back as is, matching the parsed line shown on screen
        // at the same index.
        reqBillPay.setBillQueryResultDataModel(model.getStrBillQueryResultDataModelList().get(mPosition));
        reqBillPay.setBillKey(model.getBillKey());
        // payAmount is what the user pays now, while billAmount is what the selected line says is
        // due. The two differ when the user picked an amount other than the amount due.
        reqBillPay.setPayAmount(PublicUtils.formatYuanByFen(mPayAmountFen));
        reqBillPay.setBillAmount(PublicUtils.formatYuanByFen(model.getBillQueryResultDataModelList().get(mPosition).getPayAmount()));
        // A missing payment item sends empty strings, not null, for both the id and the code.
        reqBillPay.setPaymentItemId(mRespCebItem != null ? mRespCebItem.getPaymentItemId() : "");
        reqBillPay.setPaymentItemCode(mRespCebItem != null ? mRespCebItem.getPaymentItemCode() : "");
        PayCostServiceImpl.cebPay(getActivity(), reqBillPay, new BaseObserver<RespCebPay>(getActivity()) {
            @Override
            public void onSuccess(RespCebPay respCebPay) {
                // The order result, bill, item and index all go to the web view screen, so it has
                // everything needed to show the payment.
                CebWebViewActivity.launchCebWebView(getActivity(), respCebPay, mRespCebBill, mRespCebItem, mPosition);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 44 is passed upward unchanged, so the caller sees the same code once this
        // screen closes. Any other result code leaves this screen open.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }
}
