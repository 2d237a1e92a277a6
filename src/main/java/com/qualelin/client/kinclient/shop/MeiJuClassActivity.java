/*
 * Shows a two-column grid for one busId: one full-width house-type entry when that request
 * succeeds, followed by one cell per product classification. initVariable creates the request
 * elements and the adapter over the shared mList, and initEventAndData needs that adapter, so
 * initVariable must run first. initEventAndData starts a chain in which getHouseType appends its
 * entry and then, on success or error, calls getClassifyInfo, which appends the classifications
 * and settles the load state view. Taps open a web page for the house-type entry or
 * ProductListActivity for a classification, onResume refreshes the cart badge, and onDestroy
 * cancels the three elements' pending requests.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity;
import com.qualelin.client.kinclient.html.AgentWebActivity;
import com.qualelin.client.kinclient.shop.adapter.MeiJuClassRecyclerAdapter;
import com.qualelin.client.kinclient.shop.data.HouseTypeEntity;
import com.qualelin.client.kinclient.shop.data.ProductClassifyInfo;
import com.qualelin.client.kinclient.shop.download.ClassifyListElement;
import com.qualelin.client.kinclient.shop.download.HouseTypeElement;
import com.qualelin.client.kinclient.shop.download.TrolleyCountElement;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class MeiJuClassActivity extends BaseNewActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @Override
    protected int getLayout() {
        return R.layout.activity_meiju_class;
    }

    @Override
    protected void initActionBar() {

        ivTitle.setImageResource(R.mipmap.ic_meiju_title);
    }

    @Override
    protected void setStatusBar() {
        //设置沉浸式状态栏
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);//状态栏模式
    }

    @BindView(R.id.view_cart_point) TextView viewCartPoint;

    /**
     * Filled by the ARouter injector when that runs, and read again from the intent in
     * initVariable; it is the parameter of the classification request and is passed on to
     * ProductListActivity.
     */
    @Autowired(name = "busId") String busId;

    /**
     * Backing list shared with the adapter; the requests only append to it and nothing here clears
     * it.
     */
    List<BaseDataInfo> mList = new ArrayList<>();

    MeiJuClassRecyclerAdapter mAdapter;

    private TrolleyCountElement mTrolleyCountElement;
    private ClassifyListElement mClassifyListElement;
    private HouseTypeElement mHouseTypeElement;

    @Override
    protected void initVariable() {
        // Reads the same "busId" extra that startAc writes, so busId is set even if the ARouter
        // injector was not run.
        busId = getIntent().getStringExtra("busId");

        mTrolleyCountElement = new TrolleyCountElement();
        mClassifyListElement = new ClassifyListElement();
        mHouseTypeElement = new HouseTypeElement();

        mAdapter = new MeiJuClassRecyclerAdapter(this);
        mAdapter.setList(mList);
    }

    @Override
    protected void initEventAndData() {
        GridLayoutManager gm = new GridLayoutManager(this,2);
        gm.setOrientation(LinearLayoutManager.VERTICAL);
        // With the house-type entry at position 0 and five classifications, the grid puts position
        // 0 alone on the first row, then pairs 1-2 and 3-4, and puts 5 alone on the last row.
        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // house type items span the full row
                if (mAdapter.getItemViewType(position) == 1){
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gm);
        recyclerView.setAdapter(mAdapter);
        // The load state view stays in its loading state until getClassifyInfo hides it or
        // switches it to empty or failed.
        mLoadStateView.loading();

        // Classifications are not requested here: getHouseType requests them after its own
        // response, so the house-type entry lands in mList first.
        getHouseType();

        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The adapter is expected to tag each clicked view with its BaseDataInfo; a tag of
                // any other type, or null, matches neither branch and the click does nothing.
                BaseDataInfo info = (BaseDataInfo) v.getTag();
                if (info instanceof HouseTypeEntity) {
                    AgentWebActivity.startAc(MeiJuClassActivity.this,((HouseTypeEntity) info).getUrl());
                } else if (info instanceof ProductClassifyInfo) {
                    ProductListActivity.startAc(MeiJuClassActivity.this,busId,((ProductClassifyInfo) info).getClassifyId(),((ProductClassifyInfo) info).getClassifyName());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Requests the classifications of busId and appends each one to mList behind any house-type
     * entry. Only a non-empty list refreshes the adapter and hides the load state view; a null or
     * empty list shows the empty state even when a house-type entry was added, and an error shows
     * the message from VolleyErrorHelper.
     */
    private void getClassifyInfo() {

        mClassifyListElement.setParams(busId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mClassifyListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<ProductClassifyInfo> list = mClassifyListElement.parseResponse(response);
                if (list != null) {
                    if (!list.isEmpty()) {
                        for (ProductClassifyInfo info : list) {
                            // Data type 2 sets these apart from the house-type entry, which
                            // getHouseType marks as type 1.
                            info.setDateType(2);
                            mList.add(info);
                        }

                        mAdapter.notifyDataSetChanged();
                        mLoadStateView.setVisibility(View.GONE);
                    } else {
                        mLoadStateView.loadEmpty();
                    }
                } else {
                    mLoadStateView.loadEmpty();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error,MeiJuClassActivity.this));
            }
        }));

    }

    /**
     * Requests house types with parameters 1 and 10, wraps the whole parsed list in one
     * BaseDataInfo of data type 1, then requests classifications; the error branch reports the
     * failure and still requests classifications, so a failed house-type call loses only the
     * header entry.
     */
    private void getHouseType() {

        mHouseTypeElement.setParams(1,10);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mHouseTypeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                List<HouseTypeEntity> list = mHouseTypeElement.parseResponse(response);

                // The entry is appended even when parseResponse returns null or an empty list, and
                // no adapter notification happens here; the next refresh comes from
                // getClassifyInfo.
                BaseDataInfo info = new BaseDataInfo();
                info.setmList(list);
                info.setDateType(1);
                mList.add(info);

                getClassifyInfo();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                VolleyErrorHelper.handleError(error,MeiJuClassActivity.this);

                getClassifyInfo();
            }
        }));
    }

    /**
     * Fetches the cart count for the cached project id and uses the response text as the badge: an
     * empty body or "0" hides it, while "3" shows it with the text 3. Errors are ignored and leave
     * the badge as it was.
     */
    private void getTrolleyCount() {

        mTrolleyCountElement.setParams(CacheUtil.getProjectId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyCountElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (TextUtils.isEmpty(response) || "0".equals(response)) {
                    VisibleUtil.gone(viewCartPoint);
                } else {
                    VisibleUtil.visible(viewCartPoint);
                    viewCartPoint.setText(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // Runs on every resume, so the badge is refreshed when returning from the cart screen
        // opened by toCart.
        getTrolleyCount();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each cancel passes the element object its requests were built from, so these fields must
        // stay the same instances for the activity's whole life.
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyCountElement);
        VolleyUtil.getInstance().cancelPendingRequests(mClassifyListElement);
        VolleyUtil.getInstance().cancelPendingRequests(mHouseTypeElement);
    }

    @OnClick(R.id.layout_cart)
    void toCart() {
        // Drops a click that ResubmitUtil reports as a repeat, so quick double taps do not open
        // the cart twice.
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        startActivity(new Intent(this, TrolleyListActivity.class));
    }

    @OnClick(R.id.img_action_bar_back)
    void toBack() {
        finish();
    }

    /**
     * Puts busId under the "busId" key that both initVariable and the ARouter injector read.
     */
    public static void startAc(Context context,String busId) {
        Intent intent=new Intent(context,MeiJuClassActivity.class);
        intent.putExtra("busId",busId);
        context.startActivity(intent);
    }

    /**
     * Wraps the base onCreate between the NetworkBench tracing start and create-end calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
