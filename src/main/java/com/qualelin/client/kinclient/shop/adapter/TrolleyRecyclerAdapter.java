/*
 * Drives a shopping cart list made of one flat list that holds shop header rows (type 2), product
 * rows (type 0) and a footer row (type 1), chosen by each entry's getDateType. The checkboxes and
 * quantity buttons change the TrolleyInfo or TrolleyInfo.TrolleyProductInfo model object directly.
 * The adapter then tags the clicked view with that object and passes the click to an outside
 * listener, which can recalculate totals or sync with a server. Delete mode swaps a spacer for a
 * delete icon on every header and product row. All listener setters must be called before rows are
 * created, because the delete listeners are attached only in the holder constructors.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.shop.data.TrolleyInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/******************************************************************
 *类描述：购物车
 ******************************************************************/
public class TrolleyRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Type 2 entries must be TrolleyInfo and type 0 entries must be TrolleyProductInfo, since
     * onBindViewHolder casts by holder type.
     */
    private List<? extends BaseDataInfo> mList;
    /**
     * When true, header and product rows show the delete icon in place of the spacer.
     */
    private boolean isDelete = false;

    /**
     * Called after a quantity button changes a product's pick count, with the button tagged by
     * that product.
     */
    private View.OnClickListener mNumChangedListener;
    private View.OnClickListener selectShopListener;
    private View.OnClickListener selectProductListener;
    /**
     * Attached to each header's delete icon at holder creation. The tag on the icon names the
     * shop.
     */
    private View.OnClickListener delShopListener;
    private View.OnClickListener delProductListener;

    public TrolleyRecyclerAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; a null list shows nothing.
     */
    public void setList(List<? extends BaseDataInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Rows built before this call keep the old listener.
     */
    public void setDeleteShopListener(View.OnClickListener listener) {
        delShopListener = listener;
    }

    public void setDeleteProductListener(View.OnClickListener listener) {
        delProductListener = listener;
    }

    public void setNumChangedListener(View.OnClickListener listener) {
        this.mNumChangedListener = listener;
    }

    public void setSelectShopListener(View.OnClickListener listener) {
        this.selectShopListener = listener;
    }

    public void setSelectProductListener(View.OnClickListener listener) {
        this.selectProductListener = listener;
    }

    //是否为删除模式
    public void setDeleteMode(boolean isDelete) {
        // Rebinds every row so each one switches between spacer and delete icon.
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 2 makes a shop header, 0 a product row and 1 the footer; any other type throws
        // below.
        if (2 == type) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_trolley_shop, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new HeadViewHolder(view);

        } else if (0 == type) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_trolley, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new ContentViewHolder(view);

        } else if (1 == type) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_foot, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new FootViewHolder(view);
        }

        throw new RuntimeException("there is no type that matches the type " + type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            final TrolleyInfo info = (TrolleyInfo) mList.get(position);

            if (info != null) {
                viewHolder.tv_shop_name.setText(info.getCompanyName());
                viewHolder.cb_select.setChecked(info.isSelect());
                // A new listener is set on every bind, so the closure always refers to the entry
                // now shown, even in a recycled row.
                viewHolder.cb_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        //设置选中状态
                        info.setSelect(!info.isSelect());
                        if (selectShopListener != null) {
                            // Tagging right before the call tells the listener which shop was
                            // toggled.
                            v.setTag(info);
                            selectShopListener.onClick(v);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // The delete listener, attached once in the constructor, finds the shop through
                // this tag.
                viewHolder.iv_delete.setTag(info);

                if (isDelete) {
                    VisibleUtil.gone(viewHolder.v_del_space);
                    VisibleUtil.visible(viewHolder.iv_delete);
                } else {
                    VisibleUtil.visible(viewHolder.v_del_space);
                    VisibleUtil.gone(viewHolder.iv_delete);
                }
            }
        } else if (holder instanceof ContentViewHolder) {
            final ContentViewHolder viewHolder = (ContentViewHolder) holder;
            final TrolleyInfo.TrolleyProductInfo info = (TrolleyInfo.TrolleyProductInfo) mList.get(position);

            if (info != null) {
                // The first spec image is used if it has a URL; otherwise the first main product
                // image. If neither has one, an empty URL goes to GlideUtil, which is given the
                // placeholder.
                String imgUrl = "";
                //规格图片
                if (info.getSpecImageList() != null && info.getSpecImageList().size() > 0) {
                    ImageInfo imageInfo = info.getSpecImageList().get(0);
                    if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
                        imgUrl = imageInfo.getUrl();
                    }
                }
                //如果上面的规格图片都没取着，取商品主图第一张
                if (TextUtils.isEmpty(imgUrl) && info.getProductImageList() != null && info.getProductImageList().size() > 0) {
                    ImageInfo imageInfo = info.getProductImageList().get(0);
                    if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
                        imgUrl = imageInfo.getUrl();
                    }
                }
                GlideUtil.loadImage(mContext, imgUrl, viewHolder.iv_pic, R.drawable.pic_image_placeholder);
                //产品名字 规格名字
                String productName = info.getProductName() + "-" + info.getSpecName();
                viewHolder.tv_name.setText(productName);

                //标签，"·"分割
                String label = "";
                // Labels are joined with "·", so ["A","B","C"] becomes "A·B·C". A null or empty
                // list leaves the text empty.
                if (info.getLabel() != null && !info.getLabel().isEmpty()) {
                    for (int i = 0; i < info.getLabel().size(); i++) {
                        if (i != 0) {
                            label += "·";
                        }
                        label += info.getLabel().get(i);
                    }
                }
                viewHolder.tv_summary.setText(label);

                //价格(保留两位小数)
                String price = PriceFormatUtil.formatPrice(info.getPrice(), 2);
                //带单位的价格
                if (!TextUtils.isEmpty(info.getUnit())) {
                    price += "/";
                    price += info.getUnit();
                }
                viewHolder.tv_price.setText(price);
                //数量
                viewHolder.et_num.setText(info.getPickNum() + "");
                // Not focusable, so the quantity can change only through the two buttons below,
                // which keeps the model and the text in step.
                viewHolder.et_num.setFocusable(false);
                final EditText etNum = viewHolder.et_num;
                //数量减
                viewHolder.tv_num_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The minimum is raised to at least 1. With a lowest of 0 and a count of
                        // 1, a tap shows the toast. With a lowest of 3 and a count of 5, the count
                        // drops to 4 and the listener is told.
                        int lowest = PriceFormatUtil.convertInt(info.getLowestNum());
                        int currLowest = lowest < 1 ? 1 : lowest;
                        if (info.getPickNum() > currLowest) {
                            info.setPickNum(info.getPickNum() - 1);
                            etNum.setText(info.getPickNum() + "");
                            if (mNumChangedListener != null) {
                                v.setTag(info);
                                mNumChangedListener.onClick(v);
                            }
                        } else {
                            ToastUtil.showToastShort(mContext, "当前已经是最小购买数量");
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                //数量加
                viewHolder.tv_num_add.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        //最多购买9999件
                        if (info.getPickNum() < 9999) {
                            info.setPickNum(info.getPickNum() + 1);
                            etNum.setText(info.getPickNum() + "");
                            if (mNumChangedListener != null) {
                                v.setTag(info);
                                mNumChangedListener.onClick(v);
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Same toggle-then-forward pattern as the shop header, using
                // selectProductListener.
                viewHolder.cb_select.setChecked(info.isSelect());
                viewHolder.cb_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        //设置选中状态
                        info.setSelect(!info.isSelect());
                        if (selectProductListener != null) {
                            v.setTag(info);
                            selectProductListener.onClick(v);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Lets delProductListener find which product to delete.
                viewHolder.iv_delete.setTag(info);

                if (isDelete) {
                    VisibleUtil.gone(viewHolder.v_del_space);
                    VisibleUtil.visible(viewHolder.iv_delete);
                } else {
                    VisibleUtil.visible(viewHolder.v_del_space);
                    VisibleUtil.gone(viewHolder.iv_delete);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the entry itself, so header, product and footer entries must be
        // placed in display order in the one list.
        return mList.get(position).getDateType();
    }

    class HeadViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_shop_name;
        private CheckBox cb_select;
        private View v_del_space;
        private ImageView iv_delete;

        public HeadViewHolder(View itemView) {
            super(itemView);
            cb_select = itemView.findViewById(R.id.cb_select);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            v_del_space = itemView.findViewById(R.id.id_del_space);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            // Attached once at creation, so delShopListener must already be set.
            iv_delete.setOnClickListener(delShopListener);

        }
    }

    class ContentViewHolder extends BaseRecyclerViewHolder {
        private CheckBox cb_select;
        private ImageView iv_pic;
        private TextView tv_name;
        private TextView tv_summary;
        private TextView tv_price;
        private View v_del_space;
        private TextView tv_num_sub;
        private TextView tv_num_add;
        private EditText et_num;
        private ImageView iv_delete;

        public ContentViewHolder(View itemView) {
            super(itemView);
            cb_select = itemView.findViewById(R.id.cb_select);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_summary = itemView.findViewById(R.id.tv_summary);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num_sub = itemView.findViewById(R.id.tv_num_sub);
            tv_num_add = itemView.findViewById(R.id.tv_num_add);
            et_num = itemView.findViewById(R.id.et_num);
            v_del_space = itemView.findViewById(R.id.id_del_space);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            // Attached once at creation, so delProductListener must already be set.
            iv_delete.setOnClickListener(delProductListener);
        }
    }

    class FootViewHolder extends BaseRecyclerViewHolder {
        private View vSpace;

        public FootViewHolder(View itemView) {
            super(itemView);
            // The footer has no per-position data, and onBindViewHolder binds nothing for it; its
            // transparent spacer is made visible once, here.
            vSpace = itemView.findViewById(R.id.id_transparent_space);
            VisibleUtil.visible(vSpace);
        }
    }
}
