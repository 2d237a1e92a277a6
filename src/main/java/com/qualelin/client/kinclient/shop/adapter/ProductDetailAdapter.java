/*
 * Renders a product detail page as one RecyclerView list of typed sections: banner, sale or
 * group-buy price bar, title, spec, buyers, comments, seller and HTML description. Each entity's
 * getDateType picks one of the eight type constants. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the entity at the same position and fills the
 * views. Every holder except the description one reports its measured size to the hosting
 * ProductDetailNewActivity once, on its first pre-draw. Holders attach the shared click listener
 * and bind puts entities on views as tags for it to read. Sale countdown timers are kept in
 * countTimerList until cancelTime stops them.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseEntity;
import com.qualelin.client.kinclient.image.ViewLargerImageHelper;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;
import com.qualelin.client.kinclient.shop.productdata.ProductBannerEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductBarPriceEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductBusinessEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentTitleEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductContentEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductPersonEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductTitleEntity;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.DateFormatUtil;
import com.velbelia.tools.utils.DateUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.views.circleimageview.CircularImageView;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ProductDetailAdapter extends RecyclerView.Adapter {


    /**
     * Used for Glide loads and inflation. It is also cast to LifecycleOwner for the banner and to
     * ProductDetailNewActivity in every size report. It must therefore be that activity, or those
     * casts throw ClassCastException.
     */
    Context mContext;

    /**
     * Each entry's getDateType must return one of the type constants. Its runtime class must match
     * the cast for that holder in onBindViewHolder; for example, a type 1 entry must be a
     * ProductBannerEntity. Null until setData is called, which getItemCount treats as an empty
     * list.
     */
    List<BaseEntity> mData;
    /**
     * Read only inside the holder constructors, so a holder created before setListener never gets
     * it. The views it is attached to carry their bound entity as a tag, so one listener can tell
     * them apart by view id and read the tag.
     */
    View.OnClickListener mListener;
    /**
     * Running countdown timers for the price bar. Bind only ever stores under key 0, so the map
     * holds at most one entry, replaced on each bind after the old timer is cancelled.
     */
    SparseArray<CountDownTimer> countTimerList;

    //轮播
    public static final int PRODUCT_DETAIL_BANNER = 1;
    //拼团，拼团状态
    public static final int PRODUCT_DETAIL_GROUP_LOOTING = 2;
    //商品标题
    public static final int PRODUCT_DETAIL_TITLE = 3;
    //规格
    public static final int PRODUCT_DETAIL_SPEC = 4;
    //拼团人，销量
    public static final int PRODUCT_DETAIL_PERSON = 5;
    //评论
    public static final int PRODUCT_DETAIL_COMMENT = 6;
    //商家
    public static final int PRODUCT_DETAIL_BUSINESS = 7;
    //商品详情
    public static final int PRODUCT_DETAIL_CONTENT = 8;


    /**
     * The timer map is created here, so cancelTime can run at any time, even before any data is
     * set.
     */
    public ProductDetailAdapter(Context pContext) {
        mContext = pContext;
        countTimerList=new SparseArray<>();
    }

    public List<BaseEntity> getData() {
        return mData;
    }

    /**
     * Stores the caller's list reference rather than a copy and refreshes every row. Later changes
     * made to the same list show only after another notify call.
     */
    public void setData(List<BaseEntity> pData) {
        mData = pData;
        notifyDataSetChanged();
    }

    public void setListener(View.OnClickListener pListener) {
        mListener = pListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = null;
        // Each branch inflates with a null parent, so the layout root's own params are lost. That
        // is why width MATCH_PARENT and height WRAP_CONTENT are set by hand on every branch.
        if (PRODUCT_DETAIL_BANNER == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_banner, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BannerViewHolder(rootView);
        } else if (PRODUCT_DETAIL_GROUP_LOOTING == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_group_price, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GroupPriceStatusViewHolder(rootView);
        } else if (PRODUCT_DETAIL_TITLE == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_title, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TitleViewHolder(rootView);
        } else if (PRODUCT_DETAIL_SPEC == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_spec, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SpecViewHolder(rootView);
        } else if (PRODUCT_DETAIL_PERSON == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_group_person, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PersonViewHolder(rootView);
        } else if (PRODUCT_DETAIL_COMMENT == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_comment, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CommentViewHolder(rootView);
        } else if (PRODUCT_DETAIL_BUSINESS == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_business, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BusinessViewHolder(rootView);
        } else if (PRODUCT_DETAIL_CONTENT == viewType) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_product_detail_content, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ContentViewHolder(rootView);
        }else
            throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. The entity at the same position is
        // then cast to the class that type implies.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            ProductBannerEntity bannerEntity = (ProductBannerEntity) mData.get(position);
            // A fresh image adapter is built on every bind. Each image is stretched with FIT_XY
            // and loaded through Glide with the application context and a placeholder. The banner
            // is then tied to the lifecycle of mContext.
            bannerViewHolder.banner.setAdapter(new BannerImageAdapter<String>(bannerEntity.getmData()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    ((ImageView) holder.itemView).setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.loadImage(mContext.getApplicationContext(), data, (ImageView) holder.itemView, R.drawable.pic_image_placeholder);
                }
            }).addBannerLifecycleObserver((LifecycleOwner) mContext);
            // Resets the page indicator to the first page; with four images it reads "1/4".
            bannerViewHolder.tvIndicator.setText("1/" + bannerEntity.getmData().size());
            bannerViewHolder.banner.start();
            // Rapid repeat taps are dropped through ResubmitUtil.isRepeatClick. The tapped page
            // index is passed on as the image the large-image viewer opens first.
            bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (ResubmitUtil.isRepeatClick())
                        return;
                    if (bannerEntity.getmData() != null && bannerEntity.getmData().size() > 0) {
                        String imgUrls = null;
                        // Joins all banner URLs into one comma-separated string. A null entry
                        // becomes an empty string so the indexes still line up with pages; for
                        // example, ["a", null, "c"] gives "a,,c".
                        for (int i = 0; i < bannerEntity.getmData().size(); i++) {
                            if (imgUrls == null) {
                                imgUrls = bannerEntity.getmData().get(i) == null ? "" : (String) bannerEntity.getmData().get(i);
                            } else {
                                imgUrls = imgUrls + "," + (bannerEntity.getmData().get(i) == null ? "" : (String) bannerEntity.getmData().get(i));
                            }
                        }
                        ViewLargerImageHelper.viewLargerImage(mContext, imgUrls, position, true);
                    }
                }
            });
            // A new page listener is added on each bind. Only onPageSelected does any work.
            bannerViewHolder.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The page position is 0-based, so adding one gives the shown number: position
                    // 2 of 5 images reads "3/5".
                    bannerViewHolder.tvIndicator.setText(position + 1 + "/" + bannerEntity.getmData().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else if (holder instanceof GroupPriceStatusViewHolder) {
            GroupPriceStatusViewHolder groupPriceStatusViewHolder = (GroupPriceStatusViewHolder) holder;
            ProductBarPriceEntity productBarPriceEntity = (ProductBarPriceEntity) mData.get(position);
            // The price is formatted to two decimals and split at the dot into an integer part and
            // a decimal part shown in separate views. For example, "12.50" shows "12" and ".50"; a
            // result without a dot shows whole, with an empty decimal part. Any exception is only
            // printed, leaving the views' previous text.
            try {
                String preSalePrice = PriceFormatUtil.formatPrice(productBarPriceEntity.getPrice(), 2);
                if (preSalePrice.indexOf(".") != -1) {
                    String[] preSalePriceAy = preSalePrice.split("\\.");
                    groupPriceStatusViewHolder.tvPrice.setText(preSalePriceAy[0]);//价格整数
                    groupPriceStatusViewHolder.tvPriceDecimal.setText("." + preSalePriceAy[1]);//金额小数
                } else {
                    groupPriceStatusViewHolder.tvPrice.setText(preSalePrice);//价格整数
                    groupPriceStatusViewHolder.tvPriceDecimal.setText("");//金额小数
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The unit gets a slash prefix, so "kg" reads "/kg".
            groupPriceStatusViewHolder.tvUnit.setText("/" + productBarPriceEntity.getUnit());
            // The original price shows with a yen sign only when it is non-empty and parses to a
            // non-zero number. "0" or "0.00" clears the text.
            if (productBarPriceEntity.getOriginalPrice() != null && !"".equals(productBarPriceEntity.getOriginalPrice()) && Float.parseFloat(productBarPriceEntity.getOriginalPrice()) != 0) {
                groupPriceStatusViewHolder.tvOriginalPrice.setText("¥" + productBarPriceEntity.getOriginalPrice());
            } else {
                groupPriceStatusViewHolder.tvOriginalPrice.setText("");
            }
            // Type 3 uses the group-buy logo and backgrounds; every other type uses the flash-sale
            // ones. In both, status "1" means not yet started, "2" means running with a countdown,
            // and any other value, null included, means ended.
            if (productBarPriceEntity.getType() == 3) {
                groupPriceStatusViewHolder.ivLogo.setImageResource(R.mipmap.ic_product_goup_logo);
                if ("1".equals(productBarPriceEntity.getGroupStatus())) {
                    // The not-started tip shows the start date as month and day, a line break,
                    // then the start time from DateUtil.getTime. The time view is hidden because
                    // there is nothing to count down yet.
                    groupPriceStatusViewHolder.tvTip.setText(DateUtil.formatDateMM_DD(DateUtil.parseDateYYYY_MM_DD_HH_MM(productBarPriceEntity.getStartTime()).getTime()) + "\n" + DateUtil.getTime(productBarPriceEntity.getStartTime()) + "开团");
                    groupPriceStatusViewHolder.layoutStart.setBackgroundResource(R.mipmap.bg_product_goup_start);
                    groupPriceStatusViewHolder.layoutTime.setVisibility(View.GONE);
                } else if ("2".equals(productBarPriceEntity.getGroupStatus())) {
                    //正在开团中。。。
                    groupPriceStatusViewHolder.tvTip.setText("距拼团结束");
                    groupPriceStatusViewHolder.layoutStart.setBackgroundResource(R.mipmap.bg_product_goup_start);

                    // This value becomes millisInFuture of a CountDownTimer, so it is read as
                    // milliseconds remaining. formatRemainingTime gives colon-separated parts, and
                    // the first three fill the hour, minute and second views.
                    long countDown = productBarPriceEntity.getCountDownTime();
                    if (countDown > 0) {
                        groupPriceStatusViewHolder.tvTimeHh.setText(DateFormatUtil.formatRemainingTime(countDown).split(":")[0]);
                        groupPriceStatusViewHolder.tvTimeMm.setText(DateFormatUtil.formatRemainingTime(countDown).split(":")[1]);
                        groupPriceStatusViewHolder.tvTimeSs.setText(DateFormatUtil.formatRemainingTime(countDown).split(":")[2]);
                        // Both the holder's own timer and the one stored under key 0 are cancelled
                        // before a new one is made. This leaves only one timer writing into these
                        // views when the holder is rebound or recycled.
                        if (groupPriceStatusViewHolder.mCountDownTimer != null) {
                            groupPriceStatusViewHolder.mCountDownTimer.cancel();
                        }
                        if (countTimerList.get(0) != null) {
                            countTimerList.get(0).cancel();
                        }
                        // Ticks every 1000 ms and redraws the three digit views from the time
                        // left. onFinish is empty, so the digits stay at the last tick's value.
                        groupPriceStatusViewHolder.mCountDownTimer = new CountDownTimer(countDown, 1000) {
                            @Override
                            public void onTick(long time) {
                                groupPriceStatusViewHolder. tvTimeHh.setText(DateFormatUtil.formatRemainingTime(time).split(":")[0]);
                                groupPriceStatusViewHolder.tvTimeMm.setText(DateFormatUtil.formatRemainingTime(time).split(":")[1]);
                                groupPriceStatusViewHolder.tvTimeSs.setText(DateFormatUtil.formatRemainingTime(time).split(":")[2]);

                            }
                            @Override
                            public void onFinish() {

                            }
                        };
                        groupPriceStatusViewHolder.mCountDownTimer.start();
                        // Stored under key 0 so that cancelTime can stop it later, replacing any
                        // earlier entry.
                        countTimerList.put(0,groupPriceStatusViewHolder.mCountDownTimer);
                    } else {
                        // With no time left (zero or negative), the digits are set to 00 and no
                        // timer is started.
                        groupPriceStatusViewHolder.tvTimeHh.setText("00");
                        groupPriceStatusViewHolder.tvTimeMm.setText("00");
                        groupPriceStatusViewHolder.tvTimeSs.setText("00");
                    }

                } else {
                    //已结束
                    groupPriceStatusViewHolder.layoutTime.setVisibility(View.GONE);
                    groupPriceStatusViewHolder.layoutStart.setBackgroundResource(R.mipmap.bg_product_goup_end);
                    groupPriceStatusViewHolder.layoutEnd.setVisibility(View.GONE);

                }
            } else {
                // Flash-sale branch; it follows the group-buy branch step for step with its own
                // logo, backgrounds and tip texts.
                groupPriceStatusViewHolder.ivLogo.setImageResource(R.mipmap.ic_product_looting_logo);
                if ("1".equals(productBarPriceEntity.getGroupStatus())) {
                    groupPriceStatusViewHolder.tvTip.setText(DateUtil.formatDateMM_DD(DateUtil.parseDateYYYY_MM_DD_HH_MM(productBarPriceEntity.getStartTime()).getTime()) + "\n" + DateUtil.getTime(productBarPriceEntity.getStartTime()) + "开抢");
                    groupPriceStatusViewHolder.layoutStart.setBackgroundResource(R.mipmap.bg_product_looting_start);
                    groupPriceStatusViewHolder.layoutTime.setVisibility(View.GONE);
                } else if ("2".equals(productBarPriceEntity.getGroupStatus())) {

                    //正在抢购中。。。
                    groupPriceStatusViewHolder.tvTip.setText("距抢购结束");
                    groupPriceStatusViewHolder.layoutStart.setBackgroundResource(R.mipmap.bg_product_looting_start);
                    long countDown = productBarPriceEntity.getCountDownTime();
                    if (countDown > 0) {
                        groupPriceStatusViewHolder.tvTimeHh.setText(DateFormatUtil.formatRemainingTime(countDown).split(":")[0]);
                        groupPriceStatusViewHolder.tvTimeMm.setText(DateFormatUtil.formatRemainingTime(countDown).split(":")[1]);
                        groupPriceStatusViewHolder.tvTimeSs.setText(DateFormatUtil.formatRemainingTime(countDown).split(":")[2]);
                        // The same cancel-then-replace rule as the group-buy branch, so only one
                        // timer feeds these views.
                        if (groupPriceStatusViewHolder.mCountDownTimer != null) {
                            groupPriceStatusViewHolder.mCountDownTimer.cancel();
                        }
                        if (countTimerList.get(0) != null) {
                            countTimerList.get(0).cancel();
                        }
                        // Same one-second timer as the group-buy branch, with an empty onFinish.
                        groupPriceStatusViewHolder.mCountDownTimer = new CountDownTimer(countDown, 1000) {
                            @Override
                            public void onTick(long time) {
                                groupPriceStatusViewHolder.tvTimeHh.setText(DateFormatUtil.formatRemainingTime(time).split(":")[0]);
                                groupPriceStatusViewHolder.tvTimeMm.setText(DateFormatUtil.formatRemainingTime(time).split(":")[1]);
                                groupPriceStatusViewHolder.tvTimeSs.setText(DateFormatUtil.formatRemainingTime(time).split(":")[2]);
                            }
                            @Override
                            public void onFinish() {

                            }
                        };
                        groupPriceStatusViewHolder.mCountDownTimer.start();
                        countTimerList.put(0,groupPriceStatusViewHolder.mCountDownTimer);
                    } else {
                        // Zero or negative time shows 00 in each digit view with no timer running.
                        groupPriceStatusViewHolder.tvTimeHh.setText("00");
                        groupPriceStatusViewHolder.tvTimeMm.setText("00");
                        groupPriceStatusViewHolder.tvTimeSs.setText("00");
                    }

                } else {
                    //已结束
                    groupPriceStatusViewHolder.layoutTime.setVisibility(View.GONE);
                    // Ended state uses the flash-sale ended background and hides the time and end
                    // layouts.
                    groupPriceStatusViewHolder.layoutStart.setBackgroundResource(R.mipmap.bg_product_looting_end);
                    groupPriceStatusViewHolder.layoutEnd.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            ProductTitleEntity productTitleEntity = (ProductTitleEntity) mData.get(position);
            titleViewHolder.tvTitle.setText(productTitleEntity.getTitle());
            // The label view is shown only for a non-empty label and is collapsed otherwise.
            if (!TextUtils.isEmpty(productTitleEntity.getLabel())) {
                titleViewHolder.tvLabel.setText(productTitleEntity.getLabel());
                titleViewHolder.tvLabel.setVisibility(View.VISIBLE);
            } else {
                titleViewHolder.tvLabel.setVisibility(View.GONE);
            }
            // Only types 1 and 2 show the price block, coupons, original price and stock. Any
            // other type hides the price and coupon layouts.
            if (productTitleEntity.getType() == 1 || productTitleEntity.getType() == 2) {
                titleViewHolder.layoutPrice.setVisibility(View.VISIBLE);
                // At most the first two coupons are shown. With exactly one, the second view is
                // hidden; with none, the whole coupon row is gone.
                if (productTitleEntity.getCouponList() != null && productTitleEntity.getCouponList().size() > 0) {
                    titleViewHolder.layoutCoupon.setVisibility(View.VISIBLE);
                    if (productTitleEntity.getCouponList().size() >= 2) {
                        titleViewHolder.tvCouponOne.setVisibility(View.VISIBLE);
                        titleViewHolder.tvCouponTwo.setVisibility(View.VISIBLE);
                        titleViewHolder.tvCouponOne.setText(productTitleEntity.getCouponList().get(0));
                        titleViewHolder.tvCouponTwo.setText(productTitleEntity.getCouponList().get(1));
                    } else if (productTitleEntity.getCouponList().size() == 1) {
                        titleViewHolder.tvCouponOne.setVisibility(View.VISIBLE);
                        titleViewHolder.tvCouponTwo.setVisibility(View.GONE);
                        titleViewHolder.tvCouponOne.setText(productTitleEntity.getCouponList().get(0));
                    }
                } else {
                    titleViewHolder.layoutCoupon.setVisibility(View.GONE);
                }
                // The entity rides on the coupon row as its tag, so the shared click listener can
                // read the coupons.
                titleViewHolder.layoutCoupon.setTag(productTitleEntity);
                try {
                    // Same split as the price bar: "8.00" shows "8" in the large view and ".00" in
                    // the small one.
                    String price = PriceFormatUtil.formatPrice(productTitleEntity.getPrice(), 2);
                    if (price.indexOf(".") != -1) {
                        String[] preSalePriceAy = price.split("\\.");
                        titleViewHolder.tvPrice.setText(preSalePriceAy[0]);//价格整数
                        titleViewHolder.tvPriceDecimal.setText("." + preSalePriceAy[1]);//金额小数
                    } else {
                        titleViewHolder.tvPrice.setText(price);//价格整数
                        titleViewHolder.tvPriceDecimal.setText("");//金额小数
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Set only for a non-empty, non-zero original price; otherwise the view keeps
                    // whatever text it already had. Parse errors are printed and skipped.
                    if (productTitleEntity.getOriginalPrice() != null
                            && !"".equals(productTitleEntity.getOriginalPrice())
                            && Float.parseFloat(productTitleEntity.getOriginalPrice()) != 0) {
                        titleViewHolder.tvOriginalPrice.setText("¥" + productTitleEntity.getOriginalPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A limited product with zero or negative stock shows "no stock". A positive count
                // shows the number, and an unlimited product shows "no upper limit".
                if (productTitleEntity.isLimit()) {
                    if (productTitleEntity.getStockNum() <= 0) {
                        titleViewHolder.tvStockNum.setText("当前库存：暂无库存");
                    } else {
                        titleViewHolder.tvStockNum.setText("当前库存：" + productTitleEntity.getStockNum());
                    }

                } else {
                    titleViewHolder.tvStockNum.setText("当前库存：无上限");
                }

            } else {
                titleViewHolder.layoutPrice.setVisibility(View.GONE);
                titleViewHolder.layoutCoupon.setVisibility(View.GONE);
            }
        } else if (holder instanceof SpecViewHolder) {
            SpecViewHolder specViewHolder = (SpecViewHolder) holder;
            ProductSpecEntity productSpecEntity = (ProductSpecEntity) mData.get(position);
            specViewHolder.tvSpec.setText(productSpecEntity.getName());
            // The spec entity is tagged on the row so the shared click listener knows which
            // product spec was tapped.
            specViewHolder.layoutSpec.setTag(productSpecEntity);
        } else if (holder instanceof PersonViewHolder) {
            PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            ProductPersonEntity productPersonEntity = (ProductPersonEntity) mData.get(position);
            // There are five avatar slots. With three heads, slots 0 to 2 load images with a male
            // head placeholder and slots 3 and 4 are hidden; any heads beyond five are not shown.
            int size = productPersonEntity.getHeadList().size();
            for (int i = 0; i < personViewHolder.ivPics.length; i++) {
                if (i < size) {
                    personViewHolder.ivPics[i].setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(mContext, productPersonEntity.getHeadList().get(i), personViewHolder.ivPics[i], R.drawable.pic_headpic_male);
                } else {
                    personViewHolder.ivPics[i].setVisibility(View.GONE);
                }
            }
            // With no buyers at all, two placeholder heads are shown so the row is not empty.
            if (size == 0) {
                personViewHolder.ivTempHead1.setVisibility(View.VISIBLE);
                personViewHolder.ivTempHead2.setVisibility(View.VISIBLE);
            } else {
                personViewHolder.ivTempHead1.setVisibility(View.GONE);
                personViewHolder.ivTempHead2.setVisibility(View.GONE);

            }
            // Shows the group size needed and the sales count as people.
            personViewHolder.tvGroupBuyNum.setText(productPersonEntity.getGroupbuyNum() + "份成团，可直接参与");
            personViewHolder.tvSales.setText(productPersonEntity.getSales() + "人");

        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            ProductCommentTitleEntity productCommentTitleEntity = (ProductCommentTitleEntity) mData.get(position);
            // A new horizontal comment adapter is made per bind when comments exist. With none,
            // the list is hidden and the count reads 0. The "more" view turns INVISIBLE rather
            // than GONE, so the header keeps its layout space.
            List list = productCommentTitleEntity.getList();
            if (list != null && list.size() > 0) {
                ProductDetailCommentAdapter productDetailCommentAdapter = new ProductDetailCommentAdapter(mContext);
                productDetailCommentAdapter.setData(list);
                commentViewHolder.rvComment.setAdapter(productDetailCommentAdapter);
                commentViewHolder.rvComment.setVisibility(View.VISIBLE);
                commentViewHolder.tvMore.setVisibility(View.VISIBLE);
                commentViewHolder.tvCommentNum.setText("评价(" + productCommentTitleEntity.getCommentTotal() + ")");
            } else {
                commentViewHolder.rvComment.setVisibility(View.GONE);
                commentViewHolder.tvCommentNum.setText("评价(0)");
                commentViewHolder.tvMore.setVisibility(View.INVISIBLE);
            }

            // The whole comment entity is tagged on the "more" view for the click listener in both
            // cases.
            commentViewHolder.tvMore.setTag(mData.get(position));
        } else if (holder instanceof BusinessViewHolder) {
            BusinessViewHolder businessViewHolder = (BusinessViewHolder) holder;
            ProductBusinessEntity productBusinessEntity = (ProductBusinessEntity) mData.get(position);
            // The seller logo loads with an image placeholder, and the entity is tagged on the
            // root row for clicks.
            GlideUtil.loadImage(mContext, productBusinessEntity.getLogoImg(), businessViewHolder.ivHead, R.drawable.pic_image_placeholder);
            businessViewHolder.tvName.setText(productBusinessEntity.getCompanyName());
            businessViewHolder.layoutRoot.setTag(productBusinessEntity);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            ProductContentEntity productContentEntity = (ProductContentEntity) mData.get(position);
            // Non-empty HTML is passed through getNewContent and loaded as text/html in UTF-8 with
            // no base URL, so relative links have nothing to resolve against. Empty content hides
            // the web view and title and shows the empty state instead.
            if (!TextUtils.isEmpty(productContentEntity.getContent())) {
                contentViewHolder.tvTitle.setVisibility(View.VISIBLE);
                contentViewHolder.webView.setVisibility(View.VISIBLE);
                contentViewHolder.mLoadStateView.setVisibility(View.GONE);
                contentViewHolder.webView.loadDataWithBaseURL(null, getNewContent(productContentEntity.getContent()), "text/html", "UTF-8", null);
            } else {
                contentViewHolder.webView.setVisibility(View.GONE);
                contentViewHolder.tvTitle.setVisibility(View.GONE);
                contentViewHolder.mLoadStateView.setVisibility(View.VISIBLE);
                contentViewHolder.mLoadStateView.loadEmpty("暂无详情");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows, so nothing is bound before setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity decides its own row type, which must match a constant handled in
        // onCreateViewHolder.
        return mData.get(position).getDateType();
    }

    /**
     * 给 img 标签设置 width 100%、height auto，解决详情中图片展示不完整或过大
     */
    public static String getNewContent(String htmlText) {
        // Null or empty input returns an empty string without parsing.
        if (TextUtils.isEmpty(htmlText)) {
            return "";
        }
        // Jsoup wraps even a fragment in html, head and body, so the result is a full document
        // string. For example, "<p><img src=x></p>" comes back with width="100%" height="auto" on
        // the img inside a body.
        Document doc = Jsoup.parse(htmlText);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * On its first pre-draw, the listener removes itself so it runs once. It then makes the banner
     * square at its measured width and reports that width as this section's length; returning true
     * lets the frame draw.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_indicator)
        TextView tvIndicator;
        @BindView(R.id.banner)
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            banner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    banner.getViewTreeObserver().removeOnPreDrawListener(this);
                    setBannerSize(banner.getMeasuredWidth());
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_BANNER, banner.getMeasuredWidth());
                    return true;
                }
            });
        }

        /**
         * FrameLayout params are used here, so the banner is expected to sit in a FrameLayout
         * parent. Width and height are equal, giving a square banner.
         */
        private void setBannerSize(int width) {
            //改变Banner布局
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
            banner.setLayoutParams(lp);
        }
    }

    /**
     * Holds the price bar views, the sale logo, tip and countdown digits, plus mCountDownTimer,
     * the timer currently writing into this holder.
     */
    class GroupPriceStatusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_start)
        LinearLayout layoutStart;
        @BindView(R.id.layout_time)
        LinearLayout layoutTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_decimal)
        TextView tvPriceDecimal;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_time_hh)
        TextView tvTimeHh;
        @BindView(R.id.tv_time_mm)
        TextView tvTimeMm;
        @BindView(R.id.tv_time_ss)
        TextView tvTimeSs;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.layout_end)
        LinearLayout layoutEnd;
        /**
         * Replaced on each running-state bind after the old timer is cancelled.
         */
        CountDownTimer mCountDownTimer;

        public GroupPriceStatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces every paint flag with just strike-through and anti-alias, giving
            // the crossed-out original price.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            // Reports the measured height once, on the first pre-draw, keyed by the group looting
            // type.
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_GROUP_LOOTING, itemView.getMeasuredHeight());
                    return true;
                }
            });
        }
    }

    /**
     * The coupon row gets the shared listener at creation. The height is reported once under the
     * title type.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.layout_price)
        LinearLayout layoutPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_decimal)
        TextView tvPriceDecimal;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.layout_coupon)
        LinearLayout layoutCoupon;
        @BindView(R.id.tv_coupon_one)
        TextView tvCouponOne;
        @BindView(R.id.tv_coupon_two)
        TextView tvCouponTwo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_stock_num)
        TextView tvStockNum;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutCoupon.setOnClickListener(mListener);
            // Draws the original price struck through, as in the price bar.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_TITLE, itemView.getMeasuredHeight());
                    return true;
                }
            });
        }
    }

    /**
     * The spec row takes the shared click listener; its height is reported once under the spec
     * type.
     */
    class SpecViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.layout_spec)
        LinearLayout layoutSpec;

        public SpecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutSpec.setOnClickListener(mListener);
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_SPEC, itemView.getMeasuredHeight());
                    return true;
                }
            });
        }
    }

    class PersonViewHolder extends RecyclerView.ViewHolder {

        /**
         * The five avatar views are bound in this order, which sets the slot index used when
         * loading heads.
         */
        @BindViews({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5})
        CircularImageView[] ivPics;
        @BindView(R.id.tv_group_buy_num)
        TextView tvGroupBuyNum;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        @BindView(R.id.iv_temp_head1)
        ImageView ivTempHead1;
        @BindView(R.id.iv_temp_head2)
        ImageView ivTempHead2;

        /**
         * Reports the buyer row's height once under the person type.
         */
        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_PERSON, itemView.getMeasuredHeight());
                    return true;
                }
            });
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rv_comment)
        RecyclerView rvComment;


        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The horizontal layout manager is set once here, while each bind only swaps the
            // adapter.
            rvComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // "More" clicks go to the shared listener, which reads the comment entity from the
            // tag.
            tvMore.setOnClickListener(mListener);
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_COMMENT, itemView.getMeasuredHeight());
                    return true;
                }
            });
        }
    }

    /**
     * The root row carries both the shared listener and the seller entity tag; its height is
     * reported once under the business type.
     */
    class BusinessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircularImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;

        public BusinessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutRoot.setOnClickListener(mListener);
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((ProductDetailNewActivity) mContext).addItemLength(PRODUCT_DETAIL_BUSINESS, itemView.getMeasuredHeight());
                    return true;
                }
            });
        }
    }

    /**
     * Unlike the other holders, this one reports no size to the activity. Its web view settings
     * are applied once at creation.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.load_state_view)
        LoadStateView mLoadStateView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            WebSettings webSettings = webView.getSettings();
            // JavaScript in the loaded HTML runs, and zoom controls are not drawn.
            webSettings.setJavaScriptEnabled(true);  //让webView能够执行javaScript
            webSettings.setDisplayZoomControls(false);
            // setMixedContentMode exists only from API 21. Here it lets the page load http
            // resources alongside https ones.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
    }

    /**
     * Cancels every timer in the map. Entries are left in place, so calling it again cancels the
     * same timers again. Returns at once if the map is null.
     */
    public void cancelTime(){
        if(countTimerList==null){
            return;
        }
        // Logs the number of stored timers, at most one since only key 0 is ever used.
        Log.e("TAG",countTimerList.size()+"--");
        for (int i = 0; i <countTimerList.size() ; i++) {
            // Walks by index, reads the key at that index, then fetches the timer for that key.
            CountDownTimer timer=countTimerList.get(countTimerList.keyAt(i));
            if(timer!=null){
                timer.cancel();
            }
        }

    }
}
