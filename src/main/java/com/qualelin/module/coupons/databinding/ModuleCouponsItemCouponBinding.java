/*
 * Holds typed references to the views of the module_coupons_item_coupon layout, whose root is a
 * SwipeItemLayout holding an icon, two LinearLayouts, a RelativeLayout and five text views.
 * inflate produces the root and passes it to bind, which checks each child by id and throws on the
 * first one missing. The root is exposed twice, through getRoot() and through the layoutSwipe
 * field, and both are the same object.
 */
package com.qualelin.module.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.coupons.R;

public final class ModuleCouponsItemCouponBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutCouponBg;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutShow;

  @NonNull
  public final SwipeItemLayout layoutSwipe;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and layoutSwipe receive the same object, since bind passes the root for both.
   */
  private ModuleCouponsItemCouponBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout layoutCouponBg,
      @NonNull LinearLayout layoutMore, @NonNull RelativeLayout layoutShow,
      @NonNull SwipeItemLayout layoutSwipe, @NonNull TextView tvDesc, @NonNull TextView tvMore,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutCouponBg = layoutCouponBg;
    this.layoutMore = layoutMore;
    this.layoutShow = layoutShow;
    this.layoutSwipe = layoutSwipe;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCouponsItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCouponsItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the SwipeItemLayout root itself. When
    // attachToParent is true, parent must be non-null and the root is added to it below.
    View root = inflater.inflate(R.layout.module_coupons_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCouponsItemCouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutCouponBg;
      LinearLayout layoutCouponBg = rootView.findViewById(id);
      if (layoutCouponBg == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutShow;
      RelativeLayout layoutShow = rootView.findViewById(id);
      if (layoutShow == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it needs no lookup or null check. A root of the
      // wrong type fails here with ClassCastException rather than through the missing-view path.
      SwipeItemLayout layoutSwipe = (SwipeItemLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine looked-up children exist; layoutSwipe fills both the root and
      // the layoutSwipe argument.
      return new ModuleCouponsItemCouponBinding(layoutSwipe, imgIcon, layoutCouponBg, layoutMore,
          layoutShow, layoutSwipe, tvDesc, tvMore, tvSubtitle, tvTime, tvTitle);
    }
    // Reports the first missing child by resource name. If, say, tvTime is absent, lookups stop
    // there and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
