/*
 * Binds the electric bill entry layout, which has an EditText for the entered value, an arrow
 * icon, the included title and seven TextViews. inflate builds the tree, adds it to a parent when
 * asked, and hands it to bind. bind resolves the ten children one by one and returns a binding
 * only when all of them exist; otherwise it throws with the name of the first id it could not
 * find.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityCebElectricBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only input view in this layout; callers read or watch the typed value through this field.
   */
  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBillKey;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextStep;

  private ModulePaycostActivityCebElectricBillBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputValue,
      @NonNull ImageView iconArrow,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvAddress,
      @NonNull TextView tvBillKey,
      @NonNull TextView tvMoney1,
      @NonNull TextView tvMoney2,
      @NonNull TextView tvMoney3,
      @NonNull TextView tvName,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.iconArrow = iconArrow;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvBillKey = tvBillKey;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvName = tvName;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebElectricBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebElectricBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand gives the same tree as letting the
    // inflater attach, while parent is still passed for layout params; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_electric_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebElectricBillBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // Lookups follow the order in which the fields are declared, and id is reassigned before each
    // one, so after a break it holds the id that was missing.
    missingId: {
      id = R.id.etInputValue;
      EditText etInputValue = rootView.findViewById(id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title becomes a nested binding here, and its own children are resolved by
      // LayoutTitleBinding.bind.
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

      id = R.id.tvMoney1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tvMoney2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tvMoney3;
      TextView tvMoney3 = rootView.findViewById(id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // All ten children were found. The root element must be a LinearLayout or this cast throws
      // ClassCastException, which is not turned into the missing-view message.
      return new ModulePaycostActivityCebElectricBillBinding((LinearLayout) rootView, etInputValue, iconArrow, binding_layoutTitle, tvAddress, tvBillKey, tvMoney1, tvMoney2, tvMoney3, tvName, tvNextStep);
    }
    // For example, if tvMoney2 is absent, the lookups stop there and the message ends with the
    // resource name of tvMoney2, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
