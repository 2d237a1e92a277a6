/*
 * Lets the user create a new shipping address or edit and delete an existing one. Edit mode is
 * chosen when the launching intent carries a ShippingAddressInfo under
 * "key_shipping_address_info": the fields are prefilled, a delete menu item appears, and text
 * watchers color each field gray while it still matches the stored value and black once it
 * differs. The region comes from a three-level province, city and district picker built from
 * cached area data, which is parsed off the main thread; in create mode that data is loaded at
 * start to prefill a default region. Submit validates the input and sends an add or update request
 * through Volley, then returns a snapshot of the saved address with RESULT_OK. Delete returns
 * RESULT_OK without an extra, and onDestroy disposes the RxJava work and cancels the pending
 * requests.
 */
package com.qualelin.client.kinclient.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.address.downlaod.AddAddressElement;
import com.qualelin.client.kinclient.address.downlaod.DeleteAddressElement;
import com.qualelin.client.kinclient.address.downlaod.SetDefaultAddressElement;
import com.qualelin.client.kinclient.address.downlaod.UpdateAddressElement;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.qualelin.client.kinclient.utils.SharedPreferencesUtil;
import com.velbelia.tools.utils.InputMethodUtils;
import com.velbelia.tools.utils.PermissionsUtil;
import com.velbelia.tools.utils.PickContactUtil;
import com.velbelia.tools.utils.ProvinceUtil;
import com.velbelia.tools.utils.RegExpUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;
import com.velbelia.tools.volley.JsonStringRequest;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddShippingActivity extends BaseSwipBackActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.vActionBar)
    View vActionBar;
    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;
    @BindView(R.id.tvActionMenu)
    TextView tvActionMenu;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_addr)
    EditText et_addr;
    @BindView(R.id.cb_default)
    CheckBox cb_default;

    private PickContactUtil mPickContactUtil;
    private BaseConfirmDialog mConfirmDialog;

    /**
     * Parsed province, city and district lists; null until getProvinceData delivers a result.
     * pickArea reloads the data whenever this is null or empty.
     */
    private ProvinceUtil.ProvinceBean mProvinceBean;
    /**
     * Currently chosen region levels, set by the picker callback or by showLocation. addAddress
     * refuses to submit while any of the three is null, and updateAddress only uses them when the
     * district code differs from the stored one.
     */
    private ProvinceUtil.RegionBean mProvince;
    private ProvinceUtil.RegionBean mCity;
    private ProvinceUtil.RegionBean mDistrict;
    private AddAddressElement mAddShippingElement;
    private UpdateAddressElement mUpdateAddressElement;
    private DeleteAddressElement mDeleteAddressElement;
    private SetDefaultAddressElement mSetDefaultAddressElement;
    /**
     * Address passed in by the caller; non-null exactly in edit mode, and every watcher and update
     * check compares against it.
     */
    private ShippingAddressInfo mAddressInfo;
    /**
     * Snapshot of what was just submitted, built before the request is queued so the success
     * handler can return it to the caller.
     */
    private ShippingAddressInfo mCurrentAddressInfo;
    /**
     * Holds the area-data subscription so onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeSubscription;
    private boolean isEdit = false;
    /**
     * Gray marks a field whose content still equals the stored address, black marks an edited one.
     */
    private int colorGray;
    private int colorBlack;
    /**
     * Routes the next area-data result to the picker instead of to showLocation; set in pickArea
     * and cleared in the success callback.
     */
    private boolean showPicker = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_add);
        ButterKnife.bind(this);
        // The extra must be read before initData and initView, because initView branches on isEdit
        // and dereferences mAddressInfo in edit mode.
        mAddressInfo = (ShippingAddressInfo) getIntent()
                .getSerializableExtra("key_shipping_address_info");
        if (mAddressInfo != null) {
            isEdit = true;
        }
        // initData must run first: in create mode initView ends up in getProvinceData, which adds
        // to mCompositeSubscription.
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tvActionMenu)
    public void delAddress() {
        // Taps repeated too quickly are ignored here and in every other click handler, so one tap
        // cannot open two dialogs or send two requests.
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        mConfirmDialog.show();
    }

    @OnClick(R.id.ivRight)
    public void pickContact() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        mPickContactUtil.pickContact();
    }

    @OnClick(R.id.tv_area)
    public void pickArea() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        // When the area data is not yet loaded, showPicker makes the load's success handler open
        // the picker; otherwise the picker opens straight away. If the load fails or yields
        // nothing, the loading dialog is dismissed and no picker appears.
        if (mProvinceBean == null || mProvinceBean.isEmpty()) {
            showPicker = true;
            showLoadingDialog();
            getProvinceData();
        } else {
            showAddressPicker();
        }
        // Hides the soft keyboard so it does not stay over the picker.
        InputMethodUtils.hide(this, this);

    }

    /**
     * Only the repeat-click check runs here; the checkbox state is read at submit time by
     * addAddress and updateAddress.
     */
    @OnClick(R.id.cb_default)
    public void setDefault() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
    }

    @OnClick(R.id.tvSubmit)
    public void submit() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        // Edit mode sends an update of the stored id; otherwise a new address is created.
        if (isEdit) {
            updateAddress();
        } else {
            addAddress();
        }
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        // The delete menu item is visible only in edit mode, since there is nothing to delete when
        // creating.
        if (isEdit) {
            tvActionTitle.setText("编辑收货地址");
            tvActionMenu.setText("删除");
            VisibleUtil.visible(tvActionMenu);
        } else {
            tvActionTitle.setText("新建收货地址");
            VisibleUtil.gone(tvActionMenu);
        }
        mPickContactUtil = new PickContactUtil(this);
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("    是否确认删除该地址信息？");
        mConfirmDialog.setConfirmButton("取消", "确定");
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isConfirm) {
                // Deletion runs only when the user confirms and an existing address was passed in.
                if (isConfirm) {
                    if (mAddressInfo != null) {
                        delShippingAddress();
                    }
                }
            }
        });

        colorGray = getResources().getColor(R.color.theme_gray);
        colorBlack = getResources().getColor(R.color.theme_black);
        // The watchers are attached before the fields are filled further down, so the initial
        // setText calls already run them and the prefilled fields start out gray. In create mode
        // mAddressInfo is null and the colors never change.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAddressInfo != null) {
                    // The text is trimmed before comparing, so a stored name "Lee" typed as "Lee "
                    // still counts as unchanged and stays gray.
                    String content = s.toString().trim();
                    if (content != null && content.equals(mAddressInfo.getContactName())) {
                        et_name.setTextColor(colorGray);
                    } else {
                        et_name.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAddressInfo != null) {
                    String content = s.toString().trim();
                    // Same rule as the name field, against the stored phone number.
                    if (content != null && content.equals(mAddressInfo.getContactTel())) {
                        et_phone.setTextColor(colorGray);
                    } else {
                        et_phone.setTextColor(colorBlack);
                    }
                }
            }
        });
        et_addr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAddressInfo != null) {
                    String content = s.toString().trim();
                    // Same rule as the name field, against the stored street address.
                    if (content != null && content.equals(mAddressInfo.getAddr())) {
                        et_addr.setTextColor(colorGray);
                    } else {
                        et_addr.setTextColor(colorBlack);
                    }
                }
            }
        });
        if (isEdit) {
            et_name.setText(mAddressInfo.getContactName());
            // Places the cursor after the prefilled text.
            et_name.setSelection(et_name.getText().length());
            et_phone.setText(mAddressInfo.getContactTel());
            et_phone.setSelection(et_phone.getText().length());
            // When province and city names match, the city is shown once: province "Beijing", city
            // "Beijing", district "Chaoyang" display as "BeijingChaoyang" rather than repeating
            // "Beijing".
            if (TextUtils.equals(mAddressInfo.getProcName(), mAddressInfo
                    .getCityName())) {
                tv_area.setText(
                        mAddressInfo.getCityName() + mAddressInfo.getDistrictName());
            } else {
                tv_area.setText(
                        mAddressInfo.getProcName() + mAddressInfo
                                .getCityName() + mAddressInfo.getDistrictName());
            }
            // The area is a TextView without a watcher, so it is grayed by hand when the stored
            // address produced text.
            if (!TextUtils.isEmpty(tv_area.getText())) {
                tv_area.setTextColor(colorGray);
            }
            et_addr.setText(mAddressInfo.getAddr());
            et_addr.setSelection(et_addr.getText().length());
            // The stored flag "1" marks the default address; any other value leaves the box
            // unchecked.
            cb_default.setChecked("1".equals(mAddressInfo.getIsUse()));
        } else {
            //获取当前位置
            getLocationPermission();
        }
    }

    private void initData() {
        mCompositeSubscription = new CompositeDisposable();
        mAddShippingElement = new AddAddressElement();
        mUpdateAddressElement = new UpdateAddressElement();
        mDeleteAddressElement = new DeleteAddressElement();
        mSetDefaultAddressElement = new SetDefaultAddressElement();
    }


    /**
     * Parses the cached area data from SharedPreferencesUtil on an IO thread and delivers the
     * result on the main thread. A parse exception goes to onError, which only dismisses the
     * loading dialog and leaves mProvinceBean unchanged. The emitter never signals completion, so
     * the subscription lives until onDestroy disposes it.
     */
    private void getProvinceData() {
        Disposable subscription =
                Observable.create(
                        new ObservableOnSubscribe<ProvinceUtil.ProvinceBean>() {

                            @Override
                            public void subscribe(
                                    ObservableEmitter<ProvinceUtil.ProvinceBean> e) {
                                try {
                                    e.onNext(ProvinceUtil.parseJSON(SharedPreferencesUtil
                                            .getCacheAreaData(
                                                    AddShippingActivity.this)));
                                } catch (Exception ex) {
                                    e.onError(ex);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new CustomerObserver<ProvinceUtil.ProvinceBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        dissmissLoadingDialog();
                                    }

                                    @Override
                                    public void onNext(final ProvinceUtil.ProvinceBean provinceBean) {
                                        dissmissLoadingDialog();
                                        mProvinceBean = provinceBean;
                                        // Empty data is stored but shows nothing; the loading
                                        // dialog has already been dismissed above.
                                        if (mProvinceBean == null || mProvinceBean.isEmpty()) {
                                        } else {
                                            // Triggered from pickArea this opens the picker;
                                            // triggered from create-mode start it fills in a
                                            // default region instead.
                                            if (showPicker) {
                                                showPicker = false;
                                                showAddressPicker();
                                            } else {
                                                showLocation();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
        mCompositeSubscription.add(subscription);
    }

    private void showAddressPicker() {
        // The callback receives one index per level, and the lists are aligned by index: options1
        // 2, option2 0 and options3 1 select province list item 2, city list [2][0] and district
        // list [2][0][1].
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = mProvinceBean.getProvinceList().get(options1);
                mCity = mProvinceBean.getCityList().get(options1).get(option2);
                // A city may have a null or empty district list; a district with empty name and
                // code then stands in, so mDistrict is never null after a selection and the label
                // shows only province and city.
                if (mProvinceBean.getDistrictList().get(options1).get(option2) != null && mProvinceBean.getDistrictList().get(options1).get(option2).size() != 0) {
                    mDistrict = mProvinceBean.getDistrictList().get(options1).get(option2).get(options3);
                } else {
                    mDistrict = new ProvinceUtil.RegionBean();
                    mDistrict.setName("");
                    mDistrict.setCode("");
                }
                if (mProvince.getName().equals(mCity.getName())) {
                    tv_area.setText(mCity.getName() + mDistrict.getName());
                } else {
                    tv_area.setText(mProvince.getName() + mCity.getName() + mDistrict.getName());
                }
                if (mAddressInfo != null) {
                    // In edit mode the area turns gray only when the chosen district code equals
                    // the stored one; any other selection, including a blank district code, turns
                    // it black.
                    if (mDistrict == null || mDistrict.getCode() == null || !mDistrict.getCode().equals(mAddressInfo.getDistrictCode())) {
                        tv_area.setTextColor(colorBlack);
                    } else {
                        tv_area.setTextColor(colorGray);
                    }
                }
            }
        }).setSubmitText("完成")//确定按钮文字
                .setCancelText(" ")//取消按钮文字
                .setTitleText("选择地点")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.normal_font_color))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.normal_font_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.normal_font_color))//取消按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // Province, city and district lists are passed together so the picker's three wheels index
        // into the same nested structure the callback reads.
        pvOptions.setPicker(mProvinceBean.getProvinceList(),
                mProvinceBean.getCityList(), mProvinceBean.getDistrictList());
        pvOptions.show();
    }

    /**
     * Both helpers only chain to getProvinceData; with showPicker false the result goes to
     * showLocation.
     */
    private void getLocationPermission() {
        getLocation();
    }

    private void getLocation() {
        getProvinceData();
    }

    /**
     * Prefills a default region from the loaded data. It takes the first province with a non-empty
     * name, the first named city inside that province, and in that city the first named district,
     * falling back to the district at index 0 when none is named.
     */
    private void showLocation() {
        if (mProvinceBean == null || mProvinceBean.isEmpty()) {
            //无地区数据，不显示地址
        } else {
            {
                boolean isGetCity = false;
                for (int i = 0; i < mProvinceBean.getProvinceList().size(); i++) {
                    ProvinceUtil.RegionBean provinceBean = mProvinceBean.getProvinceList().get(i);
                    if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName())) {
                        mProvince = provinceBean;
                        for (int j = 0; j < mProvinceBean.getCityList().get(i).size(); j++) {
                            ProvinceUtil.RegionBean cityBean = mProvinceBean.getCityList().get(i).get(j);
                            if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                                mCity = cityBean;
                                boolean isGetDistrict = false;
                                for (int k = 0; k < mProvinceBean.getDistrictList().get(i).get(j).size(); k++) {
                                    ProvinceUtil.RegionBean districtBean = mProvinceBean.getDistrictList().get(i).get(j).get(k);
                                    if (districtBean != null && !TextUtils.isEmpty(districtBean.getName())) {
                                        mDistrict = districtBean;
                                        isGetDistrict = true;
                                        break;
                                    }
                                }
                                if (!isGetDistrict) {
                                    mDistrict = mProvinceBean.getDistrictList().get(i).get(j).get(0);
                                }
                                isGetCity = true;
                                break;
                            }
                        }
                        // The outer loop stops after the first named province whether or not a
                        // city was found there. If that province has no named city, mProvince is
                        // already set but mCity stays as it was and the area text is not changed,
                        // so addAddress can still report the region as missing.
                        break;
                    }
                }
                if (isGetCity) {
                    if (mProvince.getName().equals(mCity.getName())) {
                        tv_area.setText(mCity.getName() + mDistrict.getName());
                    } else {
                        tv_area.setText(mProvince.getName() + mCity.getName() + mDistrict.getName());
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns without
     * touching any state: name, phone present, phone format, region, then street address. Only
     * after all pass are the request parameters and the snapshot filled from the same values.
     */
    private void addAddress() {
        String strName = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(strName)) {
            ToastUtil.showToast(this, "请输入收货人姓名");
            return;
        }
        String strPhone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!RegExpUtil.isMobileNO(strPhone)) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return;
        }
        // The region passes once showLocation or the picker has set all three levels.
        if (mProvince == null || mCity == null || mDistrict == null) {
            ToastUtil.showToast(this, "请选择所在地区");
            return;
        }
        String strAddr = et_addr.getText().toString().trim();
        if (TextUtils.isEmpty(strAddr)) {
            ToastUtil.showToast(this, "请输入详细地址");
            return;
        }
        // The default flag is sent as "1" when checked and "0" otherwise; the snapshot below
        // records the same value.
        mAddShippingElement.setParams(strName, strPhone, mProvince.getCode(), mProvince.getName(), mCity.getCode(), mCity.getName(), mDistrict.getCode(), mDistrict.getName(), strAddr, cb_default.isChecked() ? "1" : "0");
        // The snapshot has no server id yet; addShippingAddress sets it from the response.
        mCurrentAddressInfo = new ShippingAddressInfo(0);
        mCurrentAddressInfo.setContactName(strName);
        mCurrentAddressInfo.setContactTel(strPhone);
        mCurrentAddressInfo.setProcCode(mProvince.getCode());
        mCurrentAddressInfo.setProcName(mProvince.getName());
        mCurrentAddressInfo.setCityCode(mCity.getCode());
        mCurrentAddressInfo.setCityName(mCity.getName());
        mCurrentAddressInfo.setDistrictCode(mDistrict.getCode());
        mCurrentAddressInfo.setDistrictName(mDistrict.getName());
        mCurrentAddressInfo.setAddr(strAddr);
        mCurrentAddressInfo.setIsUse(cb_default.isChecked() ? "1" : "0");
        addShippingAddress();
    }

    /**
     * Each text field that is empty or equal to the stored value falls back to the stored value,
     * so clearing a field keeps the old data rather than sending a blank. Only a phone number that
     * actually changed is format-checked, and isUpdateOther records whether any name, phone,
     * address or region change is pending.
     */
    private void updateAddress() {
        String strName = et_name.getText().toString().trim();
        String strPhone = et_phone.getText().toString().trim();
        String strAddr = et_addr.getText().toString().trim();
        boolean isUpdateOther = false;
        // For example, a stored name "Lee" with the field cleared sends "Lee" and does not count
        // as a change.
        if (TextUtils.isEmpty(strName) || strName.equals(mAddressInfo.getContactName())) {
            strName = mAddressInfo.getContactName();
        } else {
            isUpdateOther = true;
        }
        if (TextUtils.isEmpty(strPhone) || strPhone.equals(mAddressInfo.getContactTel())) {
            strPhone = mAddressInfo.getContactTel();
        } else {
            isUpdateOther = true;
            if (!RegExpUtil.isMobileNO(strPhone)) {
                ToastUtil.showToast(this, "请输入正确的手机号码");
                return;
            }
        }
        if (TextUtils.isEmpty(strAddr) || strAddr.equals(mAddressInfo.getAddr())) {
            strAddr = mAddressInfo.getAddr();
        } else {
            isUpdateOther = true;
        }
        //如果区域发生改变，使用新选择的区域代码，否则沿用原地址的代码
        boolean isUpdateDistrict = false;
        // The region counts as changed only when all three levels are set and the selected
        // district code differs from the stored one; choosing the same district again keeps the
        // stored codes.
        if (mProvince == null || mCity == null || mDistrict == null || mDistrict.getCode().equals(mAddressInfo.getDistrictCode())) {
        } else {
            isUpdateOther = true;
            isUpdateDistrict = true;
        }
        boolean isUpdateDefault = false;
        // The default flag changes when the checkbox state differs from whether the stored flag is
        // "1".
        if (cb_default.isChecked() == "1".equals(mAddressInfo.getIsUse())) {
        } else {
            isUpdateDefault = true;
        }
        // With nothing changed, the screen closes without a request and without setting a result;
        // toggling only the checkbox still sends an update built from the stored values.
        if (isUpdateDefault || isUpdateOther) {
        } else {
            finish();
            return;
        }
        //修改了区域的话 使用新选择的代码
        if (isUpdateDistrict) {
            // Both branches build the request and the snapshot from the same values and keep the
            // stored id, so the caller receives exactly what was sent.
            mUpdateAddressElement.setParams(mAddressInfo.getId(), strName, strPhone, mProvince.getCode(), mProvince.getName(), mCity.getCode(), mCity.getName(), mDistrict.getCode(), mDistrict.getName(), strAddr, cb_default.isChecked() ? "1" : "0");
            mCurrentAddressInfo = new ShippingAddressInfo(0);
            mCurrentAddressInfo.setId(mAddressInfo.getId());
            mCurrentAddressInfo.setContactName(strName);
            mCurrentAddressInfo.setContactTel(strPhone);
            mCurrentAddressInfo.setProcCode(mProvince.getCode());
            mCurrentAddressInfo.setProcName(mProvince.getName());
            mCurrentAddressInfo.setCityCode(mCity.getCode());
            mCurrentAddressInfo.setCityName(mCity.getName());
            mCurrentAddressInfo.setDistrictCode(mDistrict.getCode());
            mCurrentAddressInfo.setDistrictName(mDistrict.getName());
            mCurrentAddressInfo.setAddr(strAddr);
            mCurrentAddressInfo.setIsUse(cb_default.isChecked() ? "1" : "0");
        } else {
            mUpdateAddressElement.setParams(mAddressInfo.getId(), strName, strPhone, mAddressInfo.getProcCode(), mAddressInfo.getProcName(), mAddressInfo.getCityCode(), mAddressInfo.getCityName(), mAddressInfo.getDistrictCode(), mAddressInfo.getDistrictName(), strAddr, cb_default.isChecked() ? "1" : "0");
            mCurrentAddressInfo = new ShippingAddressInfo(0);
            mCurrentAddressInfo.setId(mAddressInfo.getId());
            mCurrentAddressInfo.setContactName(strName);
            mCurrentAddressInfo.setContactTel(strPhone);
            mCurrentAddressInfo.setProcCode(mAddressInfo.getProcCode());
            mCurrentAddressInfo.setProcName(mAddressInfo.getProcName());
            mCurrentAddressInfo.setCityCode(mAddressInfo.getCityCode());
            mCurrentAddressInfo.setCityName(mAddressInfo.getCityName());
            mCurrentAddressInfo.setDistrictCode(mAddressInfo.getDistrictCode());
            mCurrentAddressInfo.setDistrictName(mAddressInfo.getDistrictName());
            mCurrentAddressInfo.setAddr(strAddr);
            mCurrentAddressInfo.setIsUse(cb_default.isChecked() ? "1" : "0");
        }

        updateShippingAddress();

    }

    /**
     * Sends the prepared add request. On success the response body becomes the new address id in
     * the snapshot, which is returned under "key_shipping_address_info" with RESULT_OK. On failure
     * the loading dialog closes, VolleyErrorHelper handles the error and the screen stays open for
     * another attempt.
     */
    private void addShippingAddress() {
        showLoadingDialog();
        JsonStringRequest request = new JsonStringRequest(mAddShippingElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(AddShippingActivity.this, "新建收货地址成功");
                        Intent intent = new Intent();
                        mCurrentAddressInfo.setId(response);
                        intent.putExtra("key_shipping_address_info",
                                mCurrentAddressInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(e, AddShippingActivity.this);
                    }
                });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends the prepared update request. The snapshot already carries the stored id, so the
     * response body is not used; success returns the snapshot with RESULT_OK and closes the
     * screen.
     */
    private void updateShippingAddress() {
        showLoadingDialog();
        JsonStringRequest request = new JsonStringRequest(mUpdateAddressElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(AddShippingActivity.this, "保存地址成功");
                        Intent intent = new Intent();
                        intent.putExtra("key_shipping_address_info",
                                mCurrentAddressInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(e, AddShippingActivity.this);
                    }
                });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    /**
     * Deletes the stored address by id. Success sets RESULT_OK without an extra and closes the
     * screen; failure leaves the screen open.
     */
    private void delShippingAddress() {
        showLoadingDialog();
        mDeleteAddressElement.setParams(mAddressInfo.getId());
        ListStringRequest request = new ListStringRequest(mDeleteAddressElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(AddShippingActivity.this, "删除成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(e, AddShippingActivity.this);
                    }
                });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends a set-default request for the stored id; success sets RESULT_OK without an extra and
     * closes the screen.
     */
    private void setDefaultAddress() {
        showLoadingDialog();
        mSetDefaultAddressElement.setParams(mAddressInfo.getId());
        ListStringRequest request = new ListStringRequest(mSetDefaultAddressElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(AddShippingActivity.this, "设置成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(e, AddShippingActivity.this);
                    }
                });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to PermissionsUtil first. When mPickContactUtil recognizes a
        // contact-pick result, the contact's name and phone replace the field contents, which runs
        // the watchers and recolors the fields in edit mode.
        PermissionsUtil.onActivityResult(requestCode, resultCode, data);
        if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            et_name.setText(mPickContactUtil.getContactName());
            et_phone.setText(mPickContactUtil.getContactPhone());
        }
    }

    /**
     * Disposing the composite stops the area-data subscription. The four request elements are then
     * passed to the shared queue's cancelPendingRequests so requests still queued from this screen
     * are cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        VolleyUtil.getInstance().cancelPendingRequests(mAddShippingElement);
        VolleyUtil.getInstance().cancelPendingRequests(mUpdateAddressElement);
        VolleyUtil.getInstance().cancelPendingRequests(mDeleteAddressElement);
        VolleyUtil.getInstance().cancelPendingRequests(mSetDefaultAddressElement);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
    }

    @Override
    public boolean
    onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This hook and the start, resume and stop hooks below wrap the superclass call in the tracing
     * agent's begin and end calls and otherwise add no behavior.
     */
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
