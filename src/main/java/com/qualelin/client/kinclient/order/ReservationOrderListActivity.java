/*
 * Shows the user's reservation orders as five swipeable tabs, signing the user in first when the
 * cache holds no login. The sign-in path is a chain of callbacks: the verified-room lookup fills
 * an encrypted login request, its success queues the current-user request, and that response
 * starts module loading, whose listener finally builds the tabs. Only that last step, initView,
 * creates the pager and the subscription disposed in onDestroy. Any failure along the chain closes
 * the loading dialog and leaves the pager empty. The tab opened first comes from the "position"
 * extra that startAc writes.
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
import com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment;
import com.qualelin.client.kinclient.pay.utils.CryptoUtils;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.qualelin.client.kinclient.personal.download.CurrentUserInfoElement;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.qualelin.client.kinclient.utils.SharedPreferencesUtil;
import com.qualelin.sdk.data.DataResult;
import com.qualelin.sdk.data.VerifiedRoomBean;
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

public class ReservationOrderListActivity extends BaseSwipBackActivity {

    @BindView(R.id.id_action_bar)
    View vActionBar;

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.viewpager)
    ScrollableViewPager mViewPager;

    /**
     * Index of the tab selected once the pager is built, read from the launching intent.
     */
    private int position;

    private LoginElement mLoginElement;
    private CurrentUserInfoElement mCurrentUserInfoElement;
    /**
     * Request descriptor for the encrypted login; its params must be set before it is wrapped in a
     * FormRequest and queued.
     */
    JmhLoginElement jmhLoginElement;

    /**
     * Holds the tab-building subscription so onDestroy can cancel delivery to a destroyed
     * activity.
     */
    private Disposable mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        // A missing extra gives 0, so the first tab opens.
        position = getIntent().getIntExtra("position", 0);

        mLoginElement = new LoginElement();
        mCurrentUserInfoElement = new CurrentUserInfoElement();
        jmhLoginElement = new JmhLoginElement();
        // Runs after ButterKnife.bind, since initView writes to the bound views.
        login();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        finish();
    }

    private void login() {
        // With a cached login the tabs are built at once and no request is made.
        if (CacheUtil.isLogin()) {
            initView();
        } else {
            loginSubmit("","");
        }
    }

    private void loginSubmit(final String phone, final String password) {
        // The dialog stays up until a failure callback or the current-user response closes it.
        showLoadingDialog();
        HjCmkj.loginRepository.getVerifiedRoomList(new DataResult<VerifiedRoomData>() {
            @Override
            public void dataResult(VerifiedRoomData data) {
                // String concatenation turns a null mobile or null data into the text "null", so
                // logging never throws here.
                Log.d("getVerifiedRoomList--->", (data != null ? data.getMobile() : null) + "");
                EncryptDataEntity entity = new EncryptDataEntity();
                // When data is null the entity is still encrypted and sent, just with none of
                // these fields set.
                if (data != null) {
                    entity.setMemberId(data.getMemberId());
                    entity.setMobilePhone(data.getMobile());
                    // Only the first verified room is used: with two rooms, the name, project code
                    // and room code all come from index 0, and an empty list leaves those three
                    // fields unset.
                    if (data.getVerifiedRoomList() != null && data.getVerifiedRoomList().size() != 0) {
                        entity.setName(((VerifiedRoomBean) data.getVerifiedRoomList().get(0)).getUserName());
                        entity.setProjectId(((VerifiedRoomBean) data.getVerifiedRoomList().get(0)).getProjectCode());
                        entity.setHouseId(((VerifiedRoomBean) data.getVerifiedRoomList().get(0)).getRoomCode());
                    }
                }
                // The encrypted result carries both a key and a content, and both go into the
                // request params.
                EncryptLoginEntity encryptLoginEntity = CryptoUtils.encrypt(ReservationOrderListActivity.this, entity);
                jmhLoginElement.setParams(encryptLoginEntity.getKey(), encryptLoginEntity.getContent());
                VolleyUtil.getInstance().addToRequestQueue(
                        new FormRequest(jmhLoginElement, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The login info and flag are cached before the user-info request
                                // is queued, so they are in place by the time it runs.
                                CacheUtil.setLoginInfo(jmhLoginElement.parseResponse(response));
                                CacheUtil.setLogin(true);
                                SharedPreferencesUtil.putLoginStatus(ReservationOrderListActivity.this, phone, password, true);
                                getCurrentUserInfo();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dissmissLoadingDialog();
                                // On failure the chain stops here, so no tabs are built.
                                VolleyErrorHelper.handleError(error, ReservationOrderListActivity.this);
                            }
                        }));
            }

            @Override
            public void dataFailed(String s) {
                Log.d("getVerifiedRoomList--->",s);
                dissmissLoadingDialog();
                ToastUtil.showToast(ReservationOrderListActivity.this,s);
            }
        });
    }

    /**
     * Second step of sign-in: fetches the current user, caches their project id and info, and then
     * starts module loading for that project.
     */
    private void getCurrentUserInfo() {
        Log.e("TAG","getCurrentUserInfo");
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(mCurrentUserInfoElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {
                        dissmissLoadingDialog();
                        CurrentUserInfo currentUserInfo = mCurrentUserInfoElement.parseResponse(response1);
                        // An unparseable or empty response ends the chain with the dialog closed
                        // and no tabs.
                        if (currentUserInfo != null) {
                            CacheUtil.setProjectId(currentUserInfo.getProjectId());
                            CacheUtil.setCurrentUserInfo(currentUserInfo);
                            // The listener is registered before loadModules is called, so
                            // callbacks from this load already reach it.
                            getModule();
                            ModuleHelper.getInstance().loadModules(currentUserInfo.getProjectId());
                        } else {
                            dissmissLoadingDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                    }
                }));
    }

    /**
     * Every onModuleLoading callback runs initView, whatever module count it reports.
     */
    private void getModule() {
        ModuleHelper.getInstance().setModuleLoadingListener(new ModuleHelper.ModuleLoadingListener() {
            @Override
            public void onModuleLoading(int loadingModuleCount) {
                initView();
            }
        });
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("我的预约");
        // The page list is assembled on a new thread and delivered on the main thread, where the
        // adapter and tab layout may be touched.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                FragmentPagerItems pages = new FragmentPagerItems(ReservationOrderListActivity.this);

                // A new Bundle for each tab keeps a later putString from overwriting an earlier
                // tab's arguments.
                Bundle bundle = new Bundle();
                // Each tab shows the same fragment class and differs only in the status string it
                // receives under this key.
                bundle.putString("key_order_status", "99");
                pages.add(FragmentPagerItem.of("全部", ReservationOrderFragment.class, bundle));

                bundle = new Bundle();
                bundle.putString("key_order_status", "5");
                pages.add(FragmentPagerItem.of("待支付", ReservationOrderFragment.class, bundle));

                bundle = new Bundle();
                bundle.putString("key_order_status", "110");
                pages.add(FragmentPagerItem.of("待受理", ReservationOrderFragment.class, bundle));

                bundle = new Bundle();
                bundle.putString("key_order_status", "115");
                pages.add(FragmentPagerItem.of("待上门", ReservationOrderFragment.class, bundle));

                bundle = new Bundle();
                bundle.putString("key_order_status", "35");
                pages.add(FragmentPagerItem.of("待评价", ReservationOrderFragment.class, bundle));

                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomerObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems pages) {
                        super.onNext(pages);
                        // The adapter is built from the fragment manager and the five pages, in
                        // the order they were added.
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                        mViewPager.setAdapter(adapter);
                        // The tab layout is attached after the adapter is set, because it reads
                        // its tab titles from the pager's adapter.
                        mSmartTabLayout.setViewPager(mViewPager);
                        // The index counts from the first tab; for example, startAc(context, 2)
                        // opens the third tab.
                        mViewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only passed to the base observer, so the pager stays empty.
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
        // the subscription only exists once the tabs were built
        if (mSubscriber != null) {
            // Disposing stops a page list that is still being built from reaching views of a
            // finished activity.
            mSubscriber.dispose();
        }
    }

    /**
     * Entry point for other screens; position chooses which of the five tabs is shown first.
     */
    public static void startAc(Context context, int position) {
        Intent intent = new Intent(context, ReservationOrderListActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls wrap the super call, so the tracing covers the base class's
        // work.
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
        // The start and stop hooks report lifecycle changes to the tracing agent's app-state
        // monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Public trace-unit field for the tracing agent; no code shown here sets or reads it.
     */
    public NBSTraceUnit _nbs_trace;
}
