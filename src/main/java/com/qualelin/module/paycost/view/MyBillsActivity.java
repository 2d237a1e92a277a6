/*
 * Shows the current user's bills for the current year, grouped by item tag, and lets the user
 * select bills and go on to apply for an invoice. initWidget reads the cached user and their
 * recent room, and a non-empty injected roomCode replaces that room's code. initData then fetches
 * bills for that room, and formatData groups them into beanList, which BillTypeAdapter displays.
 * Selection state lives in the adapter, and the check-all icon is refreshed after select-all and
 * through the selectOne callback. The invoice button hands the selected bills to goInvoice, which
 * packs them into a DoInvoicingParams for ApplyInvoiceActivity.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityMybillsBinding;
import com.qualelin.module.paycost.model.BillReceiveListBean;
import com.qualelin.module.paycost.model.BillReceiveListTagBean;
import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.model.request.BillReceiveListParams;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.view.adapter.BillTypeAdapter;
import com.qualelin.module.paycost.view.adapter.MyBillAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 账单列表页
 */
@Route(path = "/paycost//view/MyBillsActivity")
public class MyBillsActivity extends BaseActivity<ModulePaycostActivityMybillsBinding> implements BillTypeAdapter.SelectOneBack {
    public NBSTraceUnit _nbs_trace;

    /**
     * Filled from the "sourceId" extra by the generated ARouter injector; when non-empty it
     * replaces the recent room's code, so the bill query targets that room.
     */
    public String roomCode;

    private BillTypeAdapter mBillTypeAdapter;

    /**
     * One entry per distinct item tag. This same list instance is given to the adapter in
     * initWidget and is refilled in place by formatData.
     */
    private List<BillReceiveListTagBean> beanList=new ArrayList<>();
    private UserEntity userEntity=null;
    /**
     * The user's most recently picked room, which supplies the room name and the query's room
     * code; it stays null when no user is cached.
     */
    private UserEntity.RecentPickRoom pickRoom=null;
    @Override
    protected ModulePaycostActivityMybillsBinding bindingView() {
        return ModulePaycostActivityMybillsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {

        return isLightTheme() ? com.qualelin.module.paycost.R.style.PayCostLightTheme : com.qualelin.module.paycost.R.style.PayCostDarkTheme;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // The user cached in shared preferences under "User"; it can be null, and then no room is
        // picked.
        userEntity= (UserEntity) SharedPreUtils.get("User",UserEntity.class);
        if (userEntity!=null){
            pickRoom=userEntity.getRecentPickRoom();
        }
        if (pickRoom!=null) {
            getBindingView().tvScreenRoom.setText(pickRoom.getRoomName());
            // Only the code is overridden; the displayed room name still comes from the cached
            // room, and getBills later reads this code.
            if(!TextUtils.isEmpty(roomCode))
                pickRoom.setRoomCode(roomCode);

        }
        getBindingView().layoutTitle.tvTitle.setText(com.qualelin.module.paycost.R.string.module_paycost_mybills_title);
        getBindingView().lvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        mBillTypeAdapter = new BillTypeAdapter(beanList,this);
        getBindingView().lvDatas.setAdapter(mBillTypeAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // Acts only when the clicked adapter is a MyBillAdapter, i.e. a bill row inside a tag
        // group. It opens DetailActivity with that bill and the room name, which is empty when no
        // room is picked.
        mBillTypeAdapter.setOnItemClickListener((adapter, view, position) ->{
            if(adapter instanceof MyBillAdapter) {
                BillReceiveListBean detailsBean = ((MyBillAdapter) adapter).getData().get(position);
                startActivity(new Intent(getContext(),DetailActivity.class).putExtra("data", detailsBean)
                        .putExtra("roomName",pickRoom==null?"":pickRoom.getRoomName()));
            }
        });
        getBindingView().tvApplyForInvoice.setOnClickListener(mOnClickListener);
        // Selects everything in the adapter, then redraws the check-all icon from the adapter's
        // new state.
        getBindingView().tvCheckAll.setOnClickListener(view -> {
            mBillTypeAdapter.selectAll();
            setCheckAllStyle();
        });
    }

    /**
     * Called back by BillTypeAdapter when a single bill is toggled, so the check-all icon stays in
     * step with the selection.
     */
    @Override
    public void selectOne() {
        setCheckAllStyle();
    }

    /**
     * Builds one order entry per selected bill, each carrying its charge details as goods lines,
     * and sums receivedAmount into the total. Example: received amounts "120.50", "" and "30" give
     * a total of 150.5.
     */
    private void goInvoice(List<BillReceiveListBean> billReceiveListBeans) {
        //跳转开票
        List<DoInvoicingParams.OrderGoodsDetailsBean> orderGoodsDetails = new ArrayList<>();
        double totalAmount = 0d;
        for (BillReceiveListBean data :
                billReceiveListBeans) {
            // An empty or null received amount counts as 0; any other value goes through
            // Double.parseDouble.
            totalAmount += TextUtils.isEmpty(data.getReceivedAmount())?0d:Double.parseDouble(data.getReceivedAmount());

            DoInvoicingParams.OrderGoodsDetailsBean orderGoodsDetailsBean = new DoInvoicingParams.OrderGoodsDetailsBean();
            orderGoodsDetailsBean.setOrderId(data.getOrderId());
            orderGoodsDetailsBean.setItemCode(data.getItemCode());
            orderGoodsDetailsBean.setChargeItem(data.getItemName());

            List<DoInvoicingParams.GoodsDetailsBean> goodsDetails = new ArrayList<>();
            // A bill without charge details still gets an order entry, with an empty goods list
            // rather than null.
            if (data.getChargeDetails() != null) {
                for (BillReceiveListBean.ChargeDetailsBean detail :
                        data.getChargeDetails()) {
                    DoInvoicingParams.GoodsDetailsBean goodsDetailsBean = new DoInvoicingParams.GoodsDetailsBean();
                    goodsDetailsBean.setAccountPeriod(detail.getAccountPeriod());
                    // Same rule as the total: an empty or null charge amount becomes 0.
                    goodsDetailsBean.setChargeAmount(TextUtils.isEmpty(detail.getChargeAmount())?0d:Double.parseDouble(detail.getChargeAmount()));
                    goodsDetailsBean.setChargeItem(detail.getChargeItem());
                    goodsDetailsBean.setTaxRate(detail.getTaxRate());
                    goodsDetails.add(goodsDetailsBean);
                }
            }
            orderGoodsDetailsBean.setGoodsDetails(goodsDetails);
            orderGoodsDetails.add(orderGoodsDetailsBean);
        }
        DoInvoicingParams doInvoicingParams=new DoInvoicingParams();//开票实体类
        // With no cached user, the email is sent as an empty string.
        doInvoicingParams.setEmail(userEntity==null?"":userEntity.getEmail());
        doInvoicingParams.setTotalAmount(totalAmount);
        doInvoicingParams.setOrderGoodsDetails(orderGoodsDetails);
        startActivity(new Intent(getContext(),ApplyInvoiceActivity.class)
                .putExtra("doInvoicingParams",doInvoicingParams));
    }


    @Override
    protected void initData() {
        super.initData();
        getBills();
    }

    /**
     * Groups bills by item tag in two passes: first the distinct tags are collected, then each
     * tag's bills are gathered. A null input yields an empty list, which clears the display.
     * Example: tags A, B, A give two groups, with A holding two bills. Group order follows HashSet
     * iteration, not server order.
     */
    private void formatData(List<BillReceiveListBean> billReceiveListBeans){
        List<BillReceiveListTagBean> billReceiveListTagBeans=new ArrayList<>();
        if(billReceiveListBeans!=null) {
            Set<String> tags = new HashSet<>();//标签类型总数
            for (BillReceiveListBean data :
                    billReceiveListBeans) {
                tags.add(data.getItemTag());
            }

            for (String tag :
                    tags) {
                List<BillReceiveListBean> receiveListBeans = new ArrayList<>();//同一类型列表
                for (BillReceiveListBean receive :
                        billReceiveListBeans) {
                    if (tag.equals(receive.getItemTag())) {
                        receiveListBeans.add(receive);
                    }
                }

                List<BillReceiveListBean.ChargeDetailsBean> chargeDetails = receiveListBeans.isEmpty() ? null : receiveListBeans.get(0).getChargeDetails();//同一类型列表的明细列表
                String itemName = chargeDetails != null && chargeDetails.size() > 0 ? chargeDetails.get(0).getChargeItem() : "";//用第一条数据的chargeItem作为类型标题显示
                BillReceiveListTagBean tagBean = new BillReceiveListTagBean(tag,receiveListBeans, itemName);
                billReceiveListTagBeans.add(tagBean);
            }
        }

        // The list is cleared and refilled rather than replaced, so the reference the adapter got
        // at construction stays current before setList refreshes it.
        beanList.clear();
        beanList.addAll(billReceiveListTagBeans);

        mBillTypeAdapter.setList(beanList);
    }

    /**
     * The icon is picked on two axes: all selected or not chooses check or uncheck, and the theme
     * chooses light or dark. It is drawn on the left only.
     */
    private void setCheckAllStyle() {
        boolean selectAll = mBillTypeAdapter.isSelectAll();
        getBindingView().tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(selectAll ? isLightTheme() ?
                        com.qualelin.module.paycost.R.drawable.module_paycost_invoice_ic_check_light :
                        com.qualelin.module.paycost.R.drawable.module_paycost_invoice_ic_check_dark :
                        isLightTheme() ?
                                com.qualelin.module.paycost.R.drawable.module_paycost_invoice_ic_uncheck_light :
                                com.qualelin.module.paycost.R.drawable.module_paycost_invoice_ic_uncheck_dark
                , 0, 0, 0);
    }

    /**
     * 获取账单
     */
    private void getBills() {
        // With no picked room, the code is an empty string. The year is the current calendar year
        // as text.
        String roomCode=pickRoom!=null?pickRoom.getRoomCode():"";
        BillReceiveListParams params=new BillReceiveListParams(roomCode,String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)),"0");
        // On success the raw list is regrouped by formatData, which also refreshes the adapter.
        PayCostServiceImpl.getBillReceiveList(getActivity(), params,new BaseObserver<List<BillReceiveListBean>>(getActivity()) {
            @Override
            public void onSuccess(List<BillReceiveListBean> receiveListBeans) {
                formatData(receiveListBeans);//数据分类
            }
        });
    }

    /**
     * Shared by the back button and the invoice button, told apart by view id.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int viewId = view.getId();
        if (viewId == com.qualelin.module.paycost.R.id.ivBack) {
            finish();
        }else if (viewId == com.qualelin.module.paycost.R.id.tvApplyForInvoice) {
            List<BillReceiveListBean> selected = mBillTypeAdapter.hasSelect();
            // Invoicing is refused with a prompt when nothing is selected.
            if (selected.isEmpty()) {
                showMessage("请选择要开票的账单");
                return;
            }
            goInvoice(selected);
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
