/*
 * Lets the user pick one product spec, grouped by spec type, choose a quantity within that spec's
 * bounds, and confirm the choice. The caller passes the flat spec list and a flat index through
 * arguments, and onCreate reads them back. convertView groups the entries into typeList/specList,
 * turns the flat index into a type index (item1) and a spec index (item2), and binds two tag flow
 * layouts to them. Each selection change runs initViewDate, which resets the quantity bounds, the
 * quantity and the price. Confirming posts an AddCartEvent on EventBus with an event code chosen
 * by the event argument.
 */
package com.qualelin.client.kinclient.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.dialog.adapter.FlowTagAdapter;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;
import com.qualelin.client.kinclient.shop.event.AddCartEvent;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import com.qualelin.client.kinclient.utils.CallPhoneUtil;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.FormatUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.views.ToastUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情规格选择dialog 带预约标识
 */
public class ProductDetailSpecReservationDialog extends BaseNiceDialog {

    TextView tvPrice, tvMiniNum, tvPhone, tvDesc, tvToPay;
    TagFlowLayout flowLayoutType, flowLayoutSpec;
    EditText etNum;
    LinearLayout layoutPhone;

    /**
     * mList is the flat list from the arguments; typeList holds one entity per distinct spec type
     * value and specList holds that type's entries, so typeList index i always matches specList
     * index i.
     */
    List<ProductSpecEntity> mList, typeList;
    List<List<ProductSpecEntity>> specList;
    FlowTagAdapter typeFlowTagAdapter, specFlowTagAdapter;
    /**
     * item is the caller's flat index and is reduced in place while being resolved; item1 and
     * item2 are the selected type and the selected spec within it; event picks the posted event
     * code, and only 0 notifies the host activity.
     */
    int item = 0, item1 = 0, item2 = 0, event;

    /**
     * The list is stored as Serializable, so it must implement Serializable or the cast throws;
     * event falls back to 0 when absent.
     */
    public static ProductDetailSpecReservationDialog getInstance(List<ProductSpecEntity> specEntityList, int item) {
        ProductDetailSpecReservationDialog dialog = new ProductDetailSpecReservationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("specEntityList", (Serializable) specEntityList);
        bundle.putInt("item", item);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ProductDetailSpecReservationDialog getInstance(List<ProductSpecEntity> specEntityList, int item, int event) {
        ProductDetailSpecReservationDialog dialog = new ProductDetailSpecReservationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("specEntityList", (Serializable) specEntityList);
        bundle.putInt("item", item);
        bundle.putInt("event", event);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by one of the getInstance factories.
        mList = (List<ProductSpecEntity>) getArguments().getSerializable("specEntityList");
        item = getArguments().getInt("item", 0);
        event = getArguments().getInt("event", 0);
        typeList = new ArrayList<>();
        specList = new ArrayList<>();
    }

    @Override
    public int intLayoutId() {
        return R.layout.layout_dialog_product_detail_choice_spec_reservation;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        etNum = holder.getView(R.id.et_num);
        tvDesc = holder.getView(R.id.tv_desc);
        tvPrice = holder.getView(R.id.tv_price);
        flowLayoutType = holder.getView(R.id.tag_flow_type);
        flowLayoutSpec = holder.getView(R.id.tag_flow_spec);
        tvMiniNum = holder.getView(R.id.tv_mini_num);
        tvToPay = holder.getView(R.id.tv_to_pay);

        layoutPhone = (LinearLayout) holder.getView(R.id.id_phone);
        tvPhone = (TextView) holder.getView(R.id.tv_phone);

        // With no entries, views are bound but no listeners are attached, and the selection code
        // that indexes get(0) is skipped.
        if (null == mList || mList.size() == 0) {
            return;
        }

        // The service description and phone are taken only from the first entry.
        if (mList.get(0).getReservationDesc() != null && !"".equals(mList.get(0).getReservationDesc())) {
            tvDesc.setText("服务需知：\n" + mList.get(0).getReservationDesc());
        }

        if (mList.get(0).getReservationTel() != null && !"".equals(mList.get(0).getReservationTel())) {
            layoutPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(mList.get(0).getReservationTel());
        } else {
            layoutPhone.setVisibility(View.GONE);
        }

        layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打电话
                CallPhoneUtil.callPhone(getContext(), mList.get(0).getReservationTel());
            }
        });

        // LinkedHashMap keeps types in order of first appearance and skips null entries; if one
        // type's entries are not adjacent in mList, they are gathered together, so flat indexes
        // below count group order rather than mList order.
        LinkedHashMap<String, List<ProductSpecEntity>> lhmr = new LinkedHashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            ProductSpecEntity entity = mList.get(i);
            if (null == entity) {
                continue;
            }
            List<ProductSpecEntity> list = lhmr.get(entity.getSpecTypeVal());
            if (list == null) {
                list = new ArrayList<>();
                lhmr.put(entity.getSpecTypeVal(), list);
            }
            list.add(entity);
        }

        for (Map.Entry<String, List<ProductSpecEntity>> entry : lhmr.entrySet()) {
            String key = entry.getKey();
            typeList.add(new ProductSpecEntity(key));
            specList.add(entry.getValue());
        }

        // Turns the flat index into group and offset by subtracting group sizes; e.g. sizes [3,2]
        // and item 4: group 0 gives 4>=3 so item becomes 1, group 1 gives 1<2 so item1=1, item2=1.
        // An index past the total leaves both at 0.
        for (int i = 0; i < specList.size(); i++) {
            if (item < specList.get(i).size()) {
                item1 = i;
                item2 = item;
                break;
            } else {
                if (item >= specList.get(i).size()) {
                    item = item - specList.get(i).size();
                }
            }
        }

        typeFlowTagAdapter = new FlowTagAdapter(typeList, getContext());
        flowLayoutType.setAdapter(typeFlowTagAdapter);
        typeFlowTagAdapter.setSelectedList(new int[]{item1});

        initSpecFlowLayout();
        flowLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the already selected type re-applies the selection so it stays marked,
                // with no other change.
                if (item1 == position) {
                    typeFlowTagAdapter.setSelectedList(new int[]{position});
                } else {
                    // A new type resets the spec to its first entry; start sums the sizes of
                    // earlier groups to get that entry's flat index, e.g. sizes [3,2] and type 1
                    // gives 3.
                    item1 = position;
                    item2 = 0;
                    initSpecFlowLayout();
                    initViewDate(specList.get(item1).get(item2));
                    int start = 0;
                    for (int i = 0; i < item1; i++) {
                        start += specList.get(i).size();
                    }
                    if (event == 0)
                        ((ProductDetailNewActivity) getActivity()).checkProductSpec(start);
                }
                return false;
            }
        });
        // Sets the bounds, quantity and price for the preselected spec.
        initViewDate(specList.get(item1).get(item2));

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A value above the limit is clamped and written back, which runs this watcher
                // again with the clamped number; values below the minimum are kept here and
                // rejected on confirm.
                String num = editable.toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    int checkNum = Integer.parseInt(num);
                    if (checkNum > mLimitNum) {
                        ToastUtil.showToastShort(getContext(), "当前已经是单账号限制购买数量");
                        mBuyNum = mLimitNum;
                        etNum.setText("" + mBuyNum);
                    } else {
                        mBuyNum = checkNum;
                    }
                } else {
                    // Empty text means quantity 0, so the price shows zero.
                    mBuyNum = 0;
                }

                ProductSpecEntity productSpecB = specList.get(item1).get(item2);
                computedValue(Float.parseFloat(productSpecB.getPrice()), mBuyNum);
            }
        });

        //数量减少
        holder.setOnClickListener(R.id.tv_num_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 0 (field cleared) the quantity first jumps to the minimum, and since it
                // then equals the minimum the toast is shown too; e.g. min 2: buy 0 becomes 2 with
                // a toast.
                if (mBuyNum == 0) {
                    mBuyNum = mMinNum;
                    etNum.setText("" + mBuyNum);
                }
                if (mBuyNum > mMinNum) {
                    mBuyNum--;
                    etNum.setText("" + mBuyNum);
                } else {
                    ToastUtil.showToastShort(getContext(), "当前已经是最小购买数量");
                }
            }
        });

        //数量增加
        holder.setOnClickListener(R.id.tv_num_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only goes up to mLimitNum, which initViewDate keeps between 1 and 99999.
                if (mBuyNum < mLimitNum) {
                    mBuyNum++;
                    etNum.setText("" + mBuyNum);
                } else {
                    ToastUtil.showToastShort(getContext(), "当前已经是单账号限制购买数量");
                }
            }
        });

        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps.
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                // Checks the field text rather than mBuyNum; the upper bound is already enforced
                // by the watcher.
                if (etNum.getText().toString().isEmpty()) {
                    ToastUtil.showToastShort(getContext(), "请选择数量");
                    return;
                } else if (Integer.parseInt(etNum.getText().toString()) < mMinNum) {
                    ToastUtil.showToastShort(getContext(), "当前最小购买数量为" + mMinNum);
                    return;
                }
                // Dismisses before posting; event 0, 1 and 2 post codes 20, 23 and 24, and any
                // other value posts nothing.
                dialog.dismiss();
                if (event == 0)
                    EventBus.getDefault().post(new EventUtil(20,
                            new AddCartEvent(specList.get(item1).get(item2).getId(), mBuyNum + "", true)));
                else if (event == 1)
                    EventBus.getDefault().post(new EventUtil(23,
                            new AddCartEvent(specList.get(item1).get(item2).getId(), mBuyNum + "", true)));
                else if (event == 2)
                    EventBus.getDefault().post(new EventUtil(24,
                            new AddCartEvent(specList.get(item1).get(item2).getId(), mBuyNum + "", true)));
            }
        });

        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the spec adapter and listener for the current type each time the type changes,
     * preselecting item2.
     */
    private void initSpecFlowLayout() {
        specFlowTagAdapter = new FlowTagAdapter(specList.get(item1), getContext());
        flowLayoutSpec.setAdapter(specFlowTagAdapter);
        specFlowTagAdapter.setSelectedList(new int[]{item2});

        flowLayoutSpec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Re-tapping the current spec just keeps it selected.
                if (item2 == position) {
                    specFlowTagAdapter.setSelectedList(new int[]{position});
                } else {
                    item2 = position;
                    initViewDate(specList.get(item1).get(item2));

                    // Flat index is the earlier group sizes plus item2, e.g. sizes [3,2], type 1
                    // spec 1 gives 4, the same scheme getInstance's item uses.
                    int start = 0;
                    for (int i = 0; i < item1; i++) {
                        start += specList.get(i).size();
                    }
                    start = start + item2;
                    if (event == 0)
                        ((ProductDetailNewActivity) getActivity()).checkProductSpec(start);
                }
                return false;
            }
        });
    }

    /**
     * Quantity state; mLimitNum stays 0 until initViewDate runs for the first entry.
     */
    private int mMinNum = 1;
    private int mLimitNum = 0;
    private int mBuyNum = 1;

    /**
     * Runs on every spec change and always resets the quantity to the new minimum.
     */
    private void initViewDate(ProductSpecEntity entity) {
        //最小购买量
        mMinNum = PriceFormatUtil.convertInt(entity.getLowestNum());
        // A lowest number below 1 becomes 1.
        if (mMinNum < 1) {
            mMinNum = 1;
        }
        mLimitNum = entity.getLimitNum();

        // A limit of zero or less, or above 99999, becomes 99999.
        if (mLimitNum <= 0 || mLimitNum > 99999) {
            mLimitNum = 99999;
        }
        mBuyNum = mMinNum;
        tvMiniNum.setText(mMinNum + entity.getUnit() + "起预约");
        // Setting the text also fires the quantity watcher, which recomputes the price as well.
        etNum.setText("" + mBuyNum);
        computedValue(Float.parseFloat(entity.getPrice()), mBuyNum);
    }

    /**
     * Shows price times quantity, multiplied through FormatUtil.multiply and formatted with
     * floatFormatTwo.
     */
    private void computedValue(Float price, int num) {
        tvPrice.setText(FormatUtil.floatFormatTwo(FormatUtil.multiply(price.floatValue(), num).floatValue()));
    }
}
