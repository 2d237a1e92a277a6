/*
 * Lets the user pick a payment method for an order and then starts the payment. The pay button
 * requests settlement data from the server. For the Alipay option, the response goes to
 * AlipayUtils, whose callback sets the activity result and posts a ChangeOrderRenewal event before
 * finishing. The order details arrive as intent extras, are read once in onCreate and are reused
 * for every request. The settlement elements built in initData describe the requests and are also
 * the keys onDestroy uses to cancel them. Action bar back and system back both finish with
 * RESULT_OK and a renewal event.
 */
package com.qualelin.client.kinclient.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.order.event.ChangeOrderRenewal;
import com.qualelin.client.kinclient.pay.alipay.AlipayUtils;
import com.qualelin.client.kinclient.pay.download.AlipaySettlementElement;
import com.qualelin.client.kinclient.pay.download.WechatSettlementElement;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.RxBus;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;

public class PaymentOldActivity extends BaseSwipBackActivity {

    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;

    @BindView(R.id.id_alipay)
    View vAlipay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;

    @BindView(R.id.id_wechat)
    View vWechat;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;

    /**
     * Created in initData, which onCreate calls before any click can reach pay, so the request
     * methods use them without null checks.
     */
    private AlipaySettlementElement mAlipaySettlementElement;
    private WechatSettlementElement mWechatSettlementElement;
    private AlipayUtils alipayUtils;

    private String mPayId;
    private String mPayName;
    private String mPayDesc;
    private String mPayPrice;
    private String mPaySubId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        mPayId = getIntent().getStringExtra("key_pay_id");
        mPayName = getIntent().getStringExtra("key_pay_name");
        mPayDesc = getIntent().getStringExtra("key_pay_desc");
        mPayPrice = getIntent().getStringExtra("key_pay_price");
        mPaySubId = getIntent().getStringExtra("key_pay_sub_id");

        // All three run before the user can tap anything, so the settlement elements and
        // alipayUtils exist by the time pay is invoked.
        initView();
        initData();
        initAliPay();
    }

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        // Leaving this way returns RESULT_OK with no key_pay_complete extra. Listeners receive
        // event code 3, as opposed to codes 1 and 2, which the Alipay callback sends.
        setResult(RESULT_OK);
        RxBus.getInstance().send(new ChangeOrderRenewal(3));
        finish();
    }


    @OnClick(R.id.id_alipay)
    public void selectAlipay() {
        // The two checkboxes act as a single choice: selecting one option clears the other.
        cbAlipay.setChecked(true);
        cbWechat.setChecked(false);
    }

    @OnClick(R.id.id_wechat)
    public void selectWechat() {
        cbAlipay.setChecked(false);
        cbWechat.setChecked(true);
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        // 防止重复提交
        if(ResubmitUtil.isRepeatClick()) {
            return;
        }
        // Alipay wins if both boxes are checked; if neither is checked, pay does nothing.
        if(cbAlipay.isChecked()) {
            getAlipaySettlementNew();
        } else if(cbWechat.isChecked()) {
            getWechatSettlement();
        }
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("支付方式");

        // 屏蔽微信
        VisibleUtil.gone(vWechat);
    }

    private void initData() {
        mAlipaySettlementElement = new AlipaySettlementElement();
        mWechatSettlementElement = new WechatSettlementElement();
    }

    private void initAliPay() {
        alipayUtils = new AlipayUtils(this);
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onPayFinished(int result, String resultMsg) {
                // Every callback dismisses the dialog, but only results 0 and 2 close the screen;
                // any other result leaves the activity open with its current selection.
                dissmissLoadingDialog();
                if(result == 0) {
                    // Result 0 returns key_pay_complete true with event code 1, and result 2
                    // returns false with code 2, both under RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("key_pay_complete", true);
                    setResult(RESULT_OK, intent);
                    RxBus.getInstance().send(new ChangeOrderRenewal(1));
                    finish();
                } else if(result == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("key_pay_complete", false);
                    setResult(RESULT_OK, intent);
                    RxBus.getInstance().send(new ChangeOrderRenewal(2));
                    finish();
                }
            }

            @Override
            public void onCheckFinished(boolean success) {
            }
        });
    }

    private void getAlipaySettlementNew() {
        showLoadingDialog();
        mAlipaySettlementElement.setParams(mPayId, mPayPrice, "10", mPaySubId, mPayName);

        // Both listeners dismiss the dialog shown above, so it stays up only while the request is
        // in flight.
        final JsonStringRequest request = new JsonStringRequest(mAlipaySettlementElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                Log.e("TAG", response+"==");
                // The raw response goes straight to AlipayUtils, whose onPayFinished listener from
                // initAliPay decides the outcome.
                alipayUtils.payNew(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // A failed request leaves the activity open with the selection unchanged, so pay
                // can be pressed again.
                VolleyErrorHelper.handleError(error, PaymentOldActivity.this);
            }
        });

        VolleyUtil.getInstance().addToRequestQueue(request); // 发送请求
    }

    private void getWechatSettlement() {
        showLoadingDialog();
        mWechatSettlementElement.setParams(mPayId);

        ListStringRequest request = new ListStringRequest(mWechatSettlementElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                mAlipaySettlementElement.parseResponse(response);
                ToastUtil.showToast(PaymentOldActivity.this, "获取支付信息失败");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, PaymentOldActivity.this);
            }
        });

        VolleyUtil.getInstance().addToRequestQueue(request); // 发送请求
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the action bar back image, so both send code 3 and
        // finish.
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each element is passed as the cancellation key, so pending requests built from it are
        // dropped once the activity is destroyed.
        VolleyUtil.getInstance().cancelPendingRequests(mAlipaySettlementElement);
        VolleyUtil.getInstance().cancelPendingRequests(mWechatSettlementElement);
    }

}
