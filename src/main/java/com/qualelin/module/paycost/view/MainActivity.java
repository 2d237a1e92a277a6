/*
 * Shows the current room's outstanding bills, lets the user select some and passes them to a
 * payment screen, and lists saved utility-payment accounts that can be reopened. initWidget
 * restores the last picked room from saved user data into roomCode and pickRoom. initData then
 * calls getBills, which loads the bill list, the verified rooms for the room picker and the
 * mini-program launch data, and nextCebUserList, which loads the account records. billBeanList
 * holds the result of copy() for each bill, while the bill adapter may show only the first five
 * until the more row is tapped; selection lives on the BillBean items and setTotalCost refreshes
 * the total after each change. Picking another room in the popup rewrites pickRoom and reloads
 * through getBills.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.base.util.WeChat;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityMainBinding;
import com.qualelin.module.paycost.model.BillBean;
import com.qualelin.module.paycost.model.DoPayData;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.RespCebUsed;
import com.qualelin.module.paycost.model.RespCebUserList;
import com.qualelin.module.paycost.model.request.BillListParams;
import com.qualelin.module.paycost.model.request.ReqBillPay;
import com.qualelin.module.paycost.model.request.ReqCebUsed;
import com.qualelin.module.paycost.model.request.ReqCebUserList;
import com.qualelin.module.paycost.model.request.ReqRechargeWeChat;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.view.adapter.BillAdapter;
import com.qualelin.module.paycost.view.adapter.CebUserListAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the activity with the router under this exact path string; callers must match it
 * character for character.
 */
@Route(path = "/paycost//view/MainActivity")
public class MainActivity extends BaseActivity<ModulePaycostActivityMainBinding> {

    /**
     * Bill list adapter; created over allData in initWidget, later given other lists through
     * setList and addData.
     */
    private BillAdapter mBillAdapter;
    private CebUserListAdapter mCebUserListAdapter;

    /**
     * Mini-program launch data from the last getRechargeWeChat reply; null until a reply arrives,
     * and the WeChat button does nothing while it is null.
     */
    private RespWeChat mRespWeChat;

    /**
     * Results of copy() for each bill in the last getBills reply, in reply order; the more row
     * merges selection into these and shows them in full.
     */
    private List<BillBean> billBeanList = new ArrayList<>();
    /**
     * Adapter's first backing list; when a reply holds more than five bills it becomes the first
     * five reply items.
     */
    private List<BillBean> allData = new ArrayList<>();
    /**
     * Room code sent with the bill and mini-program requests; empty until a saved or picked room
     * supplies one.
     */
    private String roomCode = "";

    /**
     * Rooms offered in the room picker; refilled by each getBills call, so it stays empty until
     * the first reply.
     */
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();

    /**
     * Room currently chosen; null when no user or no recent pick was saved, and created on the
     * first pick in updateCurrHouse.
     */
    private UserEntity.RecentPickRoom pickRoom = null;
    private UserEntity userEntity = null;

    /**
     * Gate for the show-all button: while false, tapping it shows the whole account list.
     */
    private boolean mIsMoreUsed = false;

    /**
     * Full account records from the last nextCebUserList reply; the adapter shows at most three of
     * them until show-all is tapped.
     */
    private List<RespCebUserList.RecordsBean> mUsedList = new ArrayList<>();

    @Override
    protected ModulePaycostActivityMainBinding bindingView() {
        return ModulePaycostActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // Theme follows the base class's light or dark flag.
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvMore.setText(R.string.module_paycost_more);
        getBindingView().lvBills.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts over allData, which is empty here; getBills replaces the adapter's list once
        // bills arrive.
        mBillAdapter = new BillAdapter(allData);
        // Nested scrolling is off so the list does not take nested scroll events itself and moves
        // with its enclosing layout.
        getBindingView().lvBills.setNestedScrollingEnabled(false);
        getBindingView().lvBills.setAdapter(mBillAdapter);
        // Layout the adapter shows whenever its list is empty, such as for a room with no bills.
        mBillAdapter.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.module_paycost_list_empty, null));
        // Restores the saved user; its recent pick seeds the room label and roomCode before the
        // first getBills runs from initData.
        userEntity = SharedPreUtils.get("User", UserEntity.class);
        if (null != userEntity) {
            pickRoom = userEntity.getRecentPickRoom();
            if (null != pickRoom) {
                getBindingView().tvRoom.setText(pickRoom.getRoomName());
                roomCode = pickRoom.getRoomCode();
            }
        }

        //缴费记录列表
        getBindingView().recyclerCebList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts over the empty mUsedList; nextCebUserList later swaps in up to three records.
        mCebUserListAdapter = new CebUserListAdapter(mUsedList);
        getBindingView().recyclerCebList.setAdapter(mCebUserListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().tvCheckAll.setOnClickListener(mOnClickListener);
        getBindingView().tvToPayCost.setOnClickListener(mOnClickListener);
        getBindingView().tvLaunchWeChar.setOnClickListener(mOnClickListener);

        getBindingView().tvWaterRate.setOnClickListener(mOnClickListener);
        getBindingView().tvElectricBill.setOnClickListener(mOnClickListener);
        getBindingView().tvFuelGas.setOnClickListener(mOnClickListener);
        getBindingView().tvOpenAllBill.setOnClickListener(mOnClickListener);

        // Switches from the trimmed five-bill view to the full list. If every shown bill is
        // selected, all copies are shown and all selected; otherwise each selected visible bill
        // marks the copy with the same receivableId, so choices made in the short view carry over.
        // Either way the row then hides.
        getBindingView().llMore.setOnClickListener(v -> {
            if (mBillAdapter.isSelectAll()) {
                // Clears the adapter's current data and appends the copies, replacing the shown
                // bills with the whole list.
                mBillAdapter.getData().clear();
                mBillAdapter.addData(billBeanList);
                mBillAdapter.selectAll();
                setTotalCost();
            } else {
                // Example: bills A to G are loaded and B and D are selected among the five shown;
                // the loops set select on the B and D copies, matched by receivableId, before the
                // copies are displayed.
                for (BillBean billBean : mBillAdapter.getData()) {
                    if (billBean.isSelect()) {
                        for (BillBean bill : billBeanList) {
                            if (bill.getReceivableId().equals(billBean.getReceivableId())) {
                                bill.setSelect(true);
                            }
                        }
                    }
                }
                mBillAdapter.getData().clear();
                mBillAdapter.addData(billBeanList);
            }
            getBindingView().llMore.setVisibility(View.GONE);
        });

        // Tapping a bill flips its select flag, redraws only that row and refreshes the total and
        // the check-all icon.
        mBillAdapter.setOnItemClickListener((adapter, view, position) -> {
            BillBean itemData = mBillAdapter.getItem(position);
            itemData.setSelect(!itemData.isSelect());
            mBillAdapter.notifyItemChanged(position);
            setTotalCost();
        });

        getBindingView().tvRoom.setOnClickListener(v -> showPopWin());

        // Child-view clicks on an account record fetch its details and route to the matching
        // screen.
        mCebUserListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RespCebUserList.RecordsBean recordsBean = (RespCebUserList.RecordsBean) adapter.getItem(position);
            launchWhatCebActivity(recordsBean);

        });
    }

    /**
     * type is the utility code passed to the company picker: the water button sends "2",
     * electricity "1", gas "3".
     */
    private void launchSelectCompany(String type) {
        Intent intent = new Intent(getContext(), SelectCompanyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void goPay(List<BillBean> list) {
        List<DoPayData.DoPayDetailData> billList = new ArrayList<>();
        double totalAmount = 0;
        for (BillBean itemData : list) {
            billList.add(new DoPayData.DoPayDetailData(
                    itemData.getReceivableId(),
                    itemData.getTodoAmount(),
                    itemData.getReceivableType(),
                    itemData.getItemName(),
                    itemData.getAccountPeriod()));
            totalAmount += TextUtils.isEmpty(itemData.getTodoAmount()) ? 0
                    : Double.parseDouble(itemData.getTodoAmount());
        }
        DoPayData data = new DoPayData();
        if (null != pickRoom) {
            data.setRoomCode(pickRoom.getRoomCode());
            data.setRoomName(pickRoom.getRoomName());
        }
        if (null != userEntity) {
            data.setUserName(userEntity.getUserName());
        }
        data.setDetails(billList);
        data.setTotalAmount(totalAmount);
        startActivity(new Intent(getContext(), PayActivity.class)
                .putExtra("doPayData", data));
    }

    /**
     * Opens the room picker over verifiedRoomBeanList, first marking as selected only the room
     * whose room and project codes both match pickRoom; with no pickRoom the flags stay as they
     * were.
     */
    private void showPopWin() {
        SelectHousePop pop = new SelectHousePop(getContext(), false);
        pop.setPopWinTitle("选择您的房产");
        if (null != pickRoom) {
            for (VerifiedRoomBean roomBean : verifiedRoomBeanList) {
                if (roomBean.getRoomCode().equals(pickRoom.getRoomCode())
                        && roomBean.getProjectCode().equals(pickRoom.getProjectCode())) {
                    roomBean.setSelect(true);
                } else {
                    roomBean.setSelect(false);
                }
            }
        }
        pop.setItems(verifiedRoomBeanList);
        pop.setOnItemClickListener((adapter, view, position) -> {
            // position indexes verifiedRoomBeanList, the same list handed to the popup.
            VerifiedRoomBean verifiedRoomBean = verifiedRoomBeanList.get(position);
            updateCurrHouse(verifiedRoomBean);
            pop.dismiss();
        });
        pop.show(getBindingView().getRoot());
    }

    /**
     * Copies the chosen room's project, building and room fields into pickRoom, updates the label
     * and roomCode, then reloads through getBills. Choosing the room already picked returns early
     * with no reload.
     */
    private void updateCurrHouse(VerifiedRoomBean verifiedRoomBean) {
        if (null == pickRoom) {
            pickRoom = new UserEntity.RecentPickRoom();
        }
        if (verifiedRoomBean.getProjectCode().equals(pickRoom.getProjectCode())
                && verifiedRoomBean.getRoomCode().equals(pickRoom.getRoomCode())) {
            return;
        }
        pickRoom.setProjectCode(verifiedRoomBean.getProjectCode());
        pickRoom.setProjectName(verifiedRoomBean.getProjectName());
        pickRoom.setRoomCode(verifiedRoomBean.getRoomCode());
        pickRoom.setRoomName(verifiedRoomBean.getRoomName());
        pickRoom.setBuildCode(verifiedRoomBean.getBuildCode());
        pickRoom.setBuildName(verifiedRoomBean.getBuildName());
        getBindingView().tvRoom.setText(pickRoom.getRoomName());
        roomCode = pickRoom.getRoomCode();
        getBills();
    }

    /**
     * Toggles between selecting and clearing every shown bill, then refreshes the total and icon.
     */
    private void checkAll() {
        if (mBillAdapter.isSelectAll()) {
            mBillAdapter.unSelectAll();
        } else {
            mBillAdapter.selectAll();
        }
        setTotalCost();
    }

    /**
     * The total text comes straight from the adapter's sum over selected bills; this also re-syncs
     * the check-all icon, so callers need only this call after changing selection.
     */
    private void setTotalCost() {
        getBindingView().tvTotal.setText(mBillAdapter.getAllSelectCost());
        setCheckAllStyle();
    }

    private void setCheckAllStyle() {
        boolean b = mBillAdapter.isSelectAll();
        // Checked icon only when the adapter reports every bill selected; the drawable sits on the
        // left side.
        getBindingView().tvCheckAll.setCompoundDrawablesWithIntrinsicBounds((b ?
                        R.drawable.module_paycost_invoice_ic_check_dark
                        : R.drawable.module_paycost_invoice_ic_uncheck_dark)
                , 0, 0, 0);
    }

    /**
     * One listener for all plain buttons, dispatched by view id.
     */
    private View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvMore) {
            startActivity(new Intent(this, CebRecordActivity.class));
        } else if (id == R.id.tvCheckAll) {
            checkAll();
        } else if (id == R.id.tvToPayCost) {
            // Only selected bills are paid; with none selected a message is shown and no payment
            // screen opens.
            List<BillBean> list = mBillAdapter.hasSelect();
            if (list.isEmpty()) {
                showMessage("请选择要支付的账单");
                return;
            }
            goPay(list);
        } else if (id == R.id.tvLaunchWeChar) {
            // Ignored until getRechargeWeChat has replied with data.
            if (null == mRespWeChat) {
                return;
            }
            WeChat.launchMiniProgram(getContext(), mRespWeChat);
        } else if (id == R.id.tvWaterRate) {
            // These codes match the ones launchCebByType maps to the water, electricity and gas
            // screens.
            launchSelectCompany("2");
        } else if (id == R.id.tvElectricBill) {
            launchSelectCompany("1");
        } else if (id == R.id.tvFuelGas) {
            launchSelectCompany("3");
        } else if (id == R.id.tvOpenAllBill) {
            // Replaces the three-record preview with the full record list and hides the button.
            if (!mIsMoreUsed) {
                mCebUserListAdapter.setNewInstance(mUsedList);
                getBindingView().tvOpenAllBill.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initData() {
        // Bills, rooms and mini-program data load from the roomCode set in initWidget; the account
        // list loads on its own.
        super.initData();
        getBills();
        nextCebUserList();
    }

    /**
     * Sends three independent requests for the current roomCode; replies may arrive in any order
     * and each updates only its own state. Also runs after every room change.
     */
    private void getBills() {
        BillListParams params = new BillListParams(roomCode);
        PayCostServiceImpl.getBillList(getActivity(), params,
                new BaseObserver<List<BillBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<BillBean> list) {
                        // A null list leaves the shown bills and the total unchanged.
                        if (null != list) {
                            billBeanList.clear();
                            for (BillBean itemData : list) {
                                // Stores each item's copy() result rather than the reply object,
                                // giving the full-list view its own items apart from those in the
                                // five-item view.
                                billBeanList.add(itemData.copy());
                            }
                            // Example: with 8 bills, reply items 0 to 4 are shown and the more row
                            // appears; with 5 or fewer the copies are shown directly and the row
                            // is hidden.
                            if (list.size() > 5) {
                                getBindingView().llMore.setVisibility(View.VISIBLE);
                                allData = new ArrayList<>(list.subList(0, 5));
                                mBillAdapter.setList(allData);
                            } else {
                                getBindingView().llMore.setVisibility(View.GONE);
                                mBillAdapter.setList(billBeanList);
                            }
                            // Recomputes the total and icon for the newly shown list.
                            setTotalCost();
                        }
                    }
                });

        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(),
                new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<VerifiedRoomBean> list) {
                        // Replaces rather than appends, so repeated calls after room changes do
                        // not duplicate rooms.
                        verifiedRoomBeanList.clear();
                        verifiedRoomBeanList.addAll(list);
                    }
                });

        ReqRechargeWeChat weChat = new ReqRechargeWeChat();
        // Uses roomCode as it stands when the request is sent.
        weChat.setRoomCode(roomCode);
        UserMemberIdentityBean memberIdentityBean
                = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
        // The identity type is sent only when one was saved under member_identity_key.
        if (null != memberIdentityBean) {
            weChat.setIdentityType(memberIdentityBean.getIdentityType());
        }
        PayCostServiceImpl.getRechargeWeChat(getActivity(), weChat,
                new BaseObserver<RespWeChat>(this) {
                    @Override
                    public void onSuccess(RespWeChat respWeChat) {
                        // Both branches store the reply, null included, so a null reply leaves the
                        // WeChat button inactive.
                        if (null != respWeChat) {
                            mRespWeChat = respWeChat;
                        } else {
                            mRespWeChat = null;
                        }
                    }
                });
    }

    /**
     * Page number sent by nextCebUserList, starting at 1.
     */
    private int mCebUserListPageNum = 1;

    private void nextCebUserList() {
        ReqCebUserList reqCebUserList = new ReqCebUserList(99, mCebUserListPageNum);
        PayCostServiceImpl.getCebUserList(getActivity(), reqCebUserList,
                new BaseObserver<RespCebUserList>(this) {
                    @Override
                    public void onSuccess(RespCebUserList respCebUserList) {
                        // A null reply, null records or an empty page hides the whole account
                        // section.
                        if (null != respCebUserList
                                && null != respCebUserList.getRecords() &&
                                !respCebUserList.getRecords().isEmpty()) {
                            getBindingView().layoutCebUserParent.setVisibility(View.VISIBLE);
                            // Keeps every record for show-all while the adapter gets at most
                            // three; with 2 records, min(3, 2) keeps subList in range and both
                            // show.
                            mUsedList = respCebUserList.getRecords();
                            // show at most the first three records
                            mCebUserListAdapter.setNewInstance(respCebUserList.getRecords()
                                    .subList(0, Math.min(3, respCebUserList.getRecords().size())));
                        }else{
                            getBindingView().layoutCebUserParent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the account's details by usedId and picks the next screen from point: 1 opens the
     * input screen when resDian is non-empty, 2 opens a bill screen when resWater is present; any
     * other value or missing data opens nothing.
     */
    private void launchWhatCebActivity(RespCebUserList.RecordsBean recordsBean) {
        ReqCebUsed reqCebUsed = new ReqCebUsed(recordsBean.getUsedId());
        PayCostServiceImpl.getCebUsed(getActivity(), reqCebUsed,
                new BaseObserver<RespCebUsed>(this) {
                    @Override
                    public void onSuccess(RespCebUsed respCebUsed) {
                        if (null != respCebUsed) {
                            if (respCebUsed.getPoint() == 1) {
                                if (respCebUsed.getResDian() != null && respCebUsed.getResDian().size() > 0) {
                                    launchInputActivity(respCebUsed.getCityName(),
                                            recordsBean, respCebUsed.getRespCebItem());
                                }
                                // Point 1 never falls through to the point 2 branch, even when
                                // resDian is empty.
                                return;
                            }
                            RespCebBill cebBill = respCebUsed.getResWater();
                            if (respCebUsed.getPoint() == 2
                                    && null != cebBill) {
                                // cebType becomes a string so it matches the "1", "2" and "3"
                                // codes checked in launchCebByType.
                                String billType = String.valueOf(recordsBean.getCebType());
                                launchCebByType(billType, respCebUsed, cebBill);
                            }
                        }
                    }
                });
    }

    /**
     * Starts CebInputInfoActivity with auto set plus the record's type and bill key, the city name
     * and the item; nothing opens when the item is null.
     */
    private void launchInputActivity(String cityName,
                                     RespCebUserList.RecordsBean recordsBean,
                                     RespCebItem respCebItem) {
        if (null != respCebItem) {
            Intent intent = new Intent(this, CebInputInfoActivity.class);
            intent.putExtra("auto", true);
            intent.putExtra("type", String.valueOf(recordsBean.getCebType()));
            intent.putExtra("billkey", recordsBean.getBillKey());
            intent.putExtra("cityname", cityName);
            intent.putExtra("cebitem", respCebItem);
            startActivity(intent);
        }
    }

    /**
     * Maps bill type "2", "1" or "3" to the water, electricity or gas screen; any other type opens
     * nothing. The screen receives the bill, an item rebuilt from the payment item id, code and
     * name, and the five filed values packed into a ReqBillPay.
     */
    private void launchCebByType(String billType, RespCebUsed respCebUsed, RespCebBill cebBill) {
        if (null != cebBill) {
            Intent intent = null;
            if ("2".equals(billType)) {
                intent = new Intent(this, CebWaterRateActivity.class);
            } else if ("1".equals(billType)) {
                intent = new Intent(this, CebElectricBillActivity.class);
            } else if ("3".equals(billType)) {
                intent = new Intent(this, CebFuelGasActivity.class);
            }
            if (null != intent) {
                intent.putExtra("cebbill", cebBill);
                RespCebItem cebItem = new RespCebItem();
                cebItem.setPaymentItemId(respCebUsed.getPaymentItemId());
                cebItem.setPaymentItemCode(respCebUsed.getPaymentItemCode());
                cebItem.setCompanyName(respCebUsed.getPaymentItemName());

                ReqBillPay billPay = new ReqBillPay();
                billPay.setFiled1(respCebUsed.getFiled1());
                billPay.setFiled2(respCebUsed.getFiled2());
                billPay.setFiled3(respCebUsed.getFiled3());
                billPay.setFiled4(respCebUsed.getFiled4());
                billPay.setFiled5(respCebUsed.getFiled5());

                intent.putExtra("cebitem", cebItem);
                intent.putExtra("fileds", billPay);
                startActivity(intent);
            }
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and closes after it, so the span covers the base
        // class's creation work.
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
        // Restart, resume and start are each bracketed by trace hooks around the superclass call.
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
        // Reports the stop to the state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
