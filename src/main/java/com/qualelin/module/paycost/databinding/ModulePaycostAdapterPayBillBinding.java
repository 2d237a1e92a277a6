/*
 * Binds one pay-bill item, a title and a cost text view under a LinearLayout root. inflate creates
 * the item from its layout, and bind finds tvCost and then tvTitle by ID. It throws a
 * NullPointerException naming the first view missing, so a built instance always has both views
 * set.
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

public final class ModulePaycostAdapterPayBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvTitle;

  private ModulePaycostAdapterPayBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCost, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_paycost_adapter_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterPayBillBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the labeled block reports the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The cast needs the layout root to be a LinearLayout.
      return new ModulePaycostAdapterPayBillBinding((LinearLayout) rootView, tvCost, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
