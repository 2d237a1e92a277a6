/*
 * Shows a paged list of comments for one product on top of the shared list activity. startAc puts
 * the product id and type into the launching intent, and initVariable reads them back.
 * initEventAndData registers a ProductCommentNewElement in the inherited element list, and
 * setElementParams feeds it those ids plus the inherited page values. Each JSON reply is parsed
 * into ProductCommentEntity objects and passed to loadCompleted, while showSuccess pushes a list
 * into the adapter.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseListActivity;
import com.qualelin.client.kinclient.base.builder.ListBuilder;
import com.qualelin.client.kinclient.shop.adapter.ProductCommentNewAdapter;
import com.qualelin.client.kinclient.shop.download.ProductCommentNewElement;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.List;

public class ProductCommentNewActivity extends BaseListActivity<ProductCommentEntity> {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.id_action_bar)
    View vActionBar;

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    View mUiContainer;

    @BindView(R.id.listview_pull_to_refresh)
    SwipeRecyclerView mRecyclerView;

    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtr;

    ProductCommentNewAdapter mAdapter;
    ProductCommentNewElement mProductCommentNewElement;


    /**
     * Both are read from intent extras in initVariable and are null when the activity was started
     * without them, for example not through startAc.
     */
    String productId;
    String productType;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_comment_new;
    }

    @Override
    protected void onItemClicked(SwipeRecyclerView parent, int viewType, View view) {

    }


    @Override
    protected ListBuilder onCreateAbsList() {
        // mAdapter and mProductCommentNewElement are only assigned in initVariable and
        // initEventAndData, so the builder gets null for whichever of them does not exist yet when
        // this is called.
        return new ListBuilder(mLoadStateView, mUiContainer, mRecyclerView, mPtr, mAdapter)
                .setElement(mProductCommentNewElement);
    }

    @Override
    protected void initActionBar() {
        tvActionTitle.setText("评价列表");
    }

    @Override
    protected void setStatusBar() {
        // Paints the status bar white with alpha 0, so the colour is not dimmed, then turns on
        // light mode so the dark status icons stay visible on the white.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initVariable() {
        productId = getIntent().getStringExtra("productId");
        productType = getIntent().getStringExtra("productType");
        mAdapter = new ProductCommentNewAdapter(this);
    }

    @Override
    protected void initEventAndData() {
        // Added before the super call, so it is already in baseElementList when the base setup
        // runs.
        mProductCommentNewElement = new ProductCommentNewElement();
        baseElementList.add(mProductCommentNewElement);
        super.initEventAndData();
    }

    @Override
    protected void setElementParams() {
        // pageIndex and pageSize are inherited, and the element is refilled with their current
        // values on every call rather than once at creation.
        mProductCommentNewElement.setParams(productId, pageIndex, pageSize, productType);
    }

    @Override
    protected void showSuccess(List<ProductCommentEntity> entities) {
        // Hands the whole list to the adapter and then signals a full data change, so every
        // visible row is rebound.
        mAdapter.setData(entities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<ProductCommentEntity> type
            // at runtime, which Gson needs to build entity objects instead of plain maps.
            Type tokenType = new TypeToken<List<ProductCommentEntity>>() {
            }.getType();
            List<ProductCommentEntity> userRegisterEntity = NBSGsonInstrumentation.fromJson(gson, response, tokenType);
            loadCompleted(userRegisterEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These extra keys must match the ones read in initVariable, or productId and productType
     * arrive as null.
     */
    public static void startAc(Context context, String productId, String productType) {
        Intent intent = new Intent(context, ProductCommentNewActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base creation falls inside the measured
        // span, and activityCreateEndIns closes it afterwards.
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
        // Begin and end hooks wrap the super call so the instrumentation measures the base work,
        // and onResume uses the same pairing.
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
        // The state monitor is told about the stop before super.onStop runs, mirroring the start
        // notice in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
