/*
 * Abstract base for paged list screens. onCreate runs the subclass hooks, then initEventAndData
 * takes the views, request element and adapter from the subclass's ListBuilder. initListView wires
 * the recycler, load-more footer and pull-to-refresh, then fetches the first page. getListData
 * sends one Volley request per page, and the response is parsed into List<T> using the type
 * argument the subclass gave BaseListActivity. loadCompleted either replaces or appends the data
 * depending on isRefresh. pageIndex and isRefresh are shared by refresh, load-more and the failure
 * path, and the requests of elements in baseElementList are cancelled on destroy.
 */
package com.qualelin.client.kinclient.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.builder.ListBuilder;
import com.qualelin.client.kinclient.base.loading.LoadingDialogFragment;
import com.qualelin.client.kinclient.views.swipeback.base.SwipBackAppCompatActivity;
import com.velbelia.tools.utils.ActivityUtil;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.swiperefresh.SwipeLoadMoreView;
import com.velbelia.tools.volley.BaseElement;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */
public abstract class BaseListActivity<T> extends SwipBackAppCompatActivity {

    /**
     * 当前页数
     */
    protected int pageIndex = 1;
    /**
     * loadCompleted compares each page's item count with this value to decide whether more pages
     * remain: with 10, a page of 7 items ends load-more, while a page of 10 keeps it enabled.
     */
    protected int pageSize = 10;
    private boolean isLoadMore;
    /**
     * True for a first-page request (initial load or pull-to-refresh) and false for load-more; it
     * decides whether results replace or extend mData and whether errors go to the load-state view
     * or a toast. It starts true so the first request from initListView replaces.
     */
    private boolean isRefresh = true;
    /**
     * Set as soon as show() is called, because isAdded() can still be false until the fragment
     * transaction runs; this keeps a second call from adding the dialog twice.
     */
    private boolean dialogIsAdd = false;
    /**
     * Null until the first successful response; a refresh makes it the parsed list itself, and
     * later pages are appended to it.
     */
    protected List<T> mData;
    private BaseElement baseElement;
    /**
     * Each element listed here has its pending requests cancelled in onDestroy through
     * cancelElement.
     */
    protected List<BaseElement> baseElementList = new ArrayList<>();

    private LoadStateView mLoadStateView;
    private View mUiContainer;
    private SwipeRecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private PtrFrameLayout mRefreshLayout;
    private String mPageName;
    protected LoadingDialogFragment loadingDialog;

    /**
     * Order matters: the layout must be set before ButterKnife binds the back button, and
     * initVariable runs before initEventAndData so subclass state is ready when onCreateAbsList
     * and the first request run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        setStatusBar();
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialogFragment();
        ActivityUtil.getInstance().addActivity(this);
        LogUtil.e("BASE", "add size:" + ActivityUtil.getInstance().size());
        printMEM();
        initActionBar();
        initVariable();
        initEventAndData();
    }

    protected abstract void setStatusBar();

    protected abstract int getLayout();

    protected abstract void initActionBar();

    protected abstract void initVariable();

    /**
     * 初始化界面
     */
    protected void initEventAndData() {
        ListBuilder builder = onCreateAbsList();
        mLoadStateView = builder.getmLoadStateView();
        mUiContainer = builder.getmUiContainer();
        mRecyclerView = builder.getRecyclerView();
        mRefreshLayout = builder.getmPtrRefresh();
        baseElement = builder.getmElement();
        mAdapter = builder.getmAdapter();
        initListView();
    }

    /**
     * Ends by showing the load-state view, hiding the content container until loadCompleted has
     * items, and requesting page 1 in replace mode.
     */
    protected void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Clicks are ignored while a pull-to-refresh is running.
                if (mRefreshLayout != null) {
                    //刷新时禁止点击操作
                    if (mRefreshLayout.isRefreshing()) {
                        return;
                    }
                }
                if (isLoadMore) {
                    if (!isLoadMore) {
                        return;
                    }
                    // When the content is taller than the view, the last adapter position is
                    // treated as the load-more row and its clicks are dropped.
                    if (!isRecyclerViewLessOnePage(mRecyclerView)) {
                        //去除最后的loadingmoreview
                        if (adapterPosition >= mAdapter.getItemCount() - 1) {
                            return;
                        }
                    }
                }
                onItemClicked(mRecyclerView, adapterPosition, view);

            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The same view is added as a footer and registered as the load-more view, so the recycler
        // drives its loading and finished states.
        SwipeLoadMoreView loadMoreFooterView = new SwipeLoadMoreView(this);
        mRecyclerView.addFooterView(loadMoreFooterView);
        mRecyclerView.setLoadMoreView(loadMoreFooterView);
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more advances the page and appends. If the request fails, showFiled steps
                // pageIndex back: page 3 failing returns it to 2, so the next attempt asks for
                // page 3 again.
                isRefresh = false;
                pageIndex++;
                getListData();
            }
        });
        initRefreshView();
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        getListData();
    }

    /**
     * 点击某条
     */
    protected abstract void onItemClicked(SwipeRecyclerView view, int adapterPosition, View originView);

    /**
     * 创建控件
     */
    protected abstract ListBuilder onCreateAbsList();

    /**
     * Resets to page 1 in replace mode; the pull-to-refresh handler calls this.
     */
    protected void refreshData() {
        isRefresh = true;
        pageIndex = 1;
        getListData();
    }

    /**
     * setElementParams runs first so the subclass can write the current pageIndex into baseElement
     * before the request is built from it. Both callbacks end the refresh animation and hide the
     * loading dialog before handling the result.
     */
    protected void getListData() {
        setElementParams();
        ListStringRequest request = new ListStringRequest(baseElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mRefreshLayout.refreshComplete();
                dissmissLoadingDialog();
                parseResponse(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mRefreshLayout.refreshComplete();
                dissmissLoadingDialog();
                showFiled(VolleyErrorHelper.getMessage(volleyError, BaseListActivity.this));
            }
        });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    /**
     * 设置请求参数parames、
     */
    protected abstract void setElementParams();

    /**
     * The body must be a JSON array of T. Any exception is only printed and loadCompleted is not
     * called, so the list and the load-more state stay as they were.
     */
    protected void parseResponse(String string) {
        try {
            Gson gson = new Gson();
            // T is erased at runtime, so List<T> is rebuilt from the class found by getItemType.
            Type type = TypeToken.getParameterized(List.class, getItemType()).getType();
            List<T> temp = (List<T>) NBSGsonInstrumentation.fromJson(gson, string, type);
            loadCompleted(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks up from the concrete class until it finds the superclass declared as
     * BaseListActivity<X>, then returns X. For A extends BaseListActivity<Order>, the first
     * generic superclass matches and Order is returned; for B extends A, one step up is needed.
     * Some class in the chain must extend BaseListActivity with an explicit type argument.
     */
    private Type getItemType() {
        Class<?> cls = getClass();
        Type superType = cls.getGenericSuperclass();
        while (!(superType instanceof ParameterizedType)
                || ((ParameterizedType) superType).getRawType() != BaseListActivity.class) {
            cls = cls.getSuperclass();
            superType = cls.getGenericSuperclass();
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    /**
     * Appending assumes mData was already set by an earlier refresh.
     */
    protected void loadCompleted(List<T> list) {
        //重置
        if (isRefresh) {
            if (mData != null && !mData.isEmpty()) {
                mData.clear();
            }
            mData = list;
        } else {
            mData.addAll(list);
        }
        if (mData != null && !mData.isEmpty()) {
            VisibleUtil.visible(mUiContainer);
            VisibleUtil.gone(mLoadStateView);
            // The last-page check uses this page's size, not mData's. With pageSize 10, a page of
            // 10 keeps load-more enabled and a page of 4 reports no more data; a null page counts
            // as 0.
            int size = (list == null ? 0 : list.size());
            if (size < pageSize) {
                mRecyclerView.loadMoreFinish(false, false);
            } else {
                mRecyclerView.loadMoreFinish(false, true);
            }
            showSuccess(mData);
        } else {
            // With no items at all, the load-state view shows its empty state, load-more is
            // finished as empty, and subclasses receive an empty list rather than null.
            mLoadStateView.loadEmpty();
            VisibleUtil.visible(mLoadStateView);
            mRecyclerView.loadMoreFinish(true, false);
            showSuccess(new ArrayList<T>());
        }
    }

    /**
     * 请求成功
     */
    protected abstract void showSuccess(List<T> data);

    /**
     * A failed first page shows the message in the load-state view and hands subclasses an empty
     * list. A failed load-more keeps the current items, shows a toast, rolls pageIndex back and
     * leaves load-more enabled so it can be retried.
     */
    protected void showFiled(String msg) {
        if (isRefresh) {
            VisibleUtil.visible(mLoadStateView);
            mLoadStateView.loadFailed(msg);
            showSuccess(new ArrayList<T>());
        } else {
            ToastUtil.showToast(this, msg);
            pageIndex--;
            mRecyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * 刷新的时候横向移动不触发刷新
     */
    private boolean isMoveUpOrDown;

    /**
     * Does nothing when the builder supplied no refresh layout.
     */
    private void initRefreshView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setResistance(2f);
            mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mRefreshLayout.setDurationToClose(200);
            mRefreshLayout.setDurationToCloseHeader(1000);
            // Refresh starts on release once the pull passes 1.2 times the header height, and the
            // header stays visible while the request runs.
            mRefreshLayout.setPullToRefresh(false);
            mRefreshLayout.setKeepHeaderWhenRefresh(true);
            mRefreshLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh is allowed only when the list is scrolled to the top and the latest
                    // move was more vertical than horizontal.
                    return (mRecyclerView.computeVerticalScrollOffset() == 0) && isMoveUpOrDown;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    refreshData();
                }
            });
            mRefreshLayout.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                    super.processOnMove(currentX, currentY, offsetX, offsetY);
                    //上移 or 下移 触发刷新
                    isMoveUpOrDown = (Math.abs(offsetX) > Math.abs(offsetY)) ? false : true;
                }
            });
            View headView = View.inflate(this, R.layout.swipe_recycler_view_load_head, null);
            SpinKitView kitView = (SpinKitView) headView.findViewById(R.id.spin_kit);
            ChasingDots style = new ChasingDots();
            style.setColor(getResources().getColor(R.color.theme_color));
            kitView.setIndeterminateDrawable(style);
            mRefreshLayout.setHeaderView(headView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        // Each call resets the Resources configuration to defaults, which includes a font scale of
        // 1, so the system font-size setting is not applied to this screen's resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before super.onDestroy, so Volley delivers no callback for them
        // to this finished activity's views.
        dissmissLoadingDialog();
        ActivityUtil.getInstance().removeActivity(this);
        LogUtil.e("BASE", "remove size:" + ActivityUtil.getInstance().size());
        printMEM();
        cancelElement();
        super.onDestroy();
    }

    protected void cancelElement() {
        if (baseElementList != null) {
            for (BaseElement item : baseElementList) {
                VolleyUtil.getInstance().cancelPendingRequests(item);
            }
        }
    }

    /**
     * dialogIsAdd limits this to one shown instance until dissmissLoadingDialog resets it.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null) {
            if (!loadingDialog.isAdded() && !dialogIsAdd) {
                dialogIsAdd = true;
                loadingDialog.show(getSupportFragmentManager(), "loading");
            }
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isAdded() && dialogIsAdd) {
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismissAllowingStateLoss();
                }
                dialogIsAdd = false;
            }
        }
    }


    @OnClick(R.id.img_action_bar_back)
    public void gotoBack() {
        finish();
    }


    /**
     * Logs max, total and free heap in MB as "M:max,total,free"; each value is divided by 1024
     * twice, so 268435456 bytes logs as 256.
     */
    private void printMEM() {
        StringBuilder builder = new StringBuilder();
        builder.append("M:");
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024;
        int total = (int) Runtime.getRuntime().totalMemory() / 1024;
        int free = (int) Runtime.getRuntime().freeMemory() / 1024;
        builder.append(maxMemory / 1024);
        builder.append(",");
        builder.append(total / 1024);
        builder.append(",");
        builder.append(free / 1024);
        LogUtil.e("MEM", builder.toString());
    }


    protected void setStatPageName(String pageName) {
        this.mPageName = pageName;
    }

    /**
     * Falls back to the class name when no page name was set, or when it is null or empty.
     */
    private String getStatPageName() {
        if (TextUtils.isEmpty(mPageName)) {
            return getClass().getName();
        }
        return mPageName;
    }


    /**
     * 这里包含recycleView 导致的 noMoreDataView布局被补上的情况
     * 如果父布局高度大于recycleView 则 认为仅有一页
     */
    private boolean isRecyclerViewLessOnePage(RecyclerView recyclerView) {
        // A scroll range below the view height means every row, footer included, fits on screen,
        // so there is no off-screen load-more row to exclude.
        int range = recyclerView.computeVerticalScrollRange();
        int height = recyclerView.getHeight();  //cycleView高度
        if (range < height) {
            return true;
        } else {
            return false;
        }
    }
}
