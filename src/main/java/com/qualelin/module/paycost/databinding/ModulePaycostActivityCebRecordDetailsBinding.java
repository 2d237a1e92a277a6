/*
 * Binds the module_paycost_activity_ceb_record_details layout, whose root bind casts to
 * LinearLayout and which holds an included title plus nine text views. Both inflate methods funnel
 * into bind, which looks up each of the ten ids in a fixed order. The object is built only when
 * every id is found; otherwise bind throws with the name of the first missing id. The included
 * title is wrapped in LayoutTitleBinding before construction, so callers reach it through that
 * object rather than as a raw view.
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

public final class ModulePaycostActivityCebRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ModulePaycostActivityCebRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOrder, @NonNull TextView tvProject, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvProject = tvProject;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCebRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent layout params and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCebRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root even when a parent is given. The
    // parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.module_paycost_activity_ceb_record_details, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCebRecordDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // On a break, id holds the failing lookup's id. Lookups run in field order, so only the
    // earliest missing view is named.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound only after the null check, so LayoutTitleBinding.bind never sees null.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // All ten lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ModulePaycostActivityCebRecordDetailsBinding((LinearLayout) rootView,
          binding_layoutTitle, tvAddress, tvMoney, tvName, tvNum, tvOrder, tvProject, tvStatus,
          tvTime, tvType);
    }
    // For an absent tvStatus, id is R.id.tvStatus here, and the message ends in its resource name
    // of the form package:id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
