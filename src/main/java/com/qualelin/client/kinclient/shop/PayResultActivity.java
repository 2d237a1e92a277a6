/*
 * Shows the result screen after a payment. onCreate inflates the layout, binds views, reads the
 * order id, price, delivery name, phone and address and a reservation flag from intent extras,
 * then initView fills the texts from them. The reservation flag switches to reservation wording,
 * and whether an order id is present picks a list or a detail page, both for the detail button's
 * label and for where detail() goes. Every route out of detail() finishes this screen, and both
 * back controls simply finish it.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.order.OrderDetailActivity;
import com.qualelin.client.kinclient.order.OrderListActivity;
import com.qualelin.client.kinclient.order.ReservationOrderDetailActivity;
import com.qualelin.client.kinclient.order.ReservationOrderListActivity;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class PayResultActivity extends BaseSwipBackActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.id_action_bar)
    View vActionBar;

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_addr)
    TextView tv_addr;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.tv_name_tag)
    TextView tv_name_tag;
    @BindView(R.id.tv_addr_tag)
    TextView tv_addr_tag;

    private String mOrderId;
    private String mOrderPrice;
    private String mDeliveryName;
    private String mDeliveryPhone;
    private String mDeliveryAddr;
    /**
     * Stays false when the launching intent has no "key_is_reservation" extra, giving the order
     * wording and order screens.
     */
    private boolean isReservation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Binding must come after setContentView and before initView, which writes to the bound
        // views.
        ButterKnife.bind(this);
        mOrderId = getIntent().getStringExtra("key_order_id");
        mOrderPrice = getIntent().getStringExtra("key_order_price");
        mDeliveryName = getIntent().getStringExtra("key_delivery_name");
        mDeliveryPhone = getIntent().getStringExtra("key_delivery_phone");
        mDeliveryAddr = getIntent().getStringExtra("key_delivery_addr");
        isReservation = getIntent().getBooleanExtra("key_is_reservation",false);

        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_detail)
    public void detail() {
        // A click that ResubmitUtil reports as a repeat is dropped, so one tap cannot open two
        // screens.
        if (ResubmitUtil.isRepeatClick()){
            return;
        }
        // Four outcomes: a reservation with no id opens ReservationOrderListActivity, and a
        // reservation with id "42" opens ReservationOrderDetailActivity with key_order_id "42"; an
        // order does the same with OrderListActivity and OrderDetailActivity. TextUtils.isEmpty
        // treats null and "" alike.
        if (isReservation) {
            if (TextUtils.isEmpty(mOrderId)) {
                startActivity(new Intent(this,ReservationOrderListActivity.class));
                finish();
            } else {
                Intent intent=new Intent(this,ReservationOrderDetailActivity.class);
                intent.putExtra("key_order_id",mOrderId);
                startActivity(intent);
                finish();
            }
        } else {
            if (TextUtils.isEmpty(mOrderId)) {
                startActivity(new Intent(this,OrderListActivity.class));
                finish();
            } else {
                Intent intent=new Intent(this,OrderDetailActivity.class);
                intent.putExtra("key_order_id",mOrderId);
                startActivity(intent);
                finish();
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void goBack() {
        finish();
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("支付结果");

        // Missing extras arrive as null, which setText shows as empty text.
        tv_name.setText(mDeliveryName);
        // The phone number is shown only after PriceFormatUtil.encryptPhone has transformed it.
        tv_phone.setText(PriceFormatUtil.encryptPhone(mDeliveryPhone));
        tv_addr.setText(mDeliveryAddr);
        // The price string goes through PriceFormatUtil.formatPrice with 2 as its second argument
        // and gets 元 (yuan) appended.
        tv_price.setText(PriceFormatUtil.formatPrice(mOrderPrice,2)+"元");

        // Only a reservation relabels the name and address rows, to reserver and reservation
        // address; for orders they keep the layout's own text. The detail label follows the same
        // split as detail(): a list when there is no order id, details otherwise.
        if (isReservation) {
            tv_name_tag.setText("预约人：");
            tv_addr_tag.setText("预约地址：");
            if (TextUtils.isEmpty(mOrderId)) {
                tv_detail.setText("预约列表");
            } else {
                tv_detail.setText("预约详情");
            }
        } else {
            if (TextUtils.isEmpty(mOrderId)) {
                tv_detail.setText("订单列表");
            } else {
                tv_detail.setText("订单详情");
            }
        }
    }

    private void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
