/*
 * Binds the confirm info layout. bind walks the eight required children in a fixed order, the
 * title first and then seven TextViews, and stops at the first one not found and throws with its
 * resource name. Otherwise it returns a binding whose fields are all set. inflate only creates the
 * view tree and delegates to bind, so both entry points share that check.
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

public final class ModulePaycostActivityCebConfirmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStartDate;

  private ModulePaycostActivityCebConfirmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvEndDate,
      @NonNull TextView tvMoney,
      @NonNull TextView tvMoney3,
      @NonNull TextView tvName,
      @NonNull TextView tvNum,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvMoney = tvMoney;
    this.tvMoney3 = tvMoney3;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebConfirmInfoBinding bind(@NonNull View rootView) {
    // The binding breaks out of the block with the id of the first view it cannot find.
    int id;
    // Each step sets id before its lookup, so a break always leaves id on the view that failed;
    // when nothing is missing, the block returns and the throw below is never reached.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title gets its own binding as soon as it is found, and that binding handles
      // the title's inner views.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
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

      // All eight lookups passed at this point; the cast assumes the layout's root element is a
      // LinearLayout.
      return new ModulePaycostActivityCebConfirmInfoBinding((LinearLayout) rootView, binding_layoutTitle, tvConfirm, tvEndDate, tvMoney, tvMoney3, tvName, tvNum, tvStartDate);
    }
    // Resource names have the form package:id/entry, so the exception message names the missing
    // view instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
