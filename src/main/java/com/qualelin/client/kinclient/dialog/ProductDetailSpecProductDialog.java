/*
 * Lets the user pick one product spec from a tag list, set a purchase quantity and confirm by
 * posting an EventBus event. A factory packs the spec list, selected index, type and optionally
 * event and productId into the fragment arguments, and onCreate reads them back. convertView looks
 * up the views, shows the selected spec and wires every listener. initViewDate is the shared
 * refresh step: for a given spec it sets the image, texts, stock line and visible action buttons,
 * then resets mMinNum, mLimitNum and mBuyNum, which the quantity controls and confirm buttons read
 * afterwards.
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
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.views.CustomRoundAngleImageView;
import com.velbelia.tools.views.ToastUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

public class ProductDetailSpecProductDialog extends BaseNiceDialog {
    /**
     * Specs shown as tags; indexed by item. Each confirm button reads the id of mList.get(item).
     */
    List<ProductSpecEntity> mList;
    FlowTagAdapter mAdapter;
    /**
     * Index of the selected spec in mList. It starts from the arguments and changes on tag clicks.
     */
    int item = 0;
    /**
     * Chooses which event codes the confirm buttons post, and whether tag clicks notify the host
     * activity. It stays 0 when the three-argument factory is used, because onCreate defaults it
     * to 0.
     */
    int event;
    /**
     * Set by initViewDate from the spec's lowest number, floored at 1.
     */
    private int mMinNum = 1;  //最小购买数量
    /**
     * 0 until initViewDate runs; afterwards always between 1 and 99999.
     */
    private int mLimitNum = 0;  //当前限制购买数量
    /**
     * Becomes 0 while the quantity box is empty; the watcher and the plus/minus buttons keep it in
     * step with the box.
     */
    private int mBuyNum = 1;      //购买数量
    /**
     * Empty string when the three-argument factory is used; only add-cart events for event 1 and 2
     * carry it.
     */
    String productId;

    CustomRoundAngleImageView ivHead;
    TextView tvSpec;
    TextView tvStockNum;
    TextView tvPrice;
    TextView tvAddCart;
    TextView tvBuyNow;
    TextView tvToPay;
    EditText etNum;
    LinearLayout layoutNum;
    /**
     * Drives the button layout in initViewDate: 1 shows add-cart and buy-now, 3 and 4 follow the
     * spec's group status, and 4 also hides the quantity row.
     */
    private int type;

    TagFlowLayout tagFlowLayout;

    /**
     * Three-argument factory. It leaves out event and productId, so the dialog posts the event-0
     * codes and calls back into ProductDetailNewActivity on spec changes.
     */
    public static ProductDetailSpecProductDialog getInstance(List<ProductSpecEntity> mList, int item, int type) {
        ProductDetailSpecProductDialog mSpecProductDialog = new ProductDetailSpecProductDialog();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list object is Serializable.
        bundle.putSerializable("specEntityList", (Serializable) mList);
        bundle.putInt("item", item);
        bundle.putInt("type", type);
        mSpecProductDialog.setArguments(bundle);
        return mSpecProductDialog;
    }

    /**
     * Factory for callers that need a different event family (1 or 2) and a product id in the
     * add-cart event.
     */
    public static ProductDetailSpecProductDialog getInstance(List<ProductSpecEntity> mList, int item, int type, int event, String productId) {
        ProductDetailSpecProductDialog mSpecProductDialog = new ProductDetailSpecProductDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("specEntityList", (Serializable) mList);
        bundle.putInt("item", item);
        bundle.putInt("type", type);
        bundle.putInt("event", event);
        bundle.putString("productId", productId);
        mSpecProductDialog.setArguments(bundle);
        return mSpecProductDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast; the list holds whatever the factory stored under "specEntityList".
        mList = (List<ProductSpecEntity>) getArguments().getSerializable("specEntityList");
        event = getArguments().getInt("event", 0);
        item = getArguments().getInt("item", 0);
        // Falls back to type 1, the add-cart/buy-now layout, when the argument is absent.
        type = getArguments().getInt("type", 1);
        productId = getArguments().getString("productId", "");
    }

    @Override
    public int intLayoutId() {
        return R.layout.layout_dialog_product_detail_choice_spec_product;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        ivHead = holder.getView(R.id.iv_pic);
        tvSpec = holder.getView(R.id.tv_spec);
        tvStockNum = (TextView) holder.getView(R.id.tv_stock_num);
        tvPrice = (TextView) holder.getView(R.id.tv_price);
        etNum = holder.getView(R.id.et_num);
        tvAddCart = holder.getView(R.id.tv_add_cart);
        tvBuyNow = holder.getView(R.id.tv_buy_now);
        tvToPay = holder.getView(R.id.tv_to_pay);
        layoutNum = holder.getView(R.id.layout_num);

        // With no specs, only the view lookups happen, since every later step indexes into mList.
        if(null == mList || mList.size() == 0) return;
        // Must run before any quantity listener fires so the purchase bounds are set. item must be
        // a valid index or get throws.
        initViewDate(mList.get(item));
        tagFlowLayout = (TagFlowLayout) holder.getView(R.id.id_flow_layout);
        mAdapter = new FlowTagAdapter(mList, getContext());
        tagFlowLayout.setAdapter(mAdapter);
        // Marks the initially selected spec in the tag layout.
        mAdapter.setSelectedList(new int[]{item});
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking the current tag re-applies the selection so it stays marked, and skips
                // the refresh so the typed quantity is kept.
                if (ProductDetailSpecProductDialog.this.item == position) {
                    mAdapter.setSelectedList(new int[]{ProductDetailSpecProductDialog.this.item});
                    return false;
                }
                // Refreshing for the new spec also resets the quantity to that spec's minimum.
                ProductDetailSpecProductDialog.this.initViewDate(mList.get(position));
                // Only the event-0 family reports spec changes to the host, which must then be a
                // ProductDetailNewActivity or the cast fails.
                if (event == 0)
                    ((ProductDetailNewActivity) getActivity()).checkProductSpec(position);
                // Updated after the refresh so later confirm clicks use the new spec's id.
                ProductDetailSpecProductDialog.this.item = position;
                return false;
            }
        });
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps typed input to the upper bound only. For example, with a limit of 5,
                // typing 8 shows the limit toast and resets the box to 5. Values below mMinNum are
                // accepted here and rejected at confirm time.
                String num = s.toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    int nums = Integer.parseInt(num);
                    if (nums > mLimitNum) {
                        ToastUtil.showToastShort(getContext(), "当前已经是单账号限制购买数量");
                        mBuyNum = mLimitNum;
                        // setText fires this watcher again; on the second pass the value equals
                        // mLimitNum, so it takes the else branch and stops.
                        etNum.setText("" + mBuyNum);
                    } else {
                        mBuyNum = nums;
                    }
                } else mBuyNum = 0;
            }
        });
        holder.setOnClickListener(R.id.tv_num_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box (mBuyNum 0) is first reset to the minimum. Since mBuyNum then
                // equals mMinNum, the same click goes on to show the minimum toast (min 1: empty
                // box becomes 1, then the toast).
                if (mBuyNum == 0) {
                    mBuyNum = mMinNum;
                    etNum.setText("" + mBuyNum);
                }
                // Decrements only while above the minimum. With a minimum of 2, a quantity of 3
                // becomes 2, and the next click shows the toast.
                if (mBuyNum > mMinNum) {
                    mBuyNum--;
                    etNum.setText("" + mBuyNum);
                } else {
                    ToastUtil.showToastShort(getContext(), "当前已经是最小购买数量");
                }
            }
        });
        holder.setOnClickListener(R.id.tv_num_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments only below the limit. With a limit of 3 and a quantity of 3, the
                // click shows the per-account limit toast.
                if (mBuyNum < mLimitNum) {
                    mBuyNum++;
                    etNum.setText("" + mBuyNum);
                } else {
                    ToastUtil.showToastShort(getContext(), "当前已经是单账号限制购买数量");
                }
            }
        });
        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat clicks so one tap posts at most one event.
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                // Validates the box text rather than mBuyNum, so a hand-typed value below the
                // minimum is caught by the next check.
                if (etNum.getText().toString().isEmpty()) {
                    ToastUtil.showToastShort(getContext(), "请选择数量");
                    return;
                }
                if (Integer.parseInt(etNum.getText().toString()) < mMinNum) {
                    ToastUtil.showToastShort(getContext(), "当前最小购买数量为" + mMinNum);
                    return;
                }
                // Dismisses before posting. mBuyNum already holds the watcher-clamped value that
                // goes into the event.
                dialog.dismiss();
                // Event code depends on event: 0 posts 19 without productId, 1 posts 21 and 2
                // posts 22, both with productId. Any other value dismisses without posting.
                if (event == 0)
                    EventBus.getDefault().post(new EventUtil(19, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                else if (event == 1) {
                    EventBus.getDefault().post(new EventUtil(21, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum, productId)));
                } else if (event == 2) {
                    EventBus.getDefault().post(new EventUtil(22, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum, productId)));
                }
            }
        });
        // Same validation as add-cart. It posts 20, 23 or 24 by event family, and none of these
        // events carries productId.
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                if (etNum.getText().toString().isEmpty()) {
                    ToastUtil.showToastShort(getContext(), "请选择数量");
                    return;
                }
                if (Integer.parseInt(etNum.getText().toString()) < mMinNum) {
                    ToastUtil.showToastShort(getContext(), "当前最小购买数量为" + mMinNum);
                    return;
                }
                dialog.dismiss();
                if (event == 0)
                    EventBus.getDefault().post(new EventUtil(20, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                else if (event == 1) {
                    EventBus.getDefault().post(new EventUtil(23, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                } else if (event == 2) {
                    EventBus.getDefault().post(new EventUtil(24, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                }
            }
        });
        //拼团、砍价、秒杀
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                if (etNum.getText().toString().isEmpty()) {
                    ToastUtil.showToastShort(getContext(), "请选择数量");
                    return;
                }
                if (Integer.parseInt(etNum.getText().toString()) < mMinNum) {
                    ToastUtil.showToastShort(getContext(), "当前最小购买数量为" + mMinNum);
                    return;
                }
                dialog.dismiss();
                if (event == 0)
                    EventBus.getDefault().post(new EventUtil(20, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                else if (event == 1) {
                    EventBus.getDefault().post(new EventUtil(23, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                } else if (event == 2) {
                    EventBus.getDefault().post(new EventUtil(24, new AddCartEvent(mList.get(item).getId(), "" + mBuyNum)));
                }
            }
        });
    }


    /**
     * Applies one spec to the dialog. It is called on open and on every tag change, so each call
     * sets the button state again for the new spec and then resets the quantity bounds.
     */
    private void initViewDate(ProductSpecEntity productSpecEntity) {
        GlideUtil.loadImage(getContext(), productSpecEntity.getSpecImage(),
                ivHead, R.drawable.pic_image_placeholder);
        tvSpec.setText("已选：" + productSpecEntity.getName());
        // INVISIBLE rather than GONE keeps the row's space, so the layout height does not change
        // between types.
        if (type == 4) {
            layoutNum.setVisibility(View.INVISIBLE);
        } else {
            layoutNum.setVisibility(View.VISIBLE);
        }
        // Types other than 3 and 4 ignore group status. A stock-limited spec with stock 0 or below
        // gets a single disabled "库存不足" (insufficient stock) button; otherwise type 1 shows
        // add-cart and buy-now, and other types show the action button.
        if (type != 3 && type != 4) {
            if (productSpecEntity.isLimit()) {
                if (productSpecEntity.getStockNum() <= 0) {
                    tvStockNum.setText("暂无库存");
                    tvAddCart.setVisibility(View.GONE);
                    tvBuyNow.setVisibility(View.GONE);
                    tvToPay.setVisibility(View.VISIBLE);
                    tvToPay.setEnabled(false);
                    tvToPay.setText("库存不足");
                } else {
                    tvStockNum.setText("库存" + productSpecEntity.getStockNum() + "件");
                    // Type 1 is the only layout with two separate confirm buttons; every other
                    // branch uses tvToPay alone.
                    if (type == 1) {
                        tvAddCart.setVisibility(View.VISIBLE);
                        tvBuyNow.setVisibility(View.VISIBLE);
                        tvToPay.setVisibility(View.GONE);
                    } else {
                        tvAddCart.setVisibility(View.GONE);
                        tvBuyNow.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.VISIBLE);
                        if (type == 3) {
                            tvToPay.setEnabled(true);
                            tvToPay.setText("立即参团");
                        } else {
                            tvToPay.setEnabled(true);
                            tvToPay.setText("立即抢购");
                        }
                    }
                }
            } else {
                // A spec that is not stock-limited shows an unlimited-stock line and always gets
                // enabled buttons.
                tvStockNum.setText("当前库存：无上限");
                if (type == 1) {
                    tvAddCart.setVisibility(View.VISIBLE);
                    tvBuyNow.setVisibility(View.VISIBLE);
                    tvToPay.setVisibility(View.GONE);
                } else {
                    tvAddCart.setVisibility(View.GONE);
                    tvBuyNow.setVisibility(View.GONE);
                    tvToPay.setVisibility(View.VISIBLE);
                    if (type == 3) {
                        tvToPay.setEnabled(true);
                        tvToPay.setText("立即参团");
                    } else {
                        tvToPay.setEnabled(true);
                        tvToPay.setText("立即抢购");
                    }
                }
            }
        } else {
            // Types 3 and 4 switch on the spec's group status string: "1" shows a disabled
            // not-started button, "2" repeats the stock-based logic, "3" shows a disabled action
            // button, "4" disabled sold-out and "5" disabled already-purchased. Any other status
            // leaves the buttons as the previous call set them.
            if ("1".equals(productSpecEntity.getGroupStatus())) {
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(false);
                tvAddCart.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.GONE);
                if (type == 3) {
                    tvToPay.setText("未开团");
                } else {
                    tvToPay.setText("未开抢");
                }
            } else if ("2".equals(productSpecEntity.getGroupStatus())) {
                if (productSpecEntity.isLimit()) {
                    if (productSpecEntity.getStockNum() <= 0) {
                        tvStockNum.setText("暂无库存");
                        tvAddCart.setVisibility(View.GONE);
                        tvBuyNow.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.VISIBLE);
                        tvToPay.setEnabled(false);
                        tvToPay.setText("库存不足");
                    } else {
                        tvStockNum.setText("库存" + productSpecEntity.getStockNum() + "件");
                        if (type == 1) {
                            tvAddCart.setVisibility(View.VISIBLE);
                            tvBuyNow.setVisibility(View.VISIBLE);
                            tvToPay.setVisibility(View.GONE);
                        } else {
                            tvAddCart.setVisibility(View.GONE);
                            tvBuyNow.setVisibility(View.GONE);
                            tvToPay.setVisibility(View.VISIBLE);
                            if (type == 3) {
                                tvToPay.setEnabled(true);
                                tvToPay.setText("立即参团");
                            } else {
                                tvToPay.setEnabled(true);
                                tvToPay.setText("立即抢购");
                            }
                        }
                    }
                } else {
                    tvStockNum.setText("当前库存：无上限");
                    if (type == 1) {
                        tvAddCart.setVisibility(View.VISIBLE);
                        tvBuyNow.setVisibility(View.VISIBLE);
                        tvToPay.setVisibility(View.GONE);
                    } else {
                        tvAddCart.setVisibility(View.GONE);
                        tvBuyNow.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.VISIBLE);
                        if (type == 3) {
                            tvToPay.setEnabled(true);
                            tvToPay.setText("立即参团");
                        } else {
                            tvToPay.setEnabled(true);
                            tvToPay.setText("立即抢购");
                        }
                    }
                }
            } else if ("3".equals(productSpecEntity.getGroupStatus())) {
                tvAddCart.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.GONE);
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(false);
                if (type == 3) {
                    tvToPay.setText("立即参团");
                } else {
                    tvToPay.setText("立即抢购");
                }
            } else if ("4".equals(productSpecEntity.getGroupStatus())) {
                tvAddCart.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.GONE);
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(false);
                tvToPay.setText("已售罄");
            } else if ("5".equals(productSpecEntity.getGroupStatus())) {
                tvAddCart.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.GONE);
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(false);
                tvToPay.setText("已抢购，不可再次下单");
            }
            // Runs for every group status, so the stock line is always set here and branch "2"'s
            // stock text is recomputed to the same value.
            if (productSpecEntity.isLimit()) {
                if (productSpecEntity.getStockNum() <= 0) {
                    tvStockNum.setText("暂无库存");
                } else {
                    tvStockNum.setText("库存" + productSpecEntity.getStockNum() + "件");
                }
            } else {
                tvStockNum.setText("当前库存：无上限");
            }
        }
        // Price is shown as the spec's string unchanged.
        tvPrice.setText(productSpecEntity.getPrice());
        mMinNum = PriceFormatUtil.convertInt(productSpecEntity.getLowestNum());  //最小购买数量
        // A missing or non-positive lowest number still yields a minimum of 1.
        if (mMinNum < 1) mMinNum = 1;
        mLimitNum = productSpecEntity.getLimitNum();  //当前限制购买数量
        // Zero, negative or oversized limits all become 99999; for example a limit of 0 means
        // 99999.
        if (mLimitNum <= 0 || mLimitNum > 99999)
            mLimitNum = 99999;
        // Resets the quantity to the new minimum. The setText fires the watcher, which clamps it
        // if the minimum exceeds the limit: min 10 with limit 5 ends at 5 with the limit toast.
        mBuyNum = mMinNum;
        etNum.setText("" + mBuyNum);
    }
}
