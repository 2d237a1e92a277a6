/*
 * Shows the user's coupons in three swipeable tabs, signing in first when the cache says there is
 * no session. onCreate shows a loading view and calls login. login either fetches coupons at once
 * or runs a chain: room list lookup, encrypted login request, current user request, then module
 * loading, whose listener finally fetches coupons. The coupon list is split by use status into
 * three lists, turned into fragment pages off the main thread, and bound to the pager and tab
 * strip on the main thread. The request elements built in initData are reused by every request, so
 * they must exist before login runs.
 */
package com.qualelin.client.kinclient.coupon;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.base.HjCmkj;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.coupon.download.MyCouponElement;
import com.qualelin.client.kinclient.coupon.fragment.CouponFragment;
import com.qualelin.client.kinclient.home.data.EncryptDataEntity;
import com.qualelin.client.kinclient.home.data.EncryptLoginEntity;
import com.qualelin.client.kinclient.home.download.JmhLoginElement;
import com.qualelin.client.kinclient.home.download.LoginElement;
import com.qualelin.client.kinclient.models.module.ModuleHelper;
import com.qualelin.client.kinclient.pay.utils.CryptoUtils;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.qualelin.client.kinclient.personal.download.CurrentUserInfoElement;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.qualelin.client.kinclient.utils.SharedPreferencesUtil;
import com.qualelin.sdk.data.DataResult;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.qualelin.sdk.data.VerifiedRoomData;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItem;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItemAdapter;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItems;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;
import com.velbelia.tools.volley.FormRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseSwipBackActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    View mUiContainer;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.id_viewpager)
    ScrollableViewPager mViewPager;
    /**
     * Holds the page-building subscription started in setView, so onDestroy can dispose it if the
     * activity closes before the pages arrive.
     */
    private Disposable mSubscriber;

    /**
     * Request elements are created once in initData and reused for every call. jmhLoginElement
     * gets fresh parameters before each login request.
     */
    JmhLoginElement jmhLoginElement;
    private LoginElement mLoginElement;
    private MyCouponElement mMyCouponElement;
    private CurrentUserInfoElement mCurrentUserInfoElement;

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        finish();
    }
    /**
     * Tapping the failure or empty view retries only the coupon request, not the login chain. So
     * after a failed sign-in, a retry asks for coupons without a new login.
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is already running, so repeated taps cannot queue duplicate
        // coupon requests.
        if (mLoadStateView.isLoading())
            return;
        mLoadStateView.loading();
        getCoupon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);

        // initData must run before login, because every request below reads the element fields it
        // sets.
        initActionBar();
        initView();
        initData();

        // The loading view stays visible and the tab container stays hidden until getCoupon has a
        // non-empty list to show.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        login();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initActionBar() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("我的优惠券");
    }

    private void initView() {

    }

    private void initData() {
        mMyCouponElement = new MyCouponElement();
        mLoginElement = new LoginElement();
        mCurrentUserInfoElement = new CurrentUserInfoElement();
        jmhLoginElement = new JmhLoginElement();
    }

    /**
     * CacheUtil.isLogin decides the path. A cached session goes straight to the coupon request;
     * otherwise the full sign-in chain runs and ends in getCoupon.
     */
    private void login() {
        if (CacheUtil.isLogin()) {
            getCoupon();
        } else {
            loginSubmit("","");
        }

    }

    /**
     * phone and password are only passed on to SharedPreferencesUtil.putLoginStatus after a
     * successful login; the request itself is built from the room list result.
     */
    private void loginSubmit(final String phone, final String password) {
        showLoadingDialog();
        //调用登录接口后,本地网络请求
        HjCmkj.loginRepository.getVerifiedRoomList(new DataResult<VerifiedRoomData>() {
            @Override
            public void dataResult(VerifiedRoomData result) {
                // The ternary keeps the log call from dereferencing a null result; the + "" turns
                // a null into the text "null".
                Log.d("getVerifiedRoomList--->", (null != result ? result.getMobile() : null) + "");
                EncryptDataEntity encryptDataEntity = new EncryptDataEntity();
                // With a null result the entity is still encrypted and sent, just with none of its
                // fields set.
                if (null != result) {
                    encryptDataEntity.setMemberId(result.getMemberId());
                    encryptDataEntity.setMobilePhone(result.getMobile());
                    // Only the first verified room supplies the name, project code and room code;
                    // other rooms are ignored, and an empty list leaves those fields unset.
                    if (null != result.getVerifiedRoomList() && 0 != result.getVerifiedRoomList().size()) {
                        encryptDataEntity.setName(((VerifiedRoomBean) result.getVerifiedRoomList().get(0)).getUserName());
                        encryptDataEntity.setProjectId(((VerifiedRoomBean) result.getVerifiedRoomList().get(0)).getProjectCode());
                        encryptDataEntity.setHouseId(((VerifiedRoomBean) result.getVerifiedRoomList().get(0)).getRoomCode());
                    }
                }
                // The encrypted result supplies both parts of the login parameters, a key and a
                // content string, which the form request then posts.
                EncryptLoginEntity encryptLoginEntity = CryptoUtils.encrypt(CouponActivity.this,encryptDataEntity);
                jmhLoginElement.setParams(encryptLoginEntity.getKey(),encryptLoginEntity.getContent());

                VolleyUtil.getInstance().addToRequestQueue(
                        new FormRequest(jmhLoginElement, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The parsed login info is cached and the login flag set before
                                // the user info request, so later requests in the chain see a
                                // signed-in state.
                                com.qualelin.client.kinclient.login.data.LoginInfo memberInfo = jmhLoginElement.parseResponse(response);
                                CacheUtil.setLoginInfo(memberInfo);
                                CacheUtil.setLogin(true);
                                SharedPreferencesUtil.putLoginStatus(CouponActivity.this, phone, password, true);
                                // The loading dialog stays open here; getCurrentUserInfo dismisses
                                // it when its own request finishes.
                                getCurrentUserInfo();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a failed login the chain stops. The dialog closes, the error
                                // is shown, and the load view shows the failure message, from
                                // which reload can retry.
                                dissmissLoadingDialog();
                                VolleyErrorHelper.handleError(error,
                                        CouponActivity.this);
                                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, CouponActivity.this));
                            }
                        })
                );
            }

            @Override
            public void dataFailed(String message) {
                Log.d("getVerifiedRoomList--->", message);
                dissmissLoadingDialog();
                ToastUtil.showToast(CouponActivity.this,message);
                mLoadStateView.loadFailed(message);
            }
        });
    }

    /**
     * Third step of the sign-in chain. A parsed user caches the project id and user info, then
     * starts module loading for that project.
     */
    private void getCurrentUserInfo() {
        Log.e("TAG", "getCurrentUserInfo");
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(mCurrentUserInfoElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        CurrentUserInfo currentUserInfo = mCurrentUserInfoElement.parseResponse(response);
                        if (null != currentUserInfo) {
                            CacheUtil.setProjectId(currentUserInfo.getProjectId());
                            CacheUtil.setCurrentUserInfo(currentUserInfo);
                            // The listener is registered before loadModules is called, so the
                            // callback that fetches coupons is in place when loading reports back.
                            getModule();
                            ModuleHelper.getInstance().loadModules(currentUserInfo.getProjectId());
                        }else {
                            dissmissLoadingDialog();
                            mLoadStateView.loadFailed("加载失败");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, CouponActivity.this));
                    }
                })
        );

    }

    /**
     * The callback ignores moduleCount and fetches coupons whenever the helper reports loading.
     */
    private void getModule() {

        ModuleHelper.getInstance().setModuleLoadingListener(new ModuleHelper.ModuleLoadingListener() {
            @Override
            public void onModuleLoading(int moduleCount) {
                getCoupon();
            }
        });
    }

    /**
     * Shared last step of both login paths. A non-empty list swaps the loading view for the tab
     * container; a null or empty list leaves the load view in its empty state.
     */
    private void getCoupon() {
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(mMyCouponElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<CouponInfo> data = mMyCouponElement.parseResponse(response);
                        if (null != data && data.size() > 0) {
                            VisibleUtil.gone(mLoadStateView);
                            VisibleUtil.visible(mUiContainer);
                            setView(data);
                        } else {
                            mLoadStateView.loadEmpty();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, CouponActivity.this));
                    }
                })
        );
    }

    /**
     * Sorts coupons into three lists by use status: "1" goes to the first tab, "2" or "3" to the
     * second, and "4" to the third. Any other status is dropped. For example, statuses 1, 1, 3, 4,
     * 5 give tab counts (2), (1) and (1), and the item with 5 appears nowhere.
     */
    private void setView(List<CouponInfo> data) {

        // The three lists are created up front so every tab exists even when its list is empty;
        // the label then shows a count of 0.
        final List<List<CouponInfo>> couponList = new ArrayList<List<CouponInfo>>();
        couponList.add(0, new ArrayList<CouponInfo>());
        couponList.add(1, new ArrayList<CouponInfo>());
        couponList.add(2, new ArrayList<CouponInfo>());

        if(data != null && data.size() > 0){
            for(int i=0; i<data.size(); i++){
                CouponInfo info = data.get(i);
                // Null entries are skipped, so they count toward no tab.
                if(info != null){
                    if("1".equals(info.getUseStatus())){
                        couponList.get(0).add(info);
                    }else if("2".equals(info.getUseStatus()) || "3".equals(info.getUseStatus())){
                        couponList.get(1).add(info);
                    }else if("4".equals(info.getUseStatus())){
                        couponList.get(2).add(info);
                    }
                }
            }
        }

        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {

                // Pages are built on a new thread, and each tab gets its own Bundle holding one
                // list under the key "key_coupon_list", which CouponFragment reads.
                FragmentPagerItems pages = new FragmentPagerItems(CouponActivity.this);

                    Bundle bundle = new Bundle();
                    // The cast to Serializable works because each list was created as an
                    // ArrayList, which implements it.
                    bundle.putSerializable("key_coupon_list", (Serializable) couponList.get(0));
                    // Tab labels embed the list size through %d, so the counts always match the
                    // lists handed to the fragments.
                    pages.add(FragmentPagerItem.of(String.format("未使用(%d)", couponList.get(0).size()), CouponFragment.class, bundle));

                    bundle = new Bundle();
                    bundle.putSerializable("key_coupon_list", (Serializable) couponList.get(1));
                    pages.add(FragmentPagerItem.of(String.format("使用记录(%d)", couponList.get(1).size()), CouponFragment.class, bundle));

                    bundle = new Bundle();
                    bundle.putSerializable("key_coupon_list", (Serializable) couponList.get(2));
                    pages.add(FragmentPagerItem.of(String.format("已过期(%d)", couponList.get(2).size()), CouponFragment.class, bundle));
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
                        // The tab strip is attached after the pager has its adapter, so it can
                        // read the three page titles.
                        mSmartTabLayout.setViewPager(mViewPager);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity closed before setView ever ran, when no subscription
        // exists yet.
        if (null != mSubscriber)
            mSubscriber.dispose();
        // Pending requests are cancelled through the coupon element, so a response cannot arrive
        // and touch views after the activity is gone.
        VolleyUtil.getInstance().cancelPendingRequests(mMyCouponElement);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call with tracing begin and end hooks named
        // after this class.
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
