/*
 * Binds one item of the Ceb water-rate list: an icon and eight text views under a LinearLayout
 * root. inflate creates the item from its layout resource. bind resolves the nine views one by one
 * in a fixed order, imgIcon first and tvTime last. When a lookup returns null it breaks out to a
 * shared throw that reports that view. Because each field is final and filled once by the private
 * constructor, a caller holding an instance can write to any of the nine views without null
 * checks.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterCebWaterRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTime;

  private ModulePaycostAdapterCebWaterRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvBalance, @NonNull TextView tvDesc,
      @NonNull TextView tvEndDate, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvStartDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvBalance = tvBalance;
    this.tvDesc = tvDesc;
    this.tvEndDate = tvEndDate;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterCebWaterRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterCebWaterRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to create layout params. The
    // conditional addView performs the attach, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_paycost_adapter_ceb_water_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterCebWaterRateBinding bind(@NonNull View rootView) {
    // id records the ID of the lookup in progress. If, say, tvEndDate is the first view missing,
    // the break leaves id at R.id.tvEndDate and the throw names it. Views checked later, such as
    // tvMoney, are never looked up in that case.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      // The remaining lookups keep the same pattern: store the ID, search from the root, and break
      // on null.
      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This line runs only once all nine views exist. The cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ModulePaycostAdapterCebWaterRateBinding((LinearLayout) rootView, imgIcon, tvBalance,
          tvDesc, tvEndDate, tvMoney, tvName, tvNum, tvStartDate, tvTime);
    }
    // Converts the failing ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
