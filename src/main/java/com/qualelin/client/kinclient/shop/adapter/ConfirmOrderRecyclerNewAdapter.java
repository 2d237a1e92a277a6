/*
 * Shows a confirm-order screen as one RecyclerView list of mixed rows: a delivery address, shop
 * headers, product lines, per-shop service blocks, a reservation time row and an order total with
 * an agreement checkbox. Each list element's getDateType value picks the row type.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * element to that type's data class and fills its views. The host supplies click listeners through
 * the setters, and the coupon and postage views carry their data as the view tag. The remark field
 * writes edits back into its TenantInfo, so the list items also hold the user's input.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.html.AgentWebActivity;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.ReservationTimeInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class ConfirmOrderRecyclerNewAdapter extends RecyclerView.Adapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Every element must return one of the TYPE_ constants from getDateType and be the data class
	 * bound for that type, because onBindViewHolder casts without checking.
	 */
	private List<? extends BaseDataInfo> mList;
	/**
	 * The delivery and time listeners are attached once, in the holder constructors, so they must
	 * be set before those rows are first created; setting them later does not reach holders that
	 * already exist.
	 */
	private View.OnClickListener mDeliveryListener;
	private View.OnClickListener mTimeListener;
	private View.OnClickListener mInvoiceListener;
	private View.OnClickListener mCouponListener;
	private View.OnClickListener mPlatformCouponListener;
	private View.OnClickListener mPostageListener;
	private CompoundButton.OnCheckedChangeListener mAgreementListener;
	/**
	 * Read only in the ShopServiceViewHolder constructor, so it must be set before service rows
	 * are created to relabel their price tag.
	 */
	private boolean isReservation = false;

	/**
	 * These values are what getItemViewType returns, and each one selects a layout and holder in
	 * onCreateViewHolder.
	 */
	public static final int TYPE_DELIVERY = 0x01;
	public static final int TYPE_SHOP = 0x02;
	public static final int TYPE_PRODUCT = 0x03;
	public static final int TYPE_SERVICE = 0x04;
	public static final int TYPE_ACTUAL = 0x05;//订单总计
	public static final int TYPE_TIME = 0x06;//预约时间

	public ConfirmOrderRecyclerNewAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * The adapter keeps the given list reference and redraws every row, so remark edits are
	 * written into the caller's own objects.
	 */
	public void setList(List<? extends BaseDataInfo> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void setDeliveryListener(View.OnClickListener deliveryListener) {
		this.mDeliveryListener = deliveryListener;
	}

	public void setInvoiceListener(View.OnClickListener invoiceListener) {
		this.mInvoiceListener = invoiceListener;
	}

	public void setCouponListener(View.OnClickListener listener) {
		this.mCouponListener = listener;
	}

	public void setPostageListener(View.OnClickListener listener) {
		this.mPostageListener = listener;
	}

	public void setIsReservation(boolean isReservation) {
		this.isReservation = isReservation;
	}

	public void setTimeListener(View.OnClickListener timeListener) {
		this.mTimeListener = timeListener;
	}

	public void setPlatformCouponListener(View.OnClickListener platformCouponListener) {
		this.mPlatformCouponListener = platformCouponListener;
	}

	public void setAgreementListener(CompoundButton.OnCheckedChangeListener agreementListener) {
		this.mAgreementListener = agreementListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Views are inflated with no parent, so the layout params from the XML root are dropped;
		// each branch sets full-width, wrap-height params to replace them.
		View view = null;
		if (TYPE_DELIVERY == viewType) {
			view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_delivery, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
					.LayoutParams.WRAP_CONTENT));
			return new DeliveryViewHolder(view);
		} else if (TYPE_SHOP == viewType) {
			view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_shop, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
					.LayoutParams.WRAP_CONTENT));
			return new ShopViewHolder(view);
		} else if (TYPE_PRODUCT == viewType) {
			view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_product, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
					.LayoutParams.WRAP_CONTENT));
			return new ProductViewHolder(view);
		} else if (TYPE_SERVICE == viewType) {
			view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_service, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
					.LayoutParams.WRAP_CONTENT));
			return new ShopServiceViewHolder(view);
		} else if (TYPE_ACTUAL == viewType) {
			view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_actual, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
					.LayoutParams.WRAP_CONTENT));
			return new ActualViewHolder(view);
		} else if (TYPE_TIME == viewType) {
			view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_time, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
					.LayoutParams.WRAP_CONTENT));
			return new TimeViewHolder(view);
		} else {
			// A getDateType value outside the six constants ends here in an exception instead of
			// an empty row.
			throw new RuntimeException("there is no type that matches the type " + viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof DeliveryViewHolder) {
			DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) holder;
			// A null element at this position leaves the row showing whatever the recycled holder
			// last held.
			ShippingAddressInfo addressInfo = (ShippingAddressInfo) mList.get(position);
			if (null != addressInfo) {
				// An empty contact name counts as having no address: the placeholder is shown and
				// the address block is hidden.
				if (TextUtils.isEmpty(addressInfo.getContactName())) {
					VisibleUtil.visible(deliveryViewHolder.tv_empty);
					VisibleUtil.gone(deliveryViewHolder.v_delivery);
				} else {
					VisibleUtil.gone(deliveryViewHolder.tv_empty);
					VisibleUtil.visible(deliveryViewHolder.v_delivery);
					deliveryViewHolder.tv_name.setText(addressInfo.getContactName());
					deliveryViewHolder.tv_phone.setText(addressInfo.getContactTel());
					// The parts are joined with no separator. For example, province "A", city "B",
					// district "C" and addr "D" give "ABCD".
					deliveryViewHolder.tv_addr.setText(addressInfo.getProcName() + addressInfo.getCityName() +
							addressInfo.getDistrictName() + addressInfo.getAddr());
				}
			}
		} else if (holder instanceof ShopViewHolder) {
			ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
			ConfirmOrderNewInfo.TenantName tenantName = (ConfirmOrderNewInfo.TenantName) mList.get(position);
			if (null != tenantName) {
				shopViewHolder.tv_shop_name.setText(tenantName.getName());
			}
		} else if (holder instanceof ProductViewHolder) {
			ProductViewHolder productViewHolder = (ProductViewHolder) holder;
			ConfirmOrderNewInfo.Product product = (ConfirmOrderNewInfo.Product) mList.get(position);
			if (null != product) {
				GlideUtil.loadImage(mContext, product.getSpecImage(), productViewHolder.iv_pic, R.drawable
						.pic_image_placeholder);
				// The product and spec names are joined with a dash. For example, "Tea" and "500g"
				// give "Tea-500g".
				String productName = product.getProductName() + "-" + product.getSpecName();
				productViewHolder.tv_name.setText(productName);
				// When a unit is present it is appended after a slash. For example, unit "kg"
				// makes the text end in "/kg"; an empty or null unit leaves only the formatted
				// price.
				String price = PriceFormatUtil.formatPrice(product.getPrice() + "", 2);
				if(!TextUtils.isEmpty(product.getUnit())){
					price += "/";
				    price += product.getUnit();
				}
				productViewHolder.tv_price.setText(price);
				productViewHolder.tv_num.setText("x" + product.getQuantity());
			}
		} else if (holder instanceof ShopServiceViewHolder) {
			ShopServiceViewHolder shopTenantViewHolder = (ShopServiceViewHolder) holder;
			final ConfirmOrderNewInfo.TenantInfo info = (ConfirmOrderNewInfo.TenantInfo) mList.get(position);
			if (null != info) {
				shopTenantViewHolder.tv_price.setText("¥" + PriceFormatUtil.formatPrice(info.getProductPrice() + "",
						2));
				// The old watcher must be removed before setText. Otherwise it would fire for the
				// new text and write this item's remark into the TenantInfo that the recycled
				// holder was bound to before.
				if (shopTenantViewHolder.remarkWatcher != null) {
					shopTenantViewHolder.et_remark.removeTextChangedListener(shopTenantViewHolder.remarkWatcher);
				}
				shopTenantViewHolder.et_remark.setText(info.getRemark());
				// The new watcher captures the current info, so later typing updates only this
				// item.
				shopTenantViewHolder.remarkWatcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// The stored remark is trimmed, while the field still shows the untrimmed
						// text.
						info.setRemark(s.toString().trim());
					}
				};
				shopTenantViewHolder.et_remark.addTextChangedListener(shopTenantViewHolder.remarkWatcher);
				// 以下商家暂不支持开票
				VisibleUtil.visible(shopTenantViewHolder.v_invoice);
				shopTenantViewHolder.tv_invoice.setText("");
				shopTenantViewHolder.tv_invoice.setHint("商家不支持开发票");
				VisibleUtil.gone(shopTenantViewHolder.iv_invocie);
				shopTenantViewHolder.v_invoice.setClickable(false);
				// The shop coupon row appears only when a coupon id is present and non-empty and
				// its discount is above zero. Any other case hides the whole row.
				if (info.getOptimalCoupon() != null && info.getOptimalCoupon().getCouponId() != null &&
						!"".equals(info.getOptimalCoupon().getCouponId())) {
					if (info.getOptimalCoupon().getDiscountPrice() > 0) {
						VisibleUtil.visible(shopTenantViewHolder.v_coupon);
						VisibleUtil.visible(shopTenantViewHolder.tv_coupon);
						VisibleUtil.gone(shopTenantViewHolder.tv_coupon_hint);
						shopTenantViewHolder.tv_coupon.setText("-¥" + info.getOptimalCoupon().getDiscountPrice());
						shopTenantViewHolder.v_coupon.setOnClickListener(mCouponListener);
						// The TenantInfo is stored as the tag so the coupon click listener can
						// tell which shop was tapped.
						shopTenantViewHolder.v_coupon.setTag(info);
					} else {
						VisibleUtil.gone(shopTenantViewHolder.v_coupon);
					}
				} else {
					VisibleUtil.gone(shopTenantViewHolder.v_coupon);
				}
				final ConfirmOrderNewInfo.PostageInfo postageInfo = info.getPostageInfo();
				if (null != postageInfo) {
					VisibleUtil.visible(shopTenantViewHolder.v_postage);
					// A postage of zero or less shows the fixed 包邮 label instead of a price.
					if (postageInfo.getPostage() > 0) {
						shopTenantViewHolder.tv_postage.setText("¥" + PriceFormatUtil.formatPrice(postageInfo
								.getPostage() + "", 2));
					} else {
						shopTenantViewHolder.tv_postage.setText("包邮");
					}
					shopTenantViewHolder.iv_postage.setOnClickListener(mPostageListener);
					// The click listener is on the icon, not the row, and the PostageInfo is
					// attached as its tag for the listener to read.
					shopTenantViewHolder.iv_postage.setTag(postageInfo);
				} else {
					VisibleUtil.gone(shopTenantViewHolder.v_postage);
				}
			}
		} else if (holder instanceof ActualViewHolder) {
			ActualViewHolder actualViewHolder = (ActualViewHolder) holder;
			final ConfirmOrderNewInfo info = (ConfirmOrderNewInfo) mList.get(position);
			if (null != info) {
				actualViewHolder.tvTotalPrice.setText("¥" + PriceFormatUtil.formatPrice(info.getTotalPrice() + "", 2));
			}

			// The platform coupon row is shown only when the flag equals the string "1". Inside
			// it, a positive coupon price shows the discount and hides the hint, and zero or less
			// shows the hint.
			if (info.getIsPlatformCoupon() != null && info.getIsPlatformCoupon().equals("1")) {
				actualViewHolder.layoutCoupon.setVisibility(View.VISIBLE);
				if (info.getPlatformCouponPrice() > 0) {
					actualViewHolder.tvCouponHint.setVisibility(View.GONE);
					actualViewHolder.tvCoupon.setVisibility(View.VISIBLE);
					actualViewHolder.tvCoupon.setText("-¥" + PriceFormatUtil.formatPrice(info.getPlatformCouponPrice() + "", 2));
				} else {
					actualViewHolder.tvCouponHint.setVisibility(View.VISIBLE);
					actualViewHolder.tvCoupon.setVisibility(View.GONE);
				}
			} else {
				actualViewHolder.layoutCoupon.setVisibility(View.GONE);
			}
			// The payable amount comes from getActualPrice, kept apart from the total set above.
			actualViewHolder.tv_price.setText("¥" + PriceFormatUtil.formatPrice(info.getActualPrice() + "", 2));
			actualViewHolder.layoutCoupon.setOnClickListener(mPlatformCouponListener);
			// The checkbox listener is reattached on each bind, so a listener set after the first
			// bind takes effect on the next refresh.
			actualViewHolder.cb_agreement.setOnCheckedChangeListener(mAgreementListener);
			actualViewHolder.tv_agreement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the agreement text opens the configured agreement page in the in-app
					// web activity.
					AgentWebActivity.startAc(mContext, ConfigUtil.SERVICE_SHOP_BUG_AGREEMENT_URL);
				}
			});
		} else if (holder instanceof TimeViewHolder) {
			TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
			ReservationTimeInfo info = (ReservationTimeInfo) mList.get(position);
			if (null != info) {
				timeViewHolder.showView(info);
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, which also keeps getItemViewType from being called before
		// setList.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The element's own getDateType decides its row type, so the data objects, not their
		// positions, set the layout.
		return mList.get(position).getDateType();
	}

	class DeliveryViewHolder extends BaseRecyclerViewHolder {
		private View rootView;
		private TextView tv_name;
		private TextView tv_phone;
		private TextView tv_addr;
		private View tv_empty;
		private View v_delivery;

		public DeliveryViewHolder(View itemView) {
			super(itemView);
			rootView = itemView.findViewById(R.id.id_item);
			tv_name = itemView.findViewById(R.id.tv_name);
			tv_phone = itemView.findViewById(R.id.tv_phone);
			tv_addr = itemView.findViewById(R.id.tv_addr);
			tv_empty = itemView.findViewById(R.id.tv_empty);
			v_delivery = itemView.findViewById(R.id.id_delivery);
			// The listener is bound to the id_item child, so taps elsewhere in the row do nothing.
			rootView.setOnClickListener(mDeliveryListener);
		}
	}

	class ShopViewHolder extends BaseRecyclerViewHolder {
		private View rootView;
		private TextView tv_shop_name;

		public ShopViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			tv_shop_name = (TextView) rootView.findViewById(R.id.tv_shop_name);
		}
	}

	class ProductViewHolder extends BaseRecyclerViewHolder {
		private View rootView;
		private ImageView iv_pic;
		private TextView tv_name;
		private TextView tv_price;
		private TextView tv_num;

		public ProductViewHolder(View itemView) {
			super(itemView);
			rootView = itemView.findViewById(R.id.id_item);
			iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
			tv_name = itemView.findViewById(R.id.tv_name);
			tv_price = itemView.findViewById(R.id.tv_price);
			tv_num = itemView.findViewById(R.id.tv_num);
		}
	}

	class ActualViewHolder extends BaseRecyclerViewHolder {
		private View rootView;
		private TextView tv_price;
		private CheckBox cb_agreement;
		private TextView tv_agreement;
		private TextView tvTotalPrice;
		private TextView tvCoupon;
		private TextView tvCouponHint;
		private LinearLayout layoutCoupon;

		public ActualViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			tv_price = itemView.findViewById(R.id.tv_price);
			cb_agreement = itemView.findViewById(R.id.cb_agreement);
			tv_agreement = itemView.findViewById(R.id.tv_agreement);
			tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
			tvCoupon = itemView.findViewById(R.id.tv_coupon);
			tvCouponHint = itemView.findViewById(R.id.tv_coupon_hint);
			layoutCoupon = itemView.findViewById(R.id.id_coupon);
		}
	}

	class ShopServiceViewHolder extends BaseRecyclerViewHolder {
		private View rootView;
		private EditText et_remark;
		private TextView tv_price;
		private View v_invoice;
		private TextView tv_invoice;
		private ImageView iv_invocie;
		private View v_coupon;
		private TextView tv_coupon;
		private TextView tv_coupon_hint;
		private View v_postage;
		private ImageView iv_postage;
		private TextView tv_postage;
		private TextView tv_price_tag;
		private TextWatcher remarkWatcher;

		public ShopServiceViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			et_remark = itemView.findViewById(R.id.et_remark);
			tv_price = itemView.findViewById(R.id.tv_price);
			v_invoice = itemView.findViewById(R.id.id_invoice);
			tv_invoice = itemView.findViewById(R.id.tv_invoice);
			iv_invocie = itemView.findViewById(R.id.iv_invocie);
			v_coupon = itemView.findViewById(R.id.id_coupon);
			tv_coupon = itemView.findViewById(R.id.tv_coupon);
			tv_coupon_hint = itemView.findViewById(R.id.tv_coupon_hint);
			v_postage = itemView.findViewById(R.id.id_postage);
			iv_postage = itemView.findViewById(R.id.iv_postage);
			tv_postage = itemView.findViewById(R.id.tv_postage);
			tv_price_tag = itemView.findViewById(R.id.tv_price_tag);
			// Only the label text changes for reservations; the layout stays the same.
			if (isReservation) {
				tv_price_tag.setText("服务金额");
			}
		}
	}

	class TimeViewHolder extends BaseRecyclerViewHolder {
		private View v_item;
		private TextView tv_time;
		private TextView tv_time_tips;

		public TimeViewHolder(View itemView) {
			super(itemView);
			v_item = itemView.findViewById(R.id.id_time);
			tv_time = itemView.findViewById(R.id.tv_time);
			tv_time_tips = itemView.findViewById(R.id.tv_time_tips);
			v_item.setOnClickListener(mTimeListener);
		}

		public void showView(ReservationTimeInfo item) {
			// The tip starts with the booking range from getDataScopeVal, then adds the morning
			// and afternoon periods. Each period is added only when both its start and end are
			// non-empty.
			StringBuilder time = new StringBuilder(String.format("预约范围为%s个月内，只能预约24小时以后的时间，时间段为：",
					item.getDataScopeVal()));
			String end = "";
			if (!TextUtils.isEmpty(item.getForenoonStartTime()) && !TextUtils.isEmpty(item.getForenoonEndTime())) {
				time.append("上午：");
				String start = item.getForenoonStartTime();
				// Times longer than five characters are cut to the first five. For example,
				// "08:30:00" becomes "08:30", and shorter values are kept as they are.
				time.append((start != null && start.length() > 5) ? start.substring(0, 5) : start);
				time.append("~");
				end = item.getForenoonEndTime();
				time.append((end != null && end.length() > 5) ? end.substring(0, 5) : end);
			}
			if (!TextUtils.isEmpty(item.getAfternoonStartTime()) && !TextUtils.isEmpty(item.getAfternoonEndTime())) {
				// end is non-empty here only if the morning period was added, so the comma goes
				// between the two periods and never leads.
				if (!TextUtils.isEmpty(end)) {
					time.append("，");
				}
				time.append("下午：");
				String start = item.getAfternoonStartTime();
				time.append((start != null && start.length() > 5) ? start.substring(0, 5) : start);
				time.append("~");
				end = item.getAfternoonEndTime();
				time.append((end != null && end.length() > 5) ? end.substring(0, 5) : end);
			}
			// The closing full stop is added only when at least one period was written, so a tip
			// with no periods ends right after the colon.
			if (!TextUtils.isEmpty(end)) {
				time.append("。");
			}
			tv_time_tips.setText(time.toString());
			tv_time.setText(item.getReservationTime());
		}
	}
}
