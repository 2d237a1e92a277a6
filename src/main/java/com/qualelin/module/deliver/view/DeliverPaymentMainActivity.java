/*
 * Shows the delivery payment page for one selected room: area difference details, payable and
 * energy fees, prepayment, and buttons for invoices, refunds and payment. Setup reads the saved
 * user and recent room, then initData loads the verified room list and asks whether the room has a
 * bill; only a "1" answer leads to getPayInfo, which fills every section and sets mIconCtrl.
 * mIconCtrl, roomCode and prepaymentTotal2 are state shared with the click handlers, so what a
 * button does depends on the last bill load. Picking another room in the pop-up updates roomCode
 * and reruns the bill check. The payment buttons fetch a WeChat mini-program descriptor and launch
 * it.
 */
package com.qualelin.module.deliver.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.base.util.WeChat;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.deliver.R;
import com.qualelin.module.deliver.databinding.ModuleDeliverPaymentMainActivityBinding;
import com.qualelin.module.deliver.model.req.ReqAreaWeChat;
import com.qualelin.module.deliver.model.req.ReqIsQueryBill;
import com.qualelin.module.deliver.model.req.ReqIsQueryInvoice;
import com.qualelin.module.deliver.model.req.ReqPayInfo;
import com.qualelin.module.deliver.model.req.ReqPaymentWeChat;
import com.qualelin.module.deliver.model.req.ReqRefund;
import com.qualelin.module.deliver.model.resp.RespIsQueryBill;
import com.qualelin.module.deliver.model.resp.RespIsQueryInvoice;
import com.qualelin.module.deliver.model.resp.RespPayInfo;
import com.qualelin.module.deliver.model.resp.RespPayInfoBean;
import com.qualelin.module.deliver.service.DeliverServiceImpl;
import com.qualelin.module.deliver.view.adapter.DeliverPayableAdapter;
import com.qualelin.module.deliver.view.adapter.DeliverPrepaymentAdapter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.velbelia.tools.views.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter navigation reaches this screen through this path string, not through the class name.
 */
@Route(path = "/deliver/view/DeliverMainActivity")
public class DeliverPaymentMainActivity extends BaseActivity<ModuleDeliverPaymentMainActivityBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Filled by the verified-room request in initData; showPopWin hands this same list to the
     * pop-up, so a clicked position indexes straight into it. It stays empty until that request
     * succeeds.
     */
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();
    /**
     * Current room; starts as the saved user's recent pick and is overwritten field by field in
     * updateCurrHouse.
     */
    private UserEntity.RecentPickRoom pickRoom = null;
    private UserEntity userEntity = null;
    private UserMemberIdentityBean identityBean = null;
    /**
     * Room key sent with every request on this screen: the bill check, bill details, invoice
     * status, refund and both WeChat calls.
     */
    private String roomCode = "";//房号ID

    /**
     * Starts true to match the checked icon; each tap swaps the icon and the total, then flips
     * this flag.
     */
    private boolean checkboxPrepayment = true;//只需缴纳预付款
    /**
     * Assigned only in getPayInfo from the prepayment block; the checkbox reuses it to restore the
     * total when the box is checked again.
     */
    private String prepaymentTotal2 ;//预付总金额
    /**
     * Reset to -2 and then read from the senders block on each bill load; the click listener
     * branches on it, so it reflects the most recently loaded room.
     */
    private int mIconCtrl = -2;//回调的icon控制，-1 退款  0 查看电子发票  1请于支付完成后 查看开票

    @Override
    protected ModuleDeliverPaymentMainActivityBinding bindingView() {
        return ModuleDeliverPaymentMainActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The same isLightTheme flag picks the light or dark unchecked icon in the click listener.
        return isLightTheme()?R.style.DeliverLightTheme:R.style.DeliverDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //保存的用户信息
        userEntity = SharedPreUtils.get("User",UserEntity.class);
        if(userEntity != null){ //如果userEntity不为空，则显示最近选择的房号
            pickRoom = userEntity.getRecentPickRoom();
            if (pickRoom!=null){
                getBindingView().tvRoom.setText(pickRoom.getRoomName());
                roomCode = pickRoom.getRoomCode();
            }
        }
        // Both lists only get their adapters later, in getPayInfo, once bill data arrives.
        getBindingView().recyclerPayable.setLayoutManager(new LinearLayoutManager(this));
        getBindingView().recyclerPrepayment.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached for checkQueryInvoice, which reads it again if it is still null.
        identityBean = SharedPreUtils.get("member_identity_key",UserMemberIdentityBean.class);
        //获取购房房间列表
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> data) {
                // Clearing before addAll makes a repeated load replace the list instead of
                // appending to it.
                verifiedRoomBeanList.clear();
                verifiedRoomBeanList.addAll(data);
            }
        });
        // Starts the load chain: bill check first, then bill details only when the room has a
        // bill.
        queryIsEmptyBill();//账单是否为空
    }

    @Override
    protected void initListener() {
        super.initListener();
        /*返回*/
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvRoom.setOnClickListener(view -> {
            showPopWin();//弹出房号列表
        });
        getBindingView().btnLookInvoice.setOnClickListener(mOnClickListener);
        getBindingView().btnAmount.setOnClickListener(mOnClickListener);
        getBindingView().btnToPay.setOnClickListener(view -> {
            //获取代缴微信小程序
            getPaymentByDeliveryWx();
        });
        getBindingView().checkboxPrepayment.setOnClickListener(mOnClickListener);
    }

    /**
     * One handler serves back, checkbox, invoice and amount; the invoice and amount branches act
     * according to mIconCtrl from the last bill load.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivBack){
            finish();
        }else if (id == R.id.checkboxPrepayment){//只需缴纳预付款
            // Example: the flag starts true, so the first tap shows the unchecked icon and "¥
            // 0.00" and sets it false; a second tap restores the checked icon and "¥ " plus
            // prepaymentTotal2.
            if (checkboxPrepayment){
                getBindingView().checkboxPrepayment.setBackgroundResource(isLightTheme()?R.drawable.module_deliver_ic_uncheck_light:R.drawable.module_deliver_ic_uncheck_dark);
                getBindingView().tvTotalAmount2.setText(TextUtils.concat("¥"," ","0.00"));
            }else {
                getBindingView().checkboxPrepayment.setBackgroundResource(R.drawable.module_deliver_ic_checked);
                getBindingView().tvTotalAmount2.setText(TextUtils.concat("¥"," ",prepaymentTotal2));
            }
            checkboxPrepayment = !checkboxPrepayment;
        }else if (id == R.id.btnLookInvoice){//查看全额电子发票
            // Only the value 1 shows the pay-first dialog; every other value, including -1 and -2,
            // goes to the invoice status check.
            if (mIconCtrl == 1){
                //请于支付完成后 查看开票  点击是弹窗
                showInvoiceTip();
            }else {
                //0 查看电子发票  判断身份后跳转 判断是否签署了放弃纸质发票声明
                checkQueryInvoice();
            }
        }else if (id == R.id.btnAmount){
            // Only -1 sends a refund request; any other value opens the area payment mini program,
            // which is what the "去支付" label offers when the value is 1.
            if (mIconCtrl == -1){
                // 申请退款
                updateSendersStatus();
            }else {
                //查看面积 去支付  获取面积缴费微信小程序
                getAreaWx();
            }
        }
    };

    //0 查看电子发票 查询发票状态
    private void checkQueryInvoice() {
        // Reloaded here in case initData read storage before the identity was saved.
        if (null == identityBean){
            identityBean = SharedPreUtils.get("member_identity_key",UserMemberIdentityBean.class);
        }
        // Blocks only when an identity type is present and differs from "1"; a missing bean or a
        // null type lets the request go ahead.
        if (identityBean!=null && identityBean.getIdentityType()!=null && !"1".equals(identityBean.getIdentityType())){
            showIdentityTip();
            return;
        }

        // Only agreementSign values "-1", "0" and "1" are handled, so any other value or a null
        // response leaves the screen unchanged.
        DeliverServiceImpl.isQueryInvoice(this, new ReqIsQueryInvoice(roomCode), new BaseObserver<RespIsQueryInvoice>(this) {
            @Override
            public void onSuccess(RespIsQueryInvoice data) {
                if (data != null){
                    if ("-1".equals(data.getAgreementSign())){
                        //发票开具当中，请稍后再试
                        showInvoiceIsBuilding();
                    }else if ("0".equals(data.getAgreementSign())){
                        //需签署放弃纸质发票声明
                        showInvoiceNeedSignTip(data.getUrl());
                    }else if ("1".equals(data.getAgreementSign())){
                        //可以查看
                        startActivity(new Intent(DeliverPaymentMainActivity.this, DeliverInvoiceActivity.class).putExtra("roomCode", roomCode).putExtra("roomName", getBindingView().tvRoom.getText().toString()));
                    }
                }
            }
        });
    }

    //非业主身份
    private void showIdentityTip(){
        // Both buttons get empty handlers; the dialog offers no action beyond showing the message.
        DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setTitle("温馨提示");
        defaultDialog.setContent("尊敬的用户，您好，需要是产权人才能查看电子发票哦~");
        defaultDialog.setPositive("确认", view -> {
        });
        defaultDialog.setNegative("取消", view -> {
        });
        defaultDialog.show();
    }

    //发票开具当中，请稍后再试
    private void showInvoiceIsBuilding(){
        // Same dialog shape as the identity tip, with empty handlers on both buttons.
        DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setTitle("温馨提示");
        defaultDialog.setContent("发票开具当中，请稍后再试");
        defaultDialog.setPositive("确认", view -> {
        });
        defaultDialog.setNegative("取消", view -> {
        });
        defaultDialog.show();
    }

    //需签署放弃纸质发票声明
    private void showInvoiceNeedSignTip(String url){
        DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setTitle("温馨提示");
        defaultDialog.setContent("尊敬的业主，您好，需要签署放弃纸质发票声明才能查看电子发票哦~");
        // The url from the invoice status reply is used as an ARouter path; an empty or null url
        // shows a toast instead of navigating.
        defaultDialog.setPositive("去签署", view -> {
            if (!TextUtils.isEmpty(url)){
                ARouter.getInstance()
                        .build(url)
                        .navigation();
            }else {
                ToastUtil.showToast(DeliverPaymentMainActivity.this,"链接好像没找到，请联系管理人员。");
            }
        });
        defaultDialog.setNegative("取消", view -> {
        });
        defaultDialog.show();
    }

    //请于支付完成后 查看开票
    private void showInvoiceTip(){
        DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setTitle("温馨提示");
        defaultDialog.setContent("尊敬的业主，您好！需要完成面积补差后才能查看全额电子发票哦~");
        // Leads to the same area payment flow as the amount button when mIconCtrl is 1.
        defaultDialog.setPositive("去支付", view -> {
            //跳转缴费小程序
            getAreaWx();
        });
        defaultDialog.setNegative("取消", view -> {
        });
        defaultDialog.show();
    }

    //弹出列表
    private void showPopWin(){
        SelectHousePop selectHousePop = new SelectHousePop(getContext(),false);
        selectHousePop.setPopWinTitle("选择您的房产");
        // Marks as selected only the room whose room code and project code both match the current
        // pick; when nothing was picked, the flags keep whatever they held before.
        if (pickRoom!=null){
            for(VerifiedRoomBean verifiedRoomBean:verifiedRoomBeanList){
                if (verifiedRoomBean.getRoomCode().equals(pickRoom.getRoomCode()) && verifiedRoomBean.getProjectCode().equals(pickRoom.getProjectCode())){
                    verifiedRoomBean.setSelect(true);
                }else {
                    verifiedRoomBean.setSelect(false);
                }
            }
        }
        selectHousePop.setItems(verifiedRoomBeanList);
        selectHousePop.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes verifiedRoomBeanList directly because that same list was passed
            // to setItems.
            updateCurrHouse(verifiedRoomBeanList.get(position));
            selectHousePop.dismiss();
        });
        selectHousePop.show(getBindingView().getRoot());
    }

    //更改房号
    private void updateCurrHouse(VerifiedRoomBean roomBean){
        // A fresh RecentPickRoom has no codes, so comparing a bean's codes against it with equals
        // returns false and the first pick is applied.
        if (pickRoom == null){
            pickRoom = new UserEntity.RecentPickRoom();
        }
        // Picking the room already shown returns early and skips a second bill check.
        if (roomBean.getProjectCode().equals(pickRoom.getProjectCode()) && roomBean.getRoomCode().equals(pickRoom.getRoomCode())){
            return;
        }
        pickRoom.setProjectCode(roomBean.getProjectCode());
        pickRoom.setProjectName(roomBean.getProjectName());
        pickRoom.setRoomCode(roomBean.getRoomCode());
        pickRoom.setRoomName(roomBean.getRoomName());
        pickRoom.setBuildCode(roomBean.getBuildCode());
        pickRoom.setBuildName(roomBean.getBuildName());
        getBindingView().tvRoom.setText(pickRoom.getRoomName());
        roomCode = pickRoom.getRoomCode();

        // Reruns the bill check for the new room, which first hides both bill containers.
        queryIsEmptyBill();
    }

    /**
     * 获取账单列表
     */
    private void getPayInfo(){
        // Called only from the bill check on a "1" answer; each section is filled on its own and
        // tracked with its own empty flag.
        DeliverServiceImpl.getPayInfo(this, new ReqPayInfo(roomCode), new BaseObserver<RespPayInfo>(this,true) {
            @Override
            public void onSuccess(RespPayInfo data) {
                if (data!=null){
                    boolean isSendersNull = true;
                    boolean isPayableNull = true;
                    boolean isEnergyFeeNull = true;
                    boolean isPrepaymentNull = true;
                    /*senders面积*/
                    RespPayInfo.SendersBean senders = data.getSenders();
                    // Reset before reading senders, so a response without that block leaves the
                    // listener on the -2 branch instead of the previous room's value.
                    mIconCtrl = -2;
                    if (senders != null){
                        mIconCtrl = senders.getIconCtrl();
                        RespPayInfo.SendersData sendersData = senders.getSendersData();
                        if (sendersData!=null){
                            isSendersNull = false;
                            getBindingView().tvActualBuildingArea.setText(TextUtils.concat(sendersData.getActualBuildingArea(),"平方米"));
                            getBindingView().tvActualCarpetArea.setText(TextUtils.concat(sendersData.getActualCarpetArea(),"平方米"));
                            getBindingView().tvAdvanceBuildingArea.setText(TextUtils.concat(sendersData.getAdvanceBuildingArea(),"平方米"));
                            getBindingView().tvAdvanceCarpetArea.setText(TextUtils.concat(sendersData.getAdvanceCarpetArea(),"平方米"));
                            getBindingView().tvRmbye.setText(TextUtils.concat("¥",(sendersData.getRmbye())));
                        }

                        //判断是否显示Button
                        getBindingView().layoutRefundTip.setVisibility(View.GONE);
                        // Values other than -2, -1, 0 and 1 change no button visibility, leaving
                        // whatever the previous load set.
                        if (mIconCtrl == -1){
                            getBindingView().btnAmount.setVisibility(View.VISIBLE);
                            getBindingView().btnAmount.setText("申请退款");
                            getBindingView().btnLookInvoice.setVisibility(View.VISIBLE);
                            getBindingView().layoutRefundTip.setVisibility(View.VISIBLE);
                        }else if (mIconCtrl == 0){
                            getBindingView().btnLookInvoice.setVisibility(View.VISIBLE);
                            getBindingView().btnAmount.setVisibility(View.GONE);
                        }else if (mIconCtrl == -2){
                            getBindingView().btnLookInvoice.setVisibility(View.GONE);
                            getBindingView().btnAmount.setVisibility(View.GONE);
                        }else if (mIconCtrl == 1){
                            getBindingView().btnLookInvoice.setVisibility(View.VISIBLE);
                            getBindingView().btnAmount.setVisibility(View.VISIBLE);
                            getBindingView().btnAmount.setText("去支付");
                        }
                    }else {
                        getBindingView().layoutRefundTip.setVisibility(View.GONE);
                        getBindingView().btnLookInvoice.setVisibility(View.GONE);
                        getBindingView().btnAmount.setVisibility(View.GONE);
                    }
                    /*应缴费用*/
                    RespPayInfo.PayableBean payable = data.getPayable();
                    // Running sum of payable and energy fee. The amount strings must be plain
                    // decimal text, or the BigDecimal constructor throws NumberFormatException.
                    // Example: payable "100.50" plus energy fee "20.00" gives "¥ 120.50" through
                    // toPlainString.
                    BigDecimal total = new BigDecimal("0.00");
                    if (payable!=null){
                        isPayableNull = false;
                        getBindingView().tvPayablePeriod.setText(payable.getPayableCycle());
                        getBindingView().tvPayableAmount.setText(TextUtils.concat("¥",payable.getPayableTotalAmount()));
                        total = total.add(new BigDecimal(payable.getPayableTotalAmount()));
                        getBindingView().recyclerPayable.setAdapter(new DeliverPayableAdapter(payable.getPayableData()));
                    }
                    /*能源费*/
                    RespPayInfoBean energyFee = data.getEnergyFee();
                    // An energy fee object with an empty cycle counts as no energy fee, both for
                    // display and for the empty-bill check below.
                    if (energyFee!=null){
                        isEnergyFeeNull = false;
                        if (!TextUtils.isEmpty(energyFee.getEnergyFeeCycle())){
                            getBindingView().layoutEnergyFee.setVisibility(View.VISIBLE);
                            getBindingView().tvEnergyFeePeriod.setText(energyFee.getEnergyFeeCycle());
                            getBindingView().tvEnergyFeeAmount.setText(TextUtils.concat("¥",energyFee.getAmount()));
                            total = total.add(new BigDecimal(energyFee.getAmount()));
                        }else {
                            isEnergyFeeNull = true;
                            getBindingView().layoutEnergyFee.setVisibility(View.GONE);//账单为空时，不显示
                        }
                    }else {
                        getBindingView().layoutEnergyFee.setVisibility(View.GONE);//账单为空时，不显示
                    }
                    // Prepayment is not part of this total; it has its own total in
                    // tvTotalAmount2.
                    getBindingView().tvTotalAmount1.setText(TextUtils.concat("¥"," ",total.toPlainString()));
                    /*预付款*/
                    RespPayInfo.PrepaymentBean prepayment = data.getPrepayment();
                    // The only place prepaymentTotal2 is assigned; tvTotalAmount2 is set from the
                    // same text so both prepayment figures match.
                    if (prepayment!=null){
                        isPrepaymentNull = false;
                        prepaymentTotal2 = prepayment.getPrepaymentTotalAmount();
                        CharSequence cTotal1 = TextUtils.concat("¥"," ",prepaymentTotal2);
                        getBindingView().tvPrepaymentPeriod.setText(prepayment.getPrepaymentCycle());
                        getBindingView().tvPrepaymentAmount.setText(cTotal1);
                        getBindingView().tvTotalAmount2.setText(cTotal1);
                        getBindingView().recyclerPrepayment.setAdapter(new DeliverPrepaymentAdapter(prepayment.getPrepaymentData()));
                    }

                    // The area section and its no-data placeholder are exclusive: exactly one of
                    // them is visible.
                    getBindingView().layoutArea.setVisibility(isSendersNull?View.GONE:View.VISIBLE);
                    getBindingView().layoutAreaNoData.setVisibility(isSendersNull?View.VISIBLE:View.GONE);

                    //应缴、能源费、预付款都为空时显示无数据
                    boolean isBillNull = isPayableNull && isEnergyFeeNull && isPrepaymentNull;
                    // Example: payable null, an energy fee with an empty cycle and prepayment null
                    // give isBillNull true, so the no-data layout shows and the bill layout is
                    // gone.
                    getBindingView().layoutZhangDan.setVisibility(isBillNull?View.GONE:View.VISIBLE);
                    getBindingView().layoutPaymentNoData.setVisibility(isBillNull?View.VISIBLE:View.GONE);
                }
            }
        });
    }

    //缴费：获取面积缴费微信小程序
    private void getAreaWx(){
        // The identity type is read from storage again on each call and left unset when nothing
        // was saved.
        ReqAreaWeChat areaWeChat = new ReqAreaWeChat();
        areaWeChat.setRoomCode(roomCode);
        //用户信息
        UserMemberIdentityBean userMemberIdentityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
        if (userMemberIdentityBean != null) {
            areaWeChat.setIdentityType(userMemberIdentityBean.getIdentityType());
        }
        DeliverServiceImpl.getAreaWx(this, areaWeChat, new BaseObserver<RespWeChat>(this) {
            @Override
            public void onSuccess(RespWeChat data) {
                if (data!=null){
                    WeChat.launchMiniProgram(DeliverPaymentMainActivity.this.getContext(), data);
                }
            }
        });
    }

    //缴费：获取代缴微信小程序
    private void getPaymentByDeliveryWx(){
        // Built like the area request but as a ReqPaymentWeChat, then sent through the same
        // getAreaWx service call; a non-null reply launches a mini program the same way.
        ReqPaymentWeChat paymentWeChat = new ReqPaymentWeChat();
        paymentWeChat.setRoomCode(roomCode);
        //用户信息
        UserMemberIdentityBean userMemberIdentityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
        if (userMemberIdentityBean != null) {
            paymentWeChat.setIdentityType(userMemberIdentityBean.getIdentityType());
        }

        DeliverServiceImpl.getAreaWx(this, paymentWeChat, new BaseObserver<RespWeChat>(this) {
            @Override
            public void onSuccess(RespWeChat data) {
                if (data!=null){
                    WeChat.launchMiniProgram(DeliverPaymentMainActivity.this.getContext(), data);
                }
            }
        });
    }

    /**
     * 退款 -1
     */
    private void updateSendersStatus(){
        // The server's returned string is shown as a toast; no bill reload follows, so button
        // states stay as they were.
        DeliverServiceImpl.updateSendersStatus(this, new ReqRefund(roomCode), new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (data!=null){
                    CustomToast.show(DeliverPaymentMainActivity.this,data);
                }
            }
        });
    }

    //是否有账单
    private void queryIsEmptyBill(){
        // Both the empty view and the scroll view are hidden before the request so neither shows
        // for the room being replaced; an answer other than "1" or "0", or a null body, leaves
        // both hidden.
        getBindingView().llEmptyBill.setVisibility(View.GONE);
        getBindingView().nestSv.setVisibility(View.GONE);
        DeliverServiceImpl
                .isQueryBill(this,
                        new ReqIsQueryBill(roomCode),
                        new BaseObserver<RespIsQueryBill>(this, true) {
            @Override
            public void onSuccess(RespIsQueryBill data) {
                if (data!=null){
                    if (TextUtils.equals("1",data.getIsQueryBill())){
                        getBindingView().nestSv.setVisibility(View.VISIBLE);
                        getBindingView().tvRoom.setVisibility(View.VISIBLE);
                        getBindingView().tvTag.setText(getString(R.string.modeule_deliver_default_tip));
                        // Bill details are requested only after this answer confirms the room has
                        // a bill.
                        getPayInfo();
                    }else if (TextUtils.equals("0",data.getIsQueryBill())){
                        getBindingView().llEmptyBill.setVisibility(View.VISIBLE);
                        getBindingView().nestSv.setVisibility(View.GONE);
                        getBindingView().tvRoom.setVisibility(View.GONE);
                        getBindingView().tvTag.setText(getString(R.string.module_deliver_empty_bill_tip));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the creation work inside super falls within the
        // traced span, and the end mark follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pure delegation; key handling stays as in the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call with NBS begin and end marks named by class
        // so the tracing library can time that step.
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
        // Start and stop report this activity by class name to the NBS application state monitor
        // before the super call runs.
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
