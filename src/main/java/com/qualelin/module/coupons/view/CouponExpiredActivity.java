/*
 * Shows the user's expired coupons in a paged list with pull-to-refresh and lets the user delete
 * one coupon or all of them. Refresh and load-more both go through getExpiredList, which sends the
 * current pageNum and then either replaces or extends mCoupons, the list handed to the adapter.
 * Each delete first asks for confirmation in a DefaultDialog, then updates the local list before
 * it sends the request through CouponServiceImpl.deleteCoupon. The lifecycle overrides only wrap
 * the base calls with NBS tracing calls.
 */
package com.qualelin.module.coupons.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.module.base.util.EmptyViewUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.coupons.R;
import com.qualelin.module.coupons.databinding.ModuleCouponInvalidActivityBinding;
import com.qualelin.module.coupons.model.req.ReqDelCdKey;
import com.qualelin.module.coupons.model.req.ReqExpiredList;
import com.qualelin.module.coupons.model.resp.RespCoupon;
import com.qualelin.module.coupons.model.resp.RespCouponList;
import com.qualelin.module.coupons.service.CouponServiceImpl;
import com.qualelin.module.coupons.view.adapter.CouponExpiredAdapter;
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

public class CouponExpiredActivity extends BaseActivity<ModuleCouponInvalidActivityBinding> implements OnRefreshListener, OnLoadMoreListener {
    public NBSTraceUnit _nbs_trace;
    // 列表数据
    private CouponExpiredAdapter mCouponExpiredAdapter;
    /**
     * Rows shown by the adapter; it is changed in place, so each change here is followed by
     * setList or a notify call for it to reach the screen.
     */
    private List<RespCoupon> mCoupons = new ArrayList<>();

    /**
     * One-based page index: refresh sets it to 1, load-more adds 1 before requesting, and a failed
     * load-more subtracts it back.
     */
    private int pageNum = 1;

    @Override
    protected ModuleCouponInvalidActivityBinding bindingView() {
        return ModuleCouponInvalidActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.CouponLightTheme : R.style.CouponDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("卡券包");
        getBindingView().layoutTitle.tvMore.setText("清除");

        mCouponExpiredAdapter = new CouponExpiredAdapter(mCoupons);
        getBindingView().recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().recyclerview.setAdapter(mCouponExpiredAdapter);
        getBindingView().recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // requireNonNull throws a NullPointerException during setup if EmptyViewUtil returns null;
        // the empty view's button closes this screen.
        mCouponExpiredAdapter.setEmptyView(Objects.requireNonNull(EmptyViewUtil.getEmptyView(getContext(), "亲爱的星悦汇用户您好\n您没有过期的卡券～",
                "返回", view -> finish())));
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().smartRefresh.setOnLoadMoreListener(this);

        // This dereferences mCouponExpiredAdapter, so initWidget must already have created it;
        // only taps on the llDelete child act.
        mCouponExpiredAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RespCoupon coupon = (RespCoupon) adapter.getItem(position);
            // 删除卡券
            if (view.getId() == R.id.llDelete) {
                deleteCdKey(coupon.getId(), position);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // pageNum is still 1 here, so the reply takes the replace branch in getExpiredList.
        getExpiredList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advancing before the request makes ReqExpiredList carry the next page, e.g. page 2 right
        // after page 1; onFailed undoes it.
        pageNum++;
        getExpiredList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getExpiredList();
    }

    /**
     * The callbacks read pageNum when the reply arrives, not the value that was sent: 1 means
     * rebuild the list, anything larger means append.
     */
    private void getExpiredList() {
        CouponServiceImpl.getExpiredList(getActivity(), new ReqExpiredList(pageNum, 10), new BaseObserver<RespCouponList>(this) {
            @Override
            public void onSuccess(RespCouponList list) {
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                    mCoupons.clear();
                    mCoupons.addAll(list.getRecords());
                    mCouponExpiredAdapter.setList(mCoupons);
                    // The clear button is enabled only when the first page returned rows, so an
                    // empty list gives no way to open the clear-all dialog.
                    if (list.getRecords().isEmpty()) {
                        getBindingView().layoutTitle.tvMore.setEnabled(false);
                    } else {
                        getBindingView().layoutTitle.tvMore.setEnabled(true);
                    }
                } else {
                    // Later pages append without clearing, e.g. 10 rows from page 1 plus 4 from
                    // page 2 leaves 14 rows.
                    mCoupons.addAll(list.getRecords());
                    mCouponExpiredAdapter.notifyDataSetChanged();
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // On failure mCoupons is left as it was; only the running refresh or load-more
                // indicator is stopped.
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                } else {
                    // Rolling back lets the next pull-up ask for the same page again: a failed
                    // page 3 leaves pageNum at 2, so the retry requests 3.
                    pageNum--;
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * One listener serves both title-bar views, which are told apart by view id.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The NBS enter and exit calls bracket the handling; the exit call still runs after
            // finish or showDialog returns.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvMore) {
                showDialog();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("亲爱的星悦汇用户\n您确定要清除所有卡券吗？");
        dialog.setNegative("取消", view -> dialog.dismiss());
        // Confirming dismisses the dialog and then clears everything; cancelling only dismisses
        // it.
        dialog.setPositive("确定", view -> {
            dialog.dismiss();
            deleteAllCoupon();
        });
        dialog.show();
    }

    private void deleteAllCoupon() {
        // Resetting here means a later refresh or load-more starts again from page 1, and the rows
        // leave the screen before the server replies.
        pageNum = 1;
        mCoupons.clear();
        mCouponExpiredAdapter.notifyDataSetChanged();
        // 传 -1 清除全部卡券
        deleteCouponByCdKey(-1);
    }

    private void deleteCdKey(int cdkeyId, int position) {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("亲爱的星悦汇用户\n您确定要删除这张卡券吗？");
        dialog.setNegative("取消", view -> dialog.dismiss());
        dialog.setPositive("确定", view -> {
            dialog.dismiss();
            // The row is removed and animated out before the server answers; position is the one
            // captured when the delete child was tapped.
            mCoupons.remove(position);
            mCouponExpiredAdapter.notifyItemRemoved(position);
            deleteCouponByCdKey(cdkeyId);
        });
        dialog.show();
    }

    private void deleteCouponByCdKey(int cdkeyId) {
        // The success callback is empty, so the reply never changes the screen; failures get only
        // BaseObserver's default handling.
        CouponServiceImpl.deleteCoupon(getActivity(), new ReqDelCdKey(cdkeyId), new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String result) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override puts NBS begin or start calls before super and end calls after
        // it, while onStop only reports the stop before super.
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
