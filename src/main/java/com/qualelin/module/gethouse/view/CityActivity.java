/*
 * Shows a letter-indexed list of cities from the city/project list service and lets the user pick
 * one, while a location lookup labels the device's current city and hands it to the list adapter.
 * Setup is split across BaseActivity hooks: initWidget builds the label and list, initListener
 * attaches click handlers to the adapter initWidget created, and initData starts both the city
 * request and the location chain. That chain runs setLocationEnabled, then openGPS and
 * onActivityResult if location is off, then permission and onRequestPermissionsResult, then
 * initLocation and startLocation, ending in locationListener. mLocationCity is the shared state:
 * empty means still locating, LOCATION_FAILED means given up, anything else is a city name. A
 * picked city either opens ProjectActivity with the filled HouseEntity or, when isOnly is set, is
 * posted on EventBus and the screen closes.
 */
package com.qualelin.module.gethouse.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.qualelin.common.entity.HouseEntity;
import com.qualelin.module.base.event.HouseCityEvent;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.gethouse.R;
import com.qualelin.module.gethouse.databinding.ModuleGethouseActivityCityBinding;
import com.qualelin.module.gethouse.model.CityProjectListReqParams;
import com.qualelin.module.gethouse.model.CityProjectListResParams;
import com.qualelin.module.gethouse.service.CityProjectListServiceImpl;
import com.qualelin.module.gethouse.view.adapter.CityListAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市
 */
@Route(path = "/gethouse/view/CityActivity")
public final class CityActivity extends BaseActivity<ModuleGethouseActivityCityBinding> {

    static String mFromeClass;
    public NBSTraceUnit _nbs_trace;
    private IndexableLayout mIndexableLayout;
    private CityListAdapter mCityListAdapter;
    /**
     * Reused for every selection: each item click overwrites its city code and name before it is
     * passed on, so a later pick replaces an earlier one.
     */
    private final HouseEntity mHouse = new HouseEntity();
    /**
     * 是否仅选择城市（为 true 时不跳转到项目界面）
     */
    public boolean isOnly = false;
    /**
     * 是否必须选择城市后才能返回
     */
    public boolean isFirst = false;

    /**
     * Stays null until the location setting and both permissions check out, which is why
     * startLocation and stopLocation return early on null.
     */
    private AMapLocationClient mLocationClient;
    /**
     * 定位到的城市
     */
    private String mLocationCity;

    @Override
    protected ModuleGethouseActivityCityBinding bindingView() {
        return ModuleGethouseActivityCityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_gethouse_title_city);
        // Runs before any fix exists, so mLocationCity is still null here and the label shows the
        // loading text.
        setLocationCity();
        initIndexableLayout();
    }

    /**
     * 设置定位城市
     */
    private void setLocationCity() {
        String locationCity;
        // Maps the three states of mLocationCity to text: empty gives the loading string,
        // LOCATION_FAILED gives the failure string, and any other value gives the location prefix
        // followed by the city name.
        if (TextUtils.isEmpty(mLocationCity)) {
            locationCity = getString(R.string.module_gethouse_location_loading);
        } else if (mLocationCity.equals(LOCATION_FAILED)) {
            locationCity = getString(R.string.module_gethouse_location_failed);
        } else {
            locationCity = getString(R.string.module_gethouse_location) + mLocationCity;
        }
        getBindingView().tvLocation.setText(locationCity);
    }

    private void initIndexableLayout() {
        //使用IndexableLayout
        mIndexableLayout = getBindingView().layoutIndexable;
        // 设置RecyclerView 的LayoutManager
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        mCityListAdapter = new CityListAdapter(this);
        mIndexableLayout.setAdapter(mCityListAdapter);
        // 设置完适配器后再进行其他属性的初始化
        // 使用中间显示索引字母的Overlay
        mIndexableLayout.setOverlayStyle_Center();
        // 设置排序模式
        mIndexableLayout.setCompareMode(0);
        //显示全部字母
        mIndexableLayout.showAllLetter(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // Relies on mCityListAdapter having been created in initIndexableLayout, so this needs
        // initWidget to have run first.
        mCityListAdapter.setOnItemContentClickListener(mOnItemContentClickListener);
    }

    @Override
    public void onBackPressed() {
        // The title's back arrow also calls this method, so while isFirst is set neither back path
        // leaves the screen; only an item click navigates on or finishes.
        if (isFirst) {
            showMessage("请选择城市信息");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        super.initData();
        // The city request and the location lookup run independently. scrollToLocationCity is
        // called from both the request's success callback and locationListener, and it returns
        // early until both a list and a city exist, so whichever finishes second sets the keyword.
        getCityList();
        setLocationEnabled();
    }

    /**
     * 获取城市列表
     */
    private void getCityList() {
        CityProjectListReqParams params = new CityProjectListReqParams(1, null, null);
        // On success the whole response replaces the adapter data; the scroll attempt that follows
        // only acts if a city has already been located.
        CityProjectListServiceImpl.getCityProjectList(getActivity(), params, new BaseObserver<List<CityProjectListResParams>>(this, true) {
            @Override
            public void onSuccess(List<CityProjectListResParams> resParams) {
                mCityListAdapter.setDatas(resParams);
                scrollToLocationCity();
            }
        });
    }

    /**
     * 滚动到定位城市处
     */
    private void scrollToLocationCity() {
        // Still locating or location failed: there is no keyword to set.
        if (TextUtils.isEmpty(mLocationCity) || LOCATION_FAILED.equals(mLocationCity)) {
            return;
        }
        // Location may arrive before the list; in that case this returns, and the later onSuccess
        // call runs this method again.
        if (mCityListAdapter.getItems() == null || mCityListAdapter.getItems().size() == 0) {
            return;
        }
        int size = mCityListAdapter.getItems().size();
        for (int i = 0; i < size; i++) {
            if (mLocationCity.contains(mCityListAdapter.getItems().get(i).getValue())) {
                break;
            }
        }
        // The full located city string, not a matched list entry, is handed to the adapter as its
        // keyword.
        mCityListAdapter.setKeyWord(mLocationCity);
    }

    /**
     * 判断是否打开了定位
     */
    private void setLocationEnabled() {
        // With location services off, the dialog lets the user give up or open the settings
        // screen; with them on, the flow goes straight to the permission check.
        if (!isLocationEnabled()) {
            final DefaultDialog dialog = new DefaultDialog(this);
            dialog.setTitle("设置");
            dialog.setContent("请打开手机定位");
            dialog.setNegative("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Marking the city as failed shows the failure text and keeps
                    // scrollToLocationCity a no-op from then on.
                    mLocationCity = LOCATION_FAILED;
                    dialog.dismiss();
                    Toast.makeText(getContext(), "操作被拒绝，定位城市失败。", Toast.LENGTH_SHORT).show();
                    setLocationCity();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.setPositive("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    // The result comes back in onActivityResult under RC_GPS, where the setting is
                    // read again.
                    openGPS();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.show();
        } else {
            permission();
        }
    }

    /**
     * 判断定位是否打开
     *
     * @return 定位是否打开
     */
    private boolean isLocationEnabled() {
        int locationMode;
        try {
            // Reads the system location mode; if the setting does not exist, location is treated
            // as disabled.
            locationMode = android.provider.Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Any mode other than off counts as enabled, whichever providers it uses.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * 打开定位的设置界面
     */
    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, RC_GPS);
    }

    /**
     * 动态申请权限
     */
    private void permission() {
        if (!isPermissionEnable()) {
            // The request is answered asynchronously in onRequestPermissionsResult under the
            // PERMISSION request code.
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION);
        } else {
            //已经申请了权限
            initLocation();
            startLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        // 设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位间隔,单位毫秒
        option.setInterval(1000);
        // With a 1000 ms interval the client keeps reporting fixes; locationListener stops it
        // after the first fix that carries a city name.
        mLocationClient.setLocationOption(option);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Null when initLocation has not run, for example after a refused permission or setting.
        // Otherwise any running session is stopped first, so a repeated call restarts the client.
        if (mLocationClient == null) {
            return;
        }
        // 停止定位
        stopLocation();
        // 开始定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mLocationClient == null) {
            return;
        }
        // 停止定位
        mLocationClient.stopLocation();
    }

    /**
     * 判断是否已经申请了权限
     *
     * @return 是否已经获得了权限
     */
    private boolean isPermissionEnable() {
        // PERMISSIONS[0] is coarse and PERMISSIONS[1] is fine location; both must be granted for
        // this to return true.
        int coarseLocation = ActivityCompat.checkSelfPermission(this, PERMISSIONS[0]);
        int fineLocation = ActivityCompat.checkSelfPermission(this, PERMISSIONS[1]);
        return coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled. A single denied entry fails the whole request: for
        // example, coarse granted and fine denied leads to the failure path.
        if (requestCode == PERMISSION) {
            //请求权限的回调
            boolean result = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
            if (!result) {
                mLocationCity = LOCATION_FAILED;
                Toast.makeText(getContext(), "权限被拒绝，定位城市失败", Toast.LENGTH_SHORT).show();
                setLocationCity();
            } else if (permissions.length > 0) {
                initLocation();
                startLocation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the setting again, because the user may have left the settings screen without
        // turning location on.
        if (requestCode == RC_GPS) {
            //从定位设置界面返回
            if (isLocationEnabled()) {
                permission();
            } else {
                mLocationCity = LOCATION_FAILED;
                Toast.makeText(getContext(), "操作被拒绝，定位城市失败。", Toast.LENGTH_SHORT).show();
                setLocationCity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates before teardown so no further fixes reach the listener after this screen
        // is destroyed.
        stopLocation();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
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

    /**
     * 返回Click
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Goes through onBackPressed rather than finish, so the isFirst restriction also
            // applies to the title's back arrow.
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 列表Item Click
     */
    private IndexableAdapter.OnItemContentClickListener<CityProjectListResParams> mOnItemContentClickListener =
            new IndexableAdapter.OnItemContentClickListener<CityProjectListResParams>() {
                @Override
                public void onItemClick(View v, int originalPosition, int currentPosition, CityProjectListResParams entity) {
                    // The entry's key becomes the city code and its value the city name; the same
                    // pair is what HouseCityEvent carries.
                    mHouse.setCityCode(entity.getKey());
                    mHouse.setCityName(entity.getValue());
                    // isOnly decides between continuing to project selection and returning the
                    // city to whichever subscriber listens for HouseCityEvent.
                    if (!isOnly) {
                        //跳转到项目界面
                        Intent i = new Intent(getContext(), ProjectActivity.class);
                        i.putExtra("house", mHouse);
                        startActivity(i);
                    } else {
                        //发送所选城市后关闭
                        EventBus.getDefault().post(new HouseCityEvent(mHouse.getCityCode(), mHouse.getCityName()));
                        finish();
                    }
                }
            };

    /**
     * 定位成功后回调函数
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Fixes without a city name are ignored, so updates continue and the label stays on
            // loading. The UI changes for a named city are posted with runOnUiThread.
            String city = amapLocation.getCity();
            if (!TextUtils.isEmpty(city)) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("定位", city);
                        mLocationCity = city;
                        // The client is stopped after the first named city, so the label is set
                        // once rather than on every interval.
                        stopLocation();
                        setLocationCity();
                        // Sets the keyword now if the city list has already arrived; otherwise
                        // onSuccess does it later.
                        scrollToLocationCity();
                    }
                });

            }
        }
    };

    /**
     * 定位失败
     */
    private static final String LOCATION_FAILED = "-1";
    /**
     * Matched in onActivityResult to recognise the return from the location settings screen.
     */
    private static final int RC_GPS = 3;
    /**
     * Matched in onRequestPermissionsResult to recognise the location permission request.
     */
    private static final int PERMISSION = 4;
    /**
     * The order matters: isPermissionEnable reads index 0 as coarse and index 1 as fine location.
     */
    private static final String[] PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
}
