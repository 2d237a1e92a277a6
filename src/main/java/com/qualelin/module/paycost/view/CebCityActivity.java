/*
 * Loads every city supported for utility payment, flattens them into one indexed list, and reports
 * the tapped city to EventBus subscribers. The adapter created in initWidget is the state shared
 * by all three setup methods. Data arrives asynchronously in initData and replaces the adapter
 * content.
 */
package com.qualelin.module.paycost.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.module.base.event.HouseCityEvent;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebCityBinding;
import com.qualelin.module.paycost.model.RespCebAllCity;
import com.qualelin.module.paycost.model.request.ReqCebAllCity;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.view.adapter.CebCityListAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费：选择城市，选中后发送 HouseCityEvent 并关闭
 */
@Route(path = "/paycost/view/CebCityActivity")
public class CebCityActivity extends BaseActivity<ModulePaycostActivityCebCityBinding> {
    /**
     * Created in initWidget and used in initListener and initData, so both of those must run after
     * initWidget.
     */
    private CebCityListAdapter mCebCityListAdapter;

    @Override
    protected ModulePaycostActivityCebCityBinding bindingView() {
        return ModulePaycostActivityCebCityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("选择城市");
        getBindingView().layoutIndexable.setLayoutManager(new LinearLayoutManager(this));
        mCebCityListAdapter = new CebCityListAdapter(this);
        getBindingView().layoutIndexable.setAdapter(mCebCityListAdapter);
        getBindingView().layoutIndexable.setOverlayStyle_Center();
        getBindingView().layoutIndexable.setCompareMode(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // The callback receives both original and current positions, but only the tapped entity is
        // read. Any reordering of the list therefore cannot change which city is sent.
        mCebCityListAdapter.setOnItemContentClickListener((View v, int originalPosition, int currentPosition, RespCebAllCity.CityModelBean entity) -> {
            // This is a plain post, not a sticky one, so only subscribers already registered at
            // this moment receive the city.
            EventBus.getDefault().post(new HouseCityEvent(entity.getCityId(), entity.getCityName()));
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        PayCostServiceImpl.getCebAllCity(getActivity(), new ReqCebAllCity(), new BaseObserver<RespCebAllCity>(this, true) {
            @Override
            public void onSuccess(RespCebAllCity data) {
                // Categories are flattened in server order, with no sorting here. A null response,
                // a null category list, or a null city list inside a category adds nothing, so the
                // adapter always gets a list, possibly an empty one.
                List<RespCebAllCity.CityModelBean> cities = new ArrayList<>();
                if (data != null && data.getCityCategoryModelList() != null) {
                    for (RespCebAllCity.CityCategoryModelListBean category : data.getCityCategoryModelList()) {
                        if (category.getCityModelList() != null) {
                            cities.addAll(category.getCityModelList());
                        }
                    }
                }
                mCebCityListAdapter.setDatas(cities);
            }
        });
    }
}
