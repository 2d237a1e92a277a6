/*
 * Feeds a RecyclerView with two kinds of rows taken from one list of BaseDataInfo: a header row
 * holding a house-type banner, and category rows holding an image and a name. getItemViewType
 * reads each entry's getDateType, onCreateViewHolder inflates the matching layout for type 1 or 2,
 * and onBindViewHolder fills the holder according to which holder class it got. The list and the
 * click listener live on the adapter and are shared by every bind. The header holder sizes its
 * banner once its width has been measured.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.html.AgentWebActivity;
import com.qualelin.client.kinclient.shop.HouseTypeActivity;
import com.qualelin.client.kinclient.shop.data.HouseTypeEntity;
import com.qualelin.client.kinclient.shop.data.ProductClassifyInfo;
import com.qualelin.client.kinclient.views.CustomerCircleIndicator;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.DimenUtil;
import com.velbelia.tools.utils.ScreenUtil;
import com.velbelia.tools.views.CustomRoundAngleImageView;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MeiJuClassRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Values that entries must return from getDateType; any other value makes onCreateViewHolder
     * throw.
     */
    public static final int DETAIL_HEAD = 1;
    public static final int DETAIL_CLASS = 2;

    private Context mContext;

    private List<BaseDataInfo> mList;

    private LayoutInflater mLayoutInflater;

    /**
     * Shared click handler for every category row; each row carries its ProductClassifyInfo as the
     * view tag so this one listener can tell the rows apart.
     */
    private View.OnClickListener mListener;


    public MeiJuClassRecyclerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    /**
     * Keeps the passed list itself and redraws every row; passing null gives an item count of 0.
     */
    public void setList(List<BaseDataInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View inflate;
        if (DETAIL_HEAD == viewType) {
            // Inflating with a null parent drops the root's layout params, so full-width,
            // wrap-height params are set by hand.
            inflate = mLayoutInflater.inflate(R.layout.layout_recycler_item_meiju_head, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new HouseViewHolder(inflate);
        } else if (DETAIL_CLASS == viewType) {
            inflate = mLayoutInflater.inflate(R.layout.layout_recycler_item_meiju_class, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new RecommendViewHolder(inflate);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        if (mHolder instanceof HouseViewHolder) {
            HouseViewHolder holder = (HouseViewHolder) mHolder;
            // The header entry carries its own list of banner items; a null or empty list hides
            // the title and the banner instead.
            List<HouseTypeEntity> mData = mList.get(position).getmList();
            if (mData != null && mData.size() > 0) {
                holder.layoutHouseTitle.setVisibility(View.VISIBLE);
                holder.banner.setVisibility(View.VISIBLE);
                holder.banner.setIndicator(new CustomerCircleIndicator(mContext));
                holder.banner.setIndicatorGravity(1);
                // Each bind builds a fresh indicator and banner adapter over this entry's items
                // and restarts the banner.
                HouseTypeBannerAdapter adapter = new HouseTypeBannerAdapter(mData, mContext);
                holder.banner.setAdapter(adapter);
                holder.banner.start();
                holder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The click index points into mData, so the page opened is the url of the
                        // tapped banner item.
                        AgentWebActivity.startAc(mContext, mData.get(position).getUrl(), true);
                    }
                });
            } else {
                holder.layoutHouseTitle.setVisibility(View.GONE);
                holder.banner.setVisibility(View.GONE);
            }
        } else if (mHolder instanceof MeiJuClassRecyclerAdapter.RecommendViewHolder) {
            MeiJuClassRecyclerAdapter.RecommendViewHolder holder = (MeiJuClassRecyclerAdapter.RecommendViewHolder) mHolder;
            // Rows of type DETAIL_CLASS must be ProductClassifyInfo entries, or this cast fails.
            ProductClassifyInfo info = (ProductClassifyInfo) mList.get(position);
            GlideUtil.loadImage(mContext, info.getImgUrl(), holder.ivPic, R.drawable.pic_image_placeholder);
            holder.tvClass.setText(info.getClassifyName());
            holder.rootView.setTag(info);
            holder.rootView.setOnClickListener(mListener);
            // Alternates the divider lines by position parity: position 0 shows only the right
            // line and position 1 only the left, so even and odd rows get mirrored lines.
            if (position % 2 == 0) {
                holder.viewLeft.setVisibility(View.GONE);
                holder.viewRight.setVisibility(View.VISIBLE);
            } else {
                holder.viewLeft.setVisibility(View.VISIBLE);
                holder.viewRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own getDateType decides which holder and layout the row uses.
        return mList.get(position).getDateType();
    }


    class RecommendViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.view_line_left)
        View viewLeft;
        @BindView(R.id.view_line_right)
        View viewRight;
        /**
         * Looked up with plain findViewById rather than bound fields; rootView receives the tag
         * and click listener, and ivPic receives the image.
         */
        private View rootView;
        private CustomRoundAngleImageView ivPic;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView.findViewById(R.id.id_item);
            ivPic = itemView.findViewById(R.id.iv_bg);
            // The image's parent must supply FrameLayout params; changing the height on the
            // existing params object sets the image height before its first layout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPic.getLayoutParams();
            params.height = getWidth(mContext);
        }

        /**
         * Height in pixels for the category image: half the screen width less 40dp, scaled by
         * 0.867. For a 1080px screen where 40dp is 120px, (1080 - 120) / 2 = 480, and 480 * 0.867
         * = 416.16, which truncates to 416.
         */
        private int getWidth(Context context) {
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int itemWidth = (screenWidth - DimenUtil.dp2px(context, 40)) / 2;
            int width = (int) (itemWidth * 0.867f);
            return width;
        }
    }

    class HouseViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.layout_house_title)
        LinearLayout layoutHouseTitle;

        @BindView(R.id.banner)
        Banner banner;
        /**
         * Banner height-to-width ratio; a 1000px wide banner gets a height of 507px.
         */
        float scale = 0.507f;
        /**
         * Makes the pre-draw sizing run only once per holder, since the listener stays registered.
         */
        boolean isHasWidth;

        public HouseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            banner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The first pre-draw comes after measurement, so the banner's measured width
                    // is known here; returning true lets the draw proceed.
                    if (!isHasWidth) {
                        isHasWidth = true;
                        setBannerSize(banner.getMeasuredWidth());
                    }
                    return true;
                }
            });
        }

        private void setBannerSize(int width) {
            // Replacing the params with a fixed width and height makes the banner lay out again at
            // the new size.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, (int) (scale * width));
            banner.setLayoutParams(param);
        }

        @OnClick(R.id.tv_house_more)
        void houseMore() {
            HouseTypeActivity.startAc(mContext);
        }
    }

}
