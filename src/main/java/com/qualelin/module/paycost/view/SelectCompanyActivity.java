/*
 * Lists the fee-collecting units for the bill type passed in the launching intent, in the user's
 * city, and opens the input screen for the one picked. On start it checks the system location
 * switch, then location permissions, then runs the AMap client until it reports a non-empty city.
 * That city is stored in mLocationCity, which shows in the hint and drives the unit query. A city
 * posted as a HouseCityEvent replaces it and queries again. mLocationCity has three states: empty
 * while locating, the LOCATION_FAILED marker after a refusal, or a city name.
 */
package com.qualelin.module.paycost.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.qualelin.module.base.event.HouseCityEvent;
import com.qualelin.module.base.util.EmptyViewUtil;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivitySelectCompanyBinding;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.request.ReqCebItem;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.view.adapter.SelectCompanyAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initListener registers a click listener on mSelectCompanyAdapter, which is created in
 * initWidget, so initWidget must run first.
 */
public class SelectCompanyActivity extends BaseActivity<ModulePaycostActivitySelectCompanyBinding> {

    /**
     * 选择城市
     */
    public static final int CHANGE_CITY = 10;
    /**
     * GPS权限
     */
    private static final int RC_GPS = 3;
    /**
     * 权限
     */
    private static final int PERMISSION = 4;
    /**
     * 权限集合
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 定位失败标志
     */
    private static final String LOCATION_FAILED = "-1";

    public NBSTraceUnit _nbs_trace;

    /**
     * 定位城市
     */
    private String mLocationCity;

    /**
     * 定位客户端
     */
    private AMapLocationClient mLocationClient;

    /**
     * 适配器
     */
    private SelectCompanyAdapter mSelectCompanyAdapter;

    /**
     * One listener serves both the back arrow and the city picker text and tells them apart by
     * view id; other ids are ignored.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int viewId = view.getId();
        if (viewId == R.id.ivBack) {
            onBackPressed();
        } else if (viewId == R.id.tvSelectCity) {
            selectCity();
        }
    };

    /**
     * Callbacks with an empty city are dropped, so the client keeps reporting every 1000 ms until
     * one names a city.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            String locationCity = aMapLocation.getCity();
            if (!TextUtils.isEmpty(locationCity)) {
                // Views are touched here, so the work moves to the UI thread.
                runOnUiThread(() -> {
                    Log.i("定位", locationCity);
                    mLocationCity = locationCity;
                    // Location is stopped before querying so that later callbacks don't start
                    // repeated unit queries for the same city.
                    stopLocation();
                    setLocationCity();
                    selectCebItem();
                });
            }
        }
    };


    @Override
    protected ModulePaycostActivitySelectCompanyBinding bindingView() {
        return ModulePaycostActivitySelectCompanyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The theme follows isLightTheme.
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("收费单位");
        // mLocationCity is still empty here, so the hint reads as loading.
        setLocationCity();
        getBindingView().recyclerCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelectCompanyAdapter = new SelectCompanyAdapter();
        getBindingView().recyclerCompany.setAdapter(mSelectCompanyAdapter);
    }

    /**
     * Hint text is chosen from the three states of mLocationCity: empty gives the loading string,
     * "-1" gives the failed string, and "Hangzhou" gives the location prefix followed by
     * "Hangzhou".
     */
    private void setLocationCity() {
        String hint;
        if (TextUtils.isEmpty(mLocationCity)) {
            hint = getString(R.string.module_paycost_location_loading);
        } else {
            if (mLocationCity.equals(LOCATION_FAILED)) {
                hint = getString(R.string.module_paycost_location_failed);
            } else {
                hint = getString(R.string.module_paycost_location) + mLocationCity;
            }
        }
        getBindingView().tvLocation.setText(hint);
    }


    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSelectCity.setOnClickListener(mOnClickListener);
        // The adapter item is cast to RespCebItem, the type that selectCebItem fills the list
        // with.
        mSelectCompanyAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespCebItem respCebItem = (RespCebItem) adapter.getItem(position);
            launchInputInfo(respCebItem);
        });
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        // No result is read back here; mLocationCity changes next through onGetHouse or the
        // location callback.
        ARouter.getInstance().build("/paycost/view/CebCityActivity")
                .withString("fromeClass", getClass().getName())
                .withBoolean("isOnly", true)
                .navigation();
    }

    /**
     * Runs on the main thread, so it may update views directly. It writes tvSelectCity rather than
     * the tvLocation hint. If location is still running, a later location callback overwrites this
     * city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHouse(HouseCityEvent event) {
        mLocationCity = event.getCityName();
        getBindingView().tvSelectCity.setText(mLocationCity);
        selectCebItem();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the location chain first; registering afterwards is still needed so that
        // onGetHouse receives events, and onDestroy undoes it.
        setLocationEnabled();
        EventBus.getDefault().register(this);
    }

    private void selectCebItem() {
        Intent intent = getIntent();
        // A missing "type" extra gives null, which goes into the request unchanged.
        String type = intent.getStringExtra("type");

        ReqCebItem reqCebItem = new ReqCebItem(
                type,
                mLocationCity
        );
        PayCostServiceImpl.selectCebItem(getActivity(),reqCebItem
                , new BaseObserver<List<RespCebItem>>(this) {
            @Override
            public void onSuccess(List<RespCebItem> resp) {
                // A null or empty list shows the empty view. For a non-empty list, three units are
                // shown for the user to pick, while exactly one opens the input screen straight
                // away.
                if (resp != null && !resp.isEmpty()) {
                    mSelectCompanyAdapter.setNewInstance(resp);
                    if (resp.size() == 1) {
                        launchInputInfo(resp.get(0));
                    }
                } else {
                    setEmptyView();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 8401 is shown as the empty view instead of an error; any other code goes to
                // the base observer's handling.
                if (code == 8401) {
                    setEmptyView();
                } else {
                    super.onFailed(code, msg);
                }
            }
        });
    }

    private void setEmptyView() {
        // The old list is cleared first so stale units from a previous city don't stay on screen
        // under the empty message.
        mSelectCompanyAdapter.setNewInstance(null);
        // requireNonNull throws NullPointerException if the util returns no view.
        mSelectCompanyAdapter.setEmptyView(Objects.requireNonNull(
                EmptyViewUtil.getEmptyView(getContext(),
                        "对不起\n当前城市暂不支持该项费用的缴纳~",
                        null, null)));
    }

    /**
     * When location is off, cancelling marks the city as failed. Going to settings returns through
     * onActivityResult with RC_GPS, which calls this method again, so the dialog keeps coming back
     * until location is on or the user cancels.
     */
    private void setLocationEnabled() {
        if (!isLocationEnabled()) {
            DefaultDialog dialog = new DefaultDialog(this);
            dialog.setTitle("设置");
            dialog.setContent("请打开手机定位");
            dialog.setNegative("取消", v -> {
                mLocationCity = LOCATION_FAILED;
                dialog.dismiss();
                CustomToast.show(getContext(), 0, "操作被拒绝\n定位城市失败");
                setLocationCity();
            });
            dialog.setPositive("去设置", v -> {
                dialog.dismiss();
                openGPS();
            });
            dialog.show();
        } else {
            permission();
        }
    }

    /**
     * 判断定位是否开启
     *
     * @return true 开启 false 关闭（或其他）
     */
    private boolean isLocationEnabled() {
        // Starts as OFF, so a missing setting counts as disabled.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * 打开GPS
     */
    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, RC_GPS);
    }

    /**
     * 权限
     */
    private void permission() {
        // The request is asynchronous; its outcome arrives in onRequestPermissionsResult.
        if (!isPermissionEnable()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION);
        } else {
            initLocation();
            startLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Each call builds a new client and replaces the field.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        //初始化定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
        // A 1000 ms interval keeps updates coming until the listener stops the client.
        mLocationClient.setLocationOption(locationOption);
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Guards against calls made before initLocation, as onDestroy can be after a refusal.
        if (mLocationClient == null) {
            return;
        }
        // Stopping first means a restart always begins from a stopped client.
        stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mLocationClient == null) {
            return;
        }
        mLocationClient.stopLocation();
    }

    /**
     * 判断权限是否允许
     *
     * @return 是否允许
     */
    private boolean isPermissionEnable() {
        int coarsePermission = ActivityCompat.checkSelfPermission(SelectCompanyActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = ActivityCompat.checkSelfPermission(SelectCompanyActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        return coarsePermission == PackageManager.PERMISSION_GRANTED
                && finePermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this activity's own permission request code is handled.
        if (requestCode == PERMISSION) {
            boolean granted = true;
            // Any single denial marks the request failed. With empty arrays, as when the request
            // is interrupted, the loop never runs and granted stays true.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                mLocationCity = LOCATION_FAILED;
                CustomToast.show(getContext(), 0, "操作被拒绝\n定位城市失败");
                setLocationCity();
            } else {
                initLocation();
                startLocation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The input screen returning CHANGE_CITY as its result reopens the city picker.
        if (requestCode == CHANGE_CITY && resultCode == CHANGE_CITY) {
            selectCity();
        }
        // Coming back from location settings checks the switch again.
        if (requestCode == RC_GPS) {
            setLocationEnabled();
        }
        // Result 44 from any child screen is passed on to this screen's caller, and this screen
        // closes.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the listener's views go away and unregisters from EventBus
        // to match initData.
        stopLocation();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void launchInputInfo(RespCebItem respCebItem) {
        Intent intent = new Intent(this, CebInputInfoActivity.class);
        // The input screen gets the same "type" extra this screen was started with.
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("cityname", mLocationCity);
        // The extra only compiles if RespCebItem is Serializable or Parcelable.
        intent.putExtra("cebitem", respCebItem);
        // Started with CHANGE_CITY so onActivityResult can tell when the input screen asks for a
        // different city.
        startActivityForResult(intent, CHANGE_CITY);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes key handling to the base class unchanged, so back keeps its default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle hook below brackets its super call with the tracing begin and end calls.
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
        // Reports the stop before super.onStop runs, in the same way onStart reports before its
        // super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
