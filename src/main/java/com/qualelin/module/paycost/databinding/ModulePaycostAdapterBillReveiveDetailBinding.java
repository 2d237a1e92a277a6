/*
 * Binds one item of the receive-detail bill list, two text views under a LinearLayout root.
 * inflate creates the item and hands the root to bind. bind looks up tvCost1 and then
 * tvSourcesOfCost, and stops at the first one it cannot find. The class and layout names keep the
 * spelling Reveive, and the layout constant must match it exactly.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterBillReveiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCost1;

  @NonNull
  public final TextView tvSourcesOfCost;

  private ModulePaycostAdapterBillReveiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCost1, @NonNull TextView tvSourcesOfCost) {
    this.rootView = rootView;
    this.tvCost1 = tvCost1;
    this.tvSourcesOfCost = tvSourcesOfCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterBillReveiveDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterBillReveiveDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the view is not attached there. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.module_paycost_adapter_bill_reveive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterBillReveiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so the throw after the block reports exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tvCost1;
      TextView tvCost1 = rootView.findViewById(id);
      if (tvCost1 == null) {
        break missingId;
      }

      id = R.id.tvSourcesOfCost;
      TextView tvSourcesOfCost = rootView.findViewById(id);
      if (tvSourcesOfCost == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; both children are known to be
      // non-null by this point.
      return new ModulePaycostAdapterBillReveiveDetailBinding((LinearLayout) rootView, tvCost1,
          tvSourcesOfCost);
    }
    // getResourceName converts the failed ID into a readable resource name that is joined onto the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
