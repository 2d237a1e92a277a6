/*
 * Binds the bill-list item layout, a ConstraintLayout root with a check image and four text views,
 * to typed fields. inflate creates the view tree and passes the root to bind. bind resolves all
 * five children by id in a fixed order and constructs the binding only when each one is present.
 * The first absent view is named in a NullPointerException.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostMybillsAdapterBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvInvoiceTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ModulePaycostMybillsAdapterBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvCost, @NonNull TextView tvInvoiceTag,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCost = tvCost;
    this.tvInvoiceTag = tvInvoiceTag;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostMybillsAdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostMybillsAdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own ConstraintLayout. The parent only
    // supplies layout parameters until addView attaches the item below.
    View root = inflater.inflate(R.layout.module_paycost_mybills_adapter_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostMybillsAdapterBillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The checks run top to bottom and stop at the first null. For example, if ivCheck is present
    // but tvInvoiceTag and tvType are missing, the message names only tvInvoiceTag.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTag;
      TextView tvInvoiceTag = rootView.findViewById(id);
      if (tvInvoiceTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be the androidx ConstraintLayout. A root declared as
      // any other layout class throws ClassCastException here after all lookups succeeded.
      return new ModulePaycostMybillsAdapterBillBinding((ConstraintLayout) rootView, ivCheck, tvCost,
          tvInvoiceTag, tvTime, tvType);
    }
    // The failed id is turned into its resource name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
