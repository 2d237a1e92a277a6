/*
 * Binds the module_paycost_activity_ceb_success layout: a LinearLayout root, an included title and
 * six text views. Both inflate methods end in bind, which checks all seven ids in a fixed order.
 * It builds the object only when every view exists and otherwise throws with the first missing
 * id's resource name.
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

public final class ModulePaycostActivityCebSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProject;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ModulePaycostActivityCebSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvCompanyName,
      @NonNull TextView tvConfirm, @NonNull TextView tvMoney, @NonNull TextView tvNum,
      @NonNull TextView tvOrder, @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs. The
    // parent, when given, still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_success, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id survives the labelled block, so after a break it names the first view in this sequence
    // that was not found.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutTitleBinding.bind never receives null.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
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

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // All seven lookups succeeded. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ModulePaycostActivityCebSuccessBinding((LinearLayout) rootView, binding_layoutTitle,
          tvCompanyName, tvConfirm, tvMoney, tvNum, tvOrder, tvProject);
    }
    // If tvNum were the first missing view, id would be R.id.tvNum and the message would end in
    // its name of the form package:id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
