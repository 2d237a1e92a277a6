/*
 * Shows a coupon-picking list that mixes group title rows with coupon rows. The view type comes
 * from each item's getDateType(): 2 selects the title layout, and any other value selects the
 * coupon layout. Selection state lives in each CouponInfo's selected flag inside the list passed
 * to setList(). A click on an enabled coupon clears every coupon's flag, sets the clicked one to
 * its toggled value, and redraws everything. That allows at most one selected coupon, or none.
 * getList() hands back the same list, so the caller reads the chosen coupon from it.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.shop.data.CouponTitleInfo;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 确认订单-选择优惠券: dateType 2 分组标题, 0 优惠券(可用的可单选, 再点一次取消)
 */
public class ConfirmOrderCouponRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BaseDataInfo> mList;

    public ConfirmOrderCouponRecyclerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference, so selection changes made by clicks are visible in that
     * same list.
     */
    public void setList(List<BaseDataInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<BaseDataInfo> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the title layout. Every other type is bound as a coupon and cast to
        // CouponInfo, so such an item of any other class would throw in onBindViewHolder.
        if (viewType == 2) {
            return new TitleViewHolder(mLayoutInflater.inflate(R.layout.layout_recycler_item_confirm_coupon_title, parent, false));
        }
        return new CouponViewHolder(mLayoutInflater.inflate(R.layout.layout_recycler_item_confirm_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tvTitle.setText(((CouponTitleInfo) mList.get(position)).getName());
            return;
        }
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        final CouponInfo info = (CouponInfo) mList.get(position);
        // Coupon type "1" shows an amount with two decimals after ¥. Any other type, including
        // null, shows the discount number followed by 折.
        if ("1".equals(info.getCouponType())) {
            viewHolder.tvValue.setText("¥" + PriceFormatUtil.formatPrice(info.getValue(), 2));
        } else {
            viewHolder.tvValue.setText(info.getDiscountNum() + "折");
        }
        viewHolder.tvSill.setText("满" + info.getMinValue() + "可用");
        viewHolder.tvName.setText(info.getCouponName());
        viewHolder.tvValidDate.setText(info.getStartUseTime() + "至" + info.getEndUseTime());
        viewHolder.cbSelect.setChecked(info.isSelected());
        // A disabled coupon gets a disabled checkbox and half opacity, and the click listener
        // below returns early for it.
        viewHolder.cbSelect.setEnabled(info.isEnabled());
        viewHolder.itemView.setAlpha(info.isEnabled() ? 1f : 0.5f);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!info.isEnabled()) {
                    return;
                }
                // The toggled value is computed before the clearing loop, because the loop also
                // resets this item. For example, clicking the selected coupon A gives
                // selected=false, so nothing stays selected. Clicking B while A is selected gives
                // selected=true, so A is cleared and B is set.
                boolean selected = !info.isSelected();
                for (BaseDataInfo item : mList) {
                    if (item instanceof CouponInfo) {
                        ((CouponInfo) item).setSelected(false);
                    }
                }
                info.setSelected(selected);
                // A full refresh is needed because the previously selected row elsewhere in the
                // list also changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList() is called, or when it is given null, the list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDateType();
    }

    class TitleViewHolder extends BaseRecyclerViewHolder {
        TextView tvTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    class CouponViewHolder extends BaseRecyclerViewHolder {
        TextView tvValue, tvSill, tvName, tvValidDate;
        CheckBox cbSelect;

        CouponViewHolder(View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvSill = itemView.findViewById(R.id.tv_sill);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValidDate = itemView.findViewById(R.id.tv_valid_date);
            cbSelect = itemView.findViewById(R.id.cb_select);
        }
    }
}
