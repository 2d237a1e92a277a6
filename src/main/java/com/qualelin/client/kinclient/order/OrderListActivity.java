/*
 * Shows the user's orders as five swipeable tabs, and logs the user in first when the cache holds
 * no login. On creation the tab index comes from the intent. login() then either builds the tabs
 * at once or runs a chain: fetch verified room data, encrypt it and post it as a form login, cache
 * the result, fetch the current user info, register a module listener and start module loading. On
 * that chain the tabs are built only when the listener fires, so a failure at any step leaves the
 * pager empty. The subscription created by initView is shared with onDestroy, which disposes it.
 */
package com.qualelin.client.kinclient.order;

import android.content.Context;
import android.content.Intent;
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
import com.qualelin.client.kinclient.home.data.EncryptDataEntity;
import com.qualelin.client.kinclient.home.data.EncryptLoginEntity;
import com.qualelin.client.kinclient.home.download.JmhLoginElement;
import com.qualelin.client.kinclient.home.download.LoginElement;
import com.qualelin.client.kinclient.models.module.ModuleHelper;
import com.qualelin.client.kinclient.order.fragment.OrderFragment;
import com.qualelin.client.kinclient.pay.utils.CryptoUtils;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.qualelin.client.kinclient.personal.download.CurrentUserInfoElement;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.qualelin.client.kinclient.utils.SharedPreferencesUtil;
import com.qualelin.sdk.data.DataResult;
import com.qualelin.sdk.data.VerifiedRoomData;
import com.velbelia.tools.views.ToastUtil;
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

/**
 * 我的订单
 */
public class OrderListActivity extends BaseSwipBackActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;

    @BindView(R.id.viewpager)
    ScrollableViewPager mViewPager;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    /**
     * Index of the tab to select once the pager is filled. It is read from the "position" extra
     * and defaults to 0, so the first tab is shown when the intent carries no index.
     */
    private int position;
    private CurrentUserInfoElement mCurrentUserInfoElement;
    private LoginElement mLoginElement;
    /**
     * Holds the tab-building subscription and stays null until initView runs.
     */
    private Disposable mSubscriber;
    JmhLoginElement jmhLoginElement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Views must be bound before login(), because the already-logged-in path calls initView
        // synchronously and writes to the action bar and the pager.
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        // The three request elements are created before login() so the callbacks in loginSubmit
        // and getCurrentUserInfo can fill and parse them.
        mLoginElement = new LoginElement();
        mCurrentUserInfoElement = new CurrentUserInfoElement();
        jmhLoginElement = new JmhLoginElement();
        login();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        finish();
    }

    private void login() {
        // A cached login skips the network chain and builds the tabs immediately. Otherwise the
        // dialog-backed login chain runs, and initView waits for the module listener.
        if (CacheUtil.isLogin()) {
            initView();
        } else {
            // Neither argument reaches the login request. Both are only handed to
            // SharedPreferencesUtil.putLoginStatus after the login response arrives.
            loginSubmit("", "");
        }
    }

    private void loginSubmit(String phone, String password) {
        // The dialog stays up across all the network steps and is dismissed by the step that ends
        // the chain, whether on success or on error.
        showLoadingDialog();
        HjCmkj.loginRepository.getVerifiedRoomList(new DataResult<VerifiedRoomData>() {
            @Override
            public void dataResult(VerifiedRoomData data) {
                // Logs the mobile number, or the text "null" when no data came back, because the
                // null is concatenated with an empty string.
                Log.d("getVerifiedRoomList--->", (data != null ? data.getMobile() : null) + "");
                EncryptDataEntity encryptDataEntity = new EncryptDataEntity();
                // With null data the entity is still encrypted and sent with its fields unset.
                if (data != null) {
                    encryptDataEntity.setMemberId(data.getMemberId());
                    encryptDataEntity.setMobilePhone(data.getMobile());
                    // Only the first verified room supplies name, project and house. An empty or
                    // missing list leaves those three unset, while member id and phone are still
                    // filled.
                    if (data.getVerifiedRoomList() != null && data.getVerifiedRoomList().size() != 0) {
                        encryptDataEntity.setName(data.getVerifiedRoomList().get(0).getUserName());
                        encryptDataEntity.setProjectId(data.getVerifiedRoomList().get(0).getProjectCode());
                        encryptDataEntity.setHouseId(data.getVerifiedRoomList().get(0).getRoomCode());
                    }
                }
                EncryptLoginEntity entity = CryptoUtils.encrypt(OrderListActivity.this, encryptDataEntity);
                // The encrypted key and content become the parameters of the login element that
                // FormRequest posts.
                jmhLoginElement.setParams(entity.getKey(), entity.getContent());
                VolleyUtil.getInstance().addToRequestQueue(new FormRequest(jmhLoginElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Login info, the login flag and the stored login status are all
                                // saved before the user-info request is queued. The dialog is left
                                // open for that request to close.
                                CacheUtil.setLoginInfo(jmhLoginElement.parseResponse(response));
                                CacheUtil.setLogin(true);
                                SharedPreferencesUtil.putLoginStatus(OrderListActivity.this, phone, password, true);
                                getCurrentUserInfo();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dissmissLoadingDialog();
                                VolleyErrorHelper.handleError(error, OrderListActivity.this);
                            }
                        }));

            }

            @Override
            public void dataFailed(String msg) {
                Log.d("getVerifiedRoomList--->", msg);
                dissmissLoadingDialog();
                ToastUtil.showToast(OrderListActivity.this, msg);
            }
        });
    }

    private void getCurrentUserInfo() {
        Log.e("TAG", "getCurrentUserInfo");
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mCurrentUserInfoElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A parsed CurrentUserInfo supplies the project id, which is cached and
                        // then passed to module loading.
                        dissmissLoadingDialog();
                        CurrentUserInfo info = mCurrentUserInfoElement.parseResponse(response);
                        if (info != null) {
                            CacheUtil.setProjectId(info.getProjectId());
                            CacheUtil.setCurrentUserInfo(info);
                            // getModule runs first, so the listener is already set when
                            // loadModules is called with the same project id.
                            getModule();
                            ModuleHelper.getInstance().loadModules(info.getProjectId());
                        } else {
                            dissmissLoadingDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors here only close the dialog; no message is shown and the tabs stay
                // unbuilt.
                dissmissLoadingDialog();
            }
        }));
    }

    private void getModule() {
        ModuleHelper.getInstance().setModuleLoadingListener(new ModuleHelper.ModuleLoadingListener() {
            @Override
            public void onModuleLoading(int state) {
                initView();
            }
        });

    }

    /**
     * Runs either directly from login() or from the module listener. In both cases it sets the
     * title and starts building the tab list.
     */
    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("我的订单");
        // The pages list is assembled on a new thread and delivered on the main thread, where the
        // adapter and the tab strip are attached to the views.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {
                FragmentPagerItems pages = new FragmentPagerItems(OrderListActivity.this);
                Bundle allBundle = new Bundle();
                // Each tab reuses OrderFragment and differs only in the status string stored under
                // key_order_status in its bundle. Tabs are added in the order that position
                // indexes; for example, position 1 selects the second tab, whose status is "5".
                allBundle.putString("key_order_status", "99");
                pages.add(FragmentPagerItem.of("全部", OrderFragment.class, allBundle));
                Bundle waitForPayBundle = new Bundle();
                waitForPayBundle.putString("key_order_status", "5");
                pages.add(FragmentPagerItem.of("待支付", OrderFragment.class, waitForPayBundle));
                Bundle waitForConfirmBundle = new Bundle();
                waitForConfirmBundle.putString("key_order_status", "10");
                pages.add(FragmentPagerItem.of("待发货", OrderFragment.class, waitForConfirmBundle));
                Bundle waitForReceiveBundle = new Bundle();
                waitForReceiveBundle.putString("key_order_status", "20");
                pages.add(FragmentPagerItem.of("待收货", OrderFragment.class, waitForReceiveBundle));
                Bundle waitForCommentBundle = new Bundle();
                waitForCommentBundle.putString("key_order_status", "35");
                pages.add(FragmentPagerItem.of("待评价", OrderFragment.class, waitForCommentBundle));
                emitter.onNext(pages);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomerObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        FragmentPagerItemAdapter pageAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
                        mViewPager.setAdapter(pageAdapter);
                        mSmartTabLayout.setViewPager(mViewPager);
                        // The tab is selected only after setAdapter, so the pages exist when the
                        // requested index is applied.
                        mViewPager.setCurrentItem(position);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未登录且登录失败时页面未初始化，订阅为空
        if (mSubscriber != null) {
            // Disposing keeps a pending onNext from touching the pager and tab strip after the
            // activity is destroyed.
            mSubscriber.dispose();
        }
    }

    /**
     * 启动订单列表界面
     *
     * @param context    Context
     * @param orderState 初始选中的标签页下标
     */
    public static void startAc(Context context, int orderState) {
        // The index is stored under the same "position" key that onCreate reads. Values 0 to 4
        // match the five tabs built in initView.
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", orderState);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end hooks wrap super, so the instrumentation spans the framework's own
        // restart work; onResume follows the same pattern.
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
        // The stop is reported before super.onStop, mirroring onStart, which reports the start
        // before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
