/*
 * Shows recommended products in a RecyclerView as a two-column grid of cards, followed by a footer
 * that spans the full width. The type of each list entry comes from its getDateType: 0 makes a
 * product card and 1 the footer; any other value throws. Both listeners are attached when a card's
 * holder is created, so they must be set before the list first lays out. On each bind the product
 * entity is stored as a tag on the card and on its dialog icon, so one shared listener can tell
 * which product was tapped.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.home.data.RecommendEntity;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.DimenUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ScreenUtil;
import com.velbelia.tools.views.CustomRoundAngleImageView;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

/******************************************************************
 *类描述：推荐商品
 ******************************************************************/
public class RecommendRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<RecommendEntity> mList;

    /**
     * Item click listener, attached to each card's root view.
     */
    private View.OnClickListener mListener;
    /**
     * Listener for the icon that opens the spec dialog on each card.
     */
    private View.OnClickListener showSpecDialogListener;

    public RecommendRecyclerAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps a reference to the caller's list and redraws everything; a null list shows no items.
     */
    public void setList(List<RecommendEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Has no effect on cards that already exist, since each holder reads the listener only in its
     * constructor.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public void setSpecDialogListener(View.OnClickListener listener) {
        showSpecDialogListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The layout is inflated with no parent, so the layout params of its XML root are dropped
        // and have to be set here instead.
        if (0 == type) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_recommend, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            RecommendRecyclerAdapter.RecommendViewHolder viewHolder = new RecommendRecyclerAdapter.RecommendViewHolder(view);
            return viewHolder;
        } else if (1 == type) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_foot, null);
            // The footer needs StaggeredGridLayoutManager params, because onBindViewHolder casts
            // to that type to make it span the full width.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            FootViewHolder viewHolder = new FootViewHolder(view);
            return viewHolder;
        }

        // Reached for any view type other than 0 or 1.
        throw new RuntimeException("there is no type that matches the type " + type);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
            // A null entity skips all binding, so the row keeps whatever a recycled holder last
            // showed.
            RecommendEntity entity = mList.get(position);

            if (entity != null) {
                GlideUtil.loadImage(mContext, entity.getImageUrl(), viewHolder.iv_pic, R.drawable.pic_image_placeholder);
                viewHolder.tv_name.setText(entity.getTitle());
                try {
                    String price = PriceFormatUtil.formatPrice(entity.getPrice(), 2);
                    // If the formatted price were "12.50", "12" would go to tv_price and ".50" to
                    // tvPriceDecimal. Without a dot the whole string is shown and the decimal part
                    // is cleared, so a recycled row drops its old decimals.
                    if (price.indexOf(".") != -1) {
                        String[] prices = price.split("\\.");
                        viewHolder.tv_price.setText(prices[0]);
                        viewHolder.tvPriceDecimal.setText("." + prices[1]);
                    } else {
                        viewHolder.tv_price.setText(price);
                        viewHolder.tvPriceDecimal.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tags are refreshed on every bind, so a recycled card reports the product it now
                // shows.
                viewHolder.rootView.setTag(entity);
                viewHolder.ivShowDialog.setTag(entity);

            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) footViewHolder.rootView.getLayoutParams();
            // Makes the footer span every column of the staggered grid, not just one.
            params.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity reports its own type, so the list has to mix product entries with footer
        // entries in display order.
        return mList.get(position).getDateType();
    }

    class RecommendViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private CustomRoundAngleImageView iv_pic;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tvPriceDecimal;
        private ImageView ivShowDialog;


        public RecommendViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.id_item);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tvPriceDecimal = itemView.findViewById(R.id.tv_price_decimal);
            ivShowDialog = itemView.findViewById(R.id.iv_show_dialog);
            // The image height is set equal to one column's width, which makes the picture square.
            // This cast assumes the image's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
            params.height = getWidth(mContext);
            rootView.setOnClickListener(mListener);
            ivShowDialog.setOnClickListener(showSpecDialogListener);
        }

        private int getWidth(Context context) {
            // Two columns share the screen width minus 40dp. For example, a 1080px screen at
            // density 3 loses 120px, giving (1080 − 120) / 2 = 480px.
            return (ScreenUtil.getScreenWidth(context) - DimenUtil.dp2px(context, 40)) / 2;
        }
    }

    class FootViewHolder extends BaseRecyclerViewHolder {
        /**
         * This is the whole item view, so onBindViewHolder can reach its layout params.
         */
        private View rootView;

        public FootViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }
}
