/*
 * Shows coupons in a RecyclerView, with spacer footer rows mixed in. Each entry's getDateType
 * picks its row: 0 builds a coupon card, 1 a footer, and any other value throws. In claim mode,
 * set through setIsGain, each card shows a claim button. Outside claim mode the whole card is the
 * click target. One shared click listener serves both modes, and the coupon is put in the clicked
 * view's tag.
 */
package com.qualelin.client.kinclient.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Entries in a row of type 0 must be CouponInfo, because onBindViewHolder casts them to it.
     */
    private List<? extends BaseDataInfo> mList;
    /**
     * Read only when a ContentViewHolder is built or a claimable item is bound. Set it before
     * setList, or cards built earlier keep no listener.
     */
    private View.OnClickListener mListener;
    /**
     * True switches the cards to claim mode. Nothing is redrawn when it changes, so set it before
     * setList.
     */
    private boolean isGain = false;
    private int colorGray;
    private int colorTheme;

    public CouponRecyclerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

        // Both colors are resolved once here, so each bind only picks between two ints.
        colorGray = mContext.getResources().getColor(R.color.theme_gray);
        colorTheme = mContext.getResources().getColor(R.color.theme_color);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws every row.
     */
    public void setList(List<? extends BaseDataInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    // 列表项及领取按钮的点击事件
    public void setItemClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setIsGain(boolean isGain) {
        this.isGain = isGain;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // The type comes from getItemViewType. Example: an entry whose getDateType is 1 gets the
        // footer layout.
        switch (viewType) {
            case 0:
                // With a null parent the root's XML layout params are dropped, so full width and
                // wrap height are set by hand.
                view = mLayoutInflater.inflate(R.layout.layout_recycler_item_coupon, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new ContentViewHolder(view);
                break;

            case 1:
                view = mLayoutInflater.inflate(R.layout.layout_recycler_item_foot, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new FootViewHolder(view);
                break;

            default:
                throw new RuntimeException("there is no type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Uses the same position as getItemViewType, so a type-0 row here holds a CouponInfo.
            CouponInfo info = (CouponInfo) mList.get(position);

            if (null != info) {
                GlideUtil.loadImage(mContext, info.getCoverPhoto(), contentHolder.iv_pic,
                        R.drawable.pic_image_placeholder);

                // 1:金额抵扣，否则折扣抵扣
                if ("1".equals(info.getCouponType())) {
                    VisibleUtil.visible(contentHolder.tv_money);
                    VisibleUtil.gone(contentHolder.tv_discount);
                    contentHolder.tv_value.setText(info.getValue());
                } else {
                    VisibleUtil.gone(contentHolder.tv_money);
                    VisibleUtil.visible(contentHolder.tv_discount);
                    contentHolder.tv_value.setText(info.getDiscountNum());
                }

                contentHolder.tv_sill.setText(info.getDescription());
                contentHolder.tv_desc.setText(info.getUseScope());
                // Joins the two times with a tilde. Example: start "A" and end "B" give "A~B". A
                // null time prints as "null".
                contentHolder.tv_valid_date.setText(String.format("%s~%s", info.getStartUseTime(), info.getEndUseTime()));

                // Outside claim mode, coupons whose use status is not "1" are drawn in gray.
                // Example: isGain false and status "2" gives gray. In claim mode every card uses
                // the theme color.
                if (!isGain && !"1".equals(info.getUseStatus())) {
                    contentHolder.tv_money.setTextColor(colorGray);
                    contentHolder.tv_discount.setTextColor(colorGray);
                    contentHolder.tv_value.setTextColor(colorGray);
                    contentHolder.tv_sill.setTextColor(colorGray);
                } else {
                    contentHolder.tv_money.setTextColor(colorTheme);
                    contentHolder.tv_discount.setTextColor(colorTheme);
                    contentHolder.tv_value.setTextColor(colorTheme);
                    contentHolder.tv_sill.setTextColor(colorTheme);
                }

                if (isGain) {
                    VisibleUtil.visible(contentHolder.tv_gain);
                    // In claim mode only the button reacts, so the card's own listener from the
                    // holder constructor is turned off.
                    contentHolder.v_item.setClickable(false);

                    // 0:已领完 1:可领取 2:已领取 其他:不可领取
                    if ("0".equals(info.getGetStatus())) {
                        contentHolder.tv_gain.setText("已领完");
                        contentHolder.tv_gain.setEnabled(false);
                    } else if ("1".equals(info.getGetStatus())) {
                        contentHolder.tv_gain.setText("点击领取");
                        contentHolder.tv_gain.setEnabled(true);
                        // Only a claimable coupon gets the listener and its tag on the button. The
                        // other states just disable the button.
                        contentHolder.tv_gain.setOnClickListener(mListener);
                        contentHolder.tv_gain.setTag(info);
                    } else if ("2".equals(info.getGetStatus())) {
                        contentHolder.tv_gain.setText("已领取");
                        contentHolder.tv_gain.setEnabled(false);
                    } else {
                        contentHolder.tv_gain.setText("不可领取");
                        contentHolder.tv_gain.setEnabled(false);
                    }
                } else {
                    VisibleUtil.gone(contentHolder.tv_gain);
                    // The card's own listener, attached in the holder constructor, reads this tag.
                    contentHolder.v_item.setTag(info);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before setList, or with a null list, the adapter shows no rows.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes setList has been called, since it is only asked for positions below
        // getItemCount.
        return mList.get(position).getDateType();
    }

    class ContentViewHolder extends BaseRecyclerViewHolder {
        private View v_item;
        private ImageView iv_pic;
        private TextView tv_money;
        private TextView tv_value;
        private TextView tv_discount;
        private TextView tv_sill;
        private TextView tv_gain;
        private TextView tv_desc;
        private TextView tv_valid_date;

        public ContentViewHolder(View view) {
            super(view);

            v_item = view.findViewById(R.id.id_item);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_money = view.findViewById(R.id.tv_money);
            tv_value = view.findViewById(R.id.tv_value);
            tv_discount = view.findViewById(R.id.tv_discount);
            tv_sill = view.findViewById(R.id.tv_sill);
            tv_gain = view.findViewById(R.id.tv_gain);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_valid_date = view.findViewById(R.id.tv_valid_date);

            // The listener is read at construction time, so later calls to setItemClickListener do
            // not reach this holder.
            v_item.setOnClickListener(mListener);
        }
    }

    class FootViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_foot;
        private View vSpace;

        public FootViewHolder(View view) {
            super(view);

            tv_foot = view.findViewById(R.id.tv_foot);
            vSpace = view.findViewById(R.id.id_space);

            // The footer's text is hidden and only the spacer shows, so the row adds blank space.
            VisibleUtil.gone(tv_foot);
            VisibleUtil.visible(vSpace);
        }
    }
}
