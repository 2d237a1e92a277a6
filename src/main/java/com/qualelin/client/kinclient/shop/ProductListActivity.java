/*
 * Shows products as pages of ProductListFragment in a ViewPager with a tab strip, and keeps a
 * cart-count badge current. initVariable reads the launching Intent, creates the request elements
 * and registers with EventBus. initEventAndData then relies on those values to choose the page
 * source: a single page for a given classify id, or classification lists fetched through Volley
 * from the reservation or the business endpoint, depending on whether mBusId is empty. setModule
 * builds the pages on a background thread and installs them on the main thread. EventUtil events
 * either add a product to the cart, which then refreshes the badge, or open an order-confirmation
 * screen.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity;
import com.qualelin.client.kinclient.shop.data.ProductClassifyInfo;
import com.qualelin.client.kinclient.shop.download.ClassifyListElement;
import com.qualelin.client.kinclient.shop.download.ReservationClassifyElement;
import com.qualelin.client.kinclient.shop.download.TrolleyAddElement;
import com.qualelin.client.kinclient.shop.download.TrolleyCountElement;
import com.qualelin.client.kinclient.shop.event.AddCartEvent;
import com.qualelin.client.kinclient.shop.fragment.ProductListFragment;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItem;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItemAdapter;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItems;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商品列表
 */

public class ProductListActivity extends BaseNewActivity {

    /**
     * The header shows exactly one of ivTitle and tvTitle, chosen in initActionBar from title and
     * titleId.
     */
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The tab strip and its divider line are shown only when setModule builds more than one page.
     */
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.smart_line)
    View smartLine;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    /**
     * Cart badge that holds the count text from getTrolleyCount; it is hidden when the count is
     * empty or "0".
     */
    @BindView(R.id.view_cart_point)
    TextView viewCartPoint;

    /**
     * Empty or null means reservation mode: the reservation classify list is fetched, pages get
     * isReservation true, and direct purchase opens ReservationConfirmOrderNewActivity.
     */
    @Autowired
    String mBusId;//业务ID默认缺省
    /**
     * Drawable resource for ivTitle, used only when title is empty; initVariable falls back to
     * R.mipmap.ic_product_title when the Intent has no "imageId" extra.
     */
    @Autowired
    int titleId;
    String title;
    /**
     * When non-empty, no classification request is made and setModule(null) shows a single page
     * for this id.
     */
    String classId;

    /**
     * Request descriptors for the four endpoints. Each instance is reused for every call, with
     * setParams applied just before queueing, and onDestroy cancels requests through the same
     * instances.
     */
    private ClassifyListElement mClassifyListElement;
    private TrolleyCountElement mTrolleyCountElement;
    private ReservationClassifyElement mReservationClassifyElement;
    private TrolleyAddElement mTrolleyAddElement;

    /**
     * Tab title views in page order, rebuilt after each page build; initTabLayoutTextSize reads
     * this list, so it must not run before the first build.
     */
    List<TextView> tvTitleAll;
    /**
     * Holds the latest page-build subscription; setModule replaces it on each call and onDestroy
     * disposes it.
     */
    private Disposable mSubscriber;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_list;
    }

    /**
     * For example, a title of "Sofas" shows that text and hides the image, while a null or empty
     * title shows the titleId image instead.
     */
    @Override
    protected void initActionBar() {
        if (!TextUtils.isEmpty(title)) {
            ivTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            ivTitle.setVisibility(View.VISIBLE);
            ivTitle.setImageResource(titleId);
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setStatusBar() {
        // Sets a white status bar at alpha 0, then light mode so the status bar icons stay
        // readable against white.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initVariable() {
        // These keys match those written by both startAc overloads, and these reads replace any
        // earlier values of mBusId and titleId.
        mBusId = getIntent().getStringExtra("key_shop_bus_id");
        classId = getIntent().getStringExtra("key_classify_id");
        title = getIntent().getStringExtra("key_classify_title");
        titleId = getIntent().getIntExtra("imageId", R.mipmap.ic_product_title);

        mClassifyListElement = new ClassifyListElement();
        mTrolleyCountElement = new TrolleyCountElement();
        mReservationClassifyElement = new ReservationClassifyElement();
        mTrolleyAddElement = new TrolleyAddElement();

        // The elements are kept in the inherited baseElementList as well as in the direct fields
        // used below.
        baseElementList.add(mClassifyListElement);
        baseElementList.add(mTrolleyCountElement);
        baseElementList.add(mReservationClassifyElement);
        baseElementList.add(mTrolleyAddElement);

        // This registration is needed for onEvent to be called; onDestroy unregisters to balance
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEventAndData() {
        // For example, classId "12" shows one page at once; with no classId, an empty mBusId loads
        // the reservation classes and busId "7" loads that business's classes.
        if (!TextUtils.isEmpty(classId)) {
            setModule(null);
        } else {
            if (TextUtils.isEmpty(mBusId)) {
                getReservationClassifyInfo();
            } else {
                getClassifyInfo();
            }
        }
    }

    /**
     * EventBus finds this method by its onEvent name and calls it on the posting thread. Codes
     * other than 21 and 23 are ignored, and for both codes getInfo must hold an AddCartEvent or
     * the cast throws.
     */
    public void onEvent(EventUtil event) {
        if (event.getEvent() == 21) {
            AddCartEvent starEvent = (AddCartEvent) event.getInfo();
            // Code 21 adds the chosen spec and quantity to the cart; num is passed into the
            // request as a String, unchanged.
            saveTrolley(starEvent.productId, starEvent.specId, starEvent.num);
        } else if (event.getEvent() == 23) {
            //直接购买
            AddCartEvent starEvent = (AddCartEvent) event.getInfo();
            // Both targets get the same specId and quantity extras and request code 119; only the
            // mode decides which confirm screen opens.
            if (TextUtils.isEmpty(mBusId)) {
                Intent intent = new Intent(this, ReservationConfirmOrderNewActivity.class);
                intent.putExtra("specId", starEvent.specId);
                intent.putExtra("quantity", starEvent.num);
                startActivityForResult(intent, 119);
            } else {
                Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
                intent.putExtra("specId", starEvent.specId);
                intent.putExtra("quantity", starEvent.num);
                startActivityForResult(intent, 119);
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Refetching on every resume keeps the badge current after the user returns from
        // TrolleyListActivity or a confirm screen.
        getTrolleyCount();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * A null list means a single page for classId; otherwise there is one page per classification,
     * in list order, titled by its name. The callers shown pass only non-empty lists.
     */
    private void setModule(final List<ProductClassifyInfo> tagInfoList) {
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                // Runs on a new thread; only the finished FragmentPagerItems reach the main thread
                // through observeOn, where the views are touched.
                FragmentPagerItems pages = new FragmentPagerItems(ProductListActivity.this);
                if (tagInfoList != null) {
                    // Evaluated once per build, so every page of one build gets the same mode
                    // flag.
                    boolean isReservation = TextUtils.isEmpty(mBusId);
                    for (ProductClassifyInfo classifyInfo : tagInfoList) {
                        Bundle args = new Bundle();
                        args.putString("key_classify_id", classifyInfo.getClassifyId());
                        args.putBoolean("isReservation", isReservation);
                        pages.add(FragmentPagerItem.of(classifyInfo.getClassifyName(), ProductListFragment.class, args));
                    }
                } else {
                    Bundle args = new Bundle();
                    args.putString("key_classify_id", classId);
                    // Fixed label for the single page, which is used only when classId was passed
                    // in.
                    pages.add(FragmentPagerItem.of("美居商品", ProductListFragment.class, args));
                }
                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomerObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems pages) {
                        super.onNext(pages);
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                        mViewPager.setAdapter(adapter);
                        // The limit equals the page count so no fragment is torn down while
                        // swiping; for example, 5 pages keep all 5 alive.
                        mViewPager.setOffscreenPageLimit(adapter.getCount());
                        mSmartTabLayout.setViewPager(mViewPager);
                        // A single page needs no tabs, so the strip and divider are hidden when
                        // the count is 1.
                        if (adapter.getCount() > 1) {
                            mSmartTabLayout.setVisibility(View.VISIBLE);
                            smartLine.setVisibility(View.VISIBLE);
                        } else {
                            mSmartTabLayout.setVisibility(View.GONE);
                            smartLine.setVisibility(View.GONE);
                        }

                        tvTitleAll = new ArrayList<>();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            // The cast assumes each tab view is a TextView; the list index matches
                            // the page index.
                            tvTitleAll.add((TextView) mSmartTabLayout.getTabAt(i));
                        }
                        // A new adapter starts at page 0, so the first tab is made bold before any
                        // selection event arrives.
                        initTabLayoutTextSize(0);
                        // Only onPageSelected acts, which keeps the bold tab in step with both
                        // swipes and tab taps.
                        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                                initTabLayoutTextSize(position);
                                NBSActionInstrumentation.onPageSelectedExit();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Makes the tab at position bold and sets the rest to normal. For example, position 2 of 4
     * bolds index 2 only, and a position outside the list leaves all tabs normal.
     */
    private void initTabLayoutTextSize(int position) {
        for (int i = 0; i < tvTitleAll.size(); i++) {
            if (position == i) {
                tvTitleAll.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTitleAll.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Sends the project id from CacheUtil and treats the response body as the count text: "3"
     * shows "3" on the badge, while "" or "0" hides it. Failures are ignored and leave the badge
     * as it was.
     */
    public void getTrolleyCount() {
        mTrolleyCountElement.setParams(CacheUtil.getProjectId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyCountElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response) && !"0".equals(response)) {
                    VisibleUtil.visible(viewCartPoint);
                    viewCartPoint.setText(response);
                } else {
                    VisibleUtil.gone(viewCartPoint);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    /**
     * Shows the loading state and requests the classifications for mBusId, then builds pages from
     * them. A null or empty parsed list shows the empty state, and an error shows a message from
     * VolleyErrorHelper.
     */
    private void getClassifyInfo() {
        mLoadStateView.setVisibility(View.VISIBLE);
        mLoadStateView.loading();
        mClassifyListElement.setParams(mBusId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mClassifyListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VisibleUtil.gone(mLoadStateView);
                List<ProductClassifyInfo> classifyInfoList = mClassifyListElement.parseResponse(response);
                if (classifyInfoList == null || classifyInfoList.isEmpty()) {
                    mLoadStateView.loadEmpty();
                } else {
                    setModule(classifyInfoList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductListActivity.this));
            }
        }));
    }

    /**
     * Follows the same flow as getClassifyInfo but uses the reservation element, which gets no
     * setParams call.
     */
    private void getReservationClassifyInfo() {
        mLoadStateView.setVisibility(View.VISIBLE);
        mLoadStateView.loading();
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mReservationClassifyElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VisibleUtil.gone(mLoadStateView);
                List<ProductClassifyInfo> classifyInfoList = mReservationClassifyElement.parseResponse(response);
                if (classifyInfoList == null || classifyInfoList.isEmpty()) {
                    mLoadStateView.loadEmpty();
                } else {
                    setModule(classifyInfoList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductListActivity.this));
            }
        }));
    }

    /**
     * 保存购物车
     */
    private void saveTrolley(String productId, String specId, String num) {
        // The loading dialog stays up until either listener runs. On success the badge count is
        // refetched before the toast, so it reflects the new item.
        showLoadingDialog();
        mTrolleyAddElement.setParams(CacheUtil.getProjectId(), productId, specId, num);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getTrolleyCount();
                dissmissLoadingDialog();
                ToastUtil.showToast(ProductListActivity.this, "加入购物车成功");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ProductListActivity.this);
            }
        }));
    }

    @OnClick(R.id.img_action_bar_back)
    void toBack() {
        finish();
    }

    @OnClick(R.id.layout_cart)
    void toCart() {
        // Ignores a tap that ResubmitUtil counts as a repeat, so a double tap opens the cart only
        // once.
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        startActivity(new Intent(this, TrolleyListActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending page build from reaching the views after destroy; the field is
        // null when setModule never ran.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
        EventBus.getDefault().unregister(this);
        // Drops queued count and reservation-classification requests tied to these two elements.
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyCountElement);
        VolleyUtil.getInstance().cancelPendingRequests(mReservationClassifyElement);
    }

    /**
     * Opens the screen by business id with an image header. With no classId, the classifications
     * for busId are fetched, or the reservation ones if busId is empty.
     */
    public static void startAc(Context context, String busId, int titleId) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("key_shop_bus_id", busId);
        intent.putExtra("imageId", titleId);
        context.startActivity(intent);
    }

    /**
     * Opens a single-page list for classId. A non-empty title replaces the image header; otherwise
     * the default image is shown, because no "imageId" extra is sent.
     */
    public static void startAc(Context context, String busId, String classId, String title) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("key_shop_bus_id", busId);
        intent.putExtra("key_classify_id", classId);
        intent.putExtra("key_classify_title", title);
        context.startActivity(intent);
    }

    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing hooks bracket the super call here and in the other lifecycle methods, so each
        // traced span covers that call.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
