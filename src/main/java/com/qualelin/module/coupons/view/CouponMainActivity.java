/*
 * Shows the user's active coupons in a paged list with pull-to-refresh, where a row can reveal its
 * redeem code for copying or be deleted. getCouponList serves both refresh and load-more, sending
 * pageNum and then either rebuilding or extending mCoupons, the list given to CouponAdapter. The
 * title bar's second button opens CouponExpiredActivity as a separate screen. Deleting asks for
 * confirmation, removes the row locally and then calls CouponServiceImpl.deleteCoupon, while the
 * lifecycle overrides only add NBS tracing around the base calls.
 */
package com.qualelin.module.coupons.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.module.base.util.EmptyViewUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CopyDialog;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.coupons.R;
import com.qualelin.module.coupons.databinding.ModuleCouponsActivityMainBinding;
import com.qualelin.module.coupons.model.req.ReqCouponList;
import com.qualelin.module.coupons.model.req.ReqDelCdKey;
import com.qualelin.module.coupons.model.resp.RespCoupon;
import com.qualelin.module.coupons.model.resp.RespCouponList;
import com.qualelin.module.coupons.service.CouponServiceImpl;
import com.qualelin.module.coupons.view.adapter.CouponAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Any ARouter navigation to this exact path string opens this class, so changing the string
 * changes what those callers reach.
 */
@Route(path = "/coupons/view/CouponMainActivity")
public class CouponMainActivity extends BaseActivity<ModuleCouponsActivityMainBinding> implements OnRefreshListener, OnLoadMoreListener {

    public NBSTraceUnit _nbs_trace;
    // 列表数据
    private CouponAdapter mCouponAdapter;
    /**
     * Rows shown by CouponAdapter; every change to it here is followed by setList or a notify call
     * so the screen matches.
     */
    private List<RespCoupon> mCoupons = new ArrayList<>();

    /**
     * One-based page index: refresh resets it to 1, load-more adds 1 first, and a failed load-more
     * takes it back.
     */
    private int pageNum = 1;

    @Override
    protected ModuleCouponsActivityMainBinding bindingView() {
        return ModuleCouponsActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.CouponLightTheme : R.style.CouponDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("卡券包");
        // Here the second title button navigates to the expired list instead of clearing, and this
        // screen never disables it.
        getBindingView().layoutTitle.tvMore.setText("已过期");

        mCouponAdapter = new CouponAdapter(mCoupons);
        getBindingView().recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().recyclerview.setAdapter(mCouponAdapter);
        getBindingView().recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // A null from EmptyViewUtil makes requireNonNull throw at setup; the empty view's button
        // closes this screen.
        mCouponAdapter.setEmptyView(Objects.requireNonNull(EmptyViewUtil.getEmptyView(getContext(), "亲爱的星悦汇用户您好\n您还没有任何卡券，可以在权益中领取哦～",
                "返回", view -> finish())));
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().smartRefresh.setOnLoadMoreListener(this);

        // The tapped coupon comes from the adapter at the tapped position: layoutShow shows its
        // cdKey, and llDelete deletes it by id and removes that same position.
        mCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RespCoupon coupon = (RespCoupon) adapter.getItem(position);
            // 展示兑换码
            if (view.getId() == R.id.layoutShow) {
                showCoupon(coupon.getCdKey());
            } else if (view.getId() == R.id.llDelete) {
            // 删除卡券
                deleteCdKey(coupon.getId(), position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // pageNum starts at 1, so this first reply rebuilds the list.
        getCouponList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing before the call makes ReqCouponList carry the next page, e.g. 2 right after
        // the first load.
        pageNum++;
        getCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getCouponList();
    }

    /**
     * The callbacks read pageNum when the reply arrives, so a refresh that reset it to 1 while a
     * load-more was pending makes that reply take the rebuild branch too.
     */
    private void getCouponList() {
        CouponServiceImpl.getCouponList(getActivity(), new ReqCouponList(pageNum, 10), new BaseObserver<RespCouponList>(this) {
            @Override
            public void onSuccess(RespCouponList list) {
                // Page 1 clears first, so rows left over from earlier pages or removed locally are
                // replaced by the server's current first page.
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                    mCoupons.clear();
                    mCoupons.addAll(list.getRecords());
                    mCouponAdapter.setList(mCoupons);
                } else {
                    // Appending keeps earlier pages, e.g. 10 rows plus 3 from page 2 shows 13.
                    mCoupons.addAll(list.getRecords());
                    mCouponAdapter.notifyDataSetChanged();
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                } else {
                    // A failed page 3 leaves pageNum at 2, so the next pull-up asks for page 3
                    // again instead of skipping it.
                    pageNum--;
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }
        });
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvMore) {
                // This activity is not finished here, so it stays underneath the expired list.
                Intent intent = new Intent(CouponMainActivity.this, CouponExpiredActivity.class);
                startActivity(intent);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * The dialog shows the code as given; only its single copy button acts on it.
     */
    private void showCoupon(String code) {
        new CopyDialog(getContext())
                .setTitle("兑换码")
                .setContent(code)
                .addButton("复制", view -> {
                    ClipboardManager myClip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The code goes onto the system clipboard as plain text under the label
                    // "Label", replacing what was there, and a toast confirms it.
                    ClipData myClipData = ClipData.newPlainText("Label", code);
                    myClip.setPrimaryClip(myClipData);
                    CustomToast.show(getContext(), "复制成功");
                }).show();
    }

    private void deleteCdKey(int cdkeyId, int position) {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("亲爱的星悦汇用户\n您确定要删除这张卡券吗？");
        dialog.setNegative("取消", view -> dialog.dismiss());
        dialog.setPositive("确定", view -> {
            dialog.dismiss();
            // The row goes before the server answers, and position is the one captured at tap
            // time.
            mCoupons.remove(position);
            mCouponAdapter.notifyItemRemoved(position);
            deleteCouponByCdKey(cdkeyId);
        });
        dialog.show();
    }

    private void deleteCouponByCdKey(int cdkeyId) {
        // The empty success callback leaves the screen unchanged after the reply; failures fall to
        // BaseObserver's default handling.
        CouponServiceImpl.deleteCoupon(getActivity(), new ReqDelCdKey(cdkeyId), new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String result) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The overrides put NBS start or begin calls before super and end calls after it, except
        // onStop, which only reports before super.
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
