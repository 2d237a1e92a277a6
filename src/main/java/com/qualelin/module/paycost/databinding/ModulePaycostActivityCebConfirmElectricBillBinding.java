/*
 * View holder for the electric bill confirmation layout. It keeps the root LinearLayout, the
 * included title as a LayoutTitleBinding and five TextViews, all found once in bind, so callers
 * use the fields instead of findViewById. inflate creates the tree and always passes it through
 * bind, which returns a filled binding or throws naming the first missing id.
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

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityCebConfirmElectricBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBillKey;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ModulePaycostActivityCebConfirmElectricBillBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvAddress,
      @NonNull TextView tvBillKey,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvBillKey = tvBillKey;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebConfirmElectricBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebConfirmElectricBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is added by hand
    // next; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_confirm_electric_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebConfirmElectricBillBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built right after the title view is found and before the remaining lookups; checks on the
      // title's inner views happen in LayoutTitleBinding.bind.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBillKey;
      TextView tvBillKey = rootView.findViewById(id);
      if (tvBillKey == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeed, which is why every public field can be NonNull;
      // the root must be a LinearLayout or this cast throws.
      return new ModulePaycostActivityCebConfirmElectricBillBinding((LinearLayout) rootView, binding_layoutTitle, tvAddress, tvBillKey, tvConfirm, tvMoney, tvName);
    }
    // Uses the last id set before the break, so for a layout without tvMoney the message ends with
    // tvMoney's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
