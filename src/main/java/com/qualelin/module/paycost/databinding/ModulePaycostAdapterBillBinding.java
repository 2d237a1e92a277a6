/*
 * Holds the views of one bill list item, a tag image and two text views, under a ConstraintLayout
 * root. inflate builds the item from its layout and passes the root to bind, which finds each
 * child by ID in turn. The first one missing ends binding with a NullPointerException that names
 * it. A list adapter can keep the result and set the item's text and image through these fields.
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

public final class ModulePaycostAdapterBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvType;

  private ModulePaycostAdapterBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull TextView tvCost, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvCost = tvCost;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params sized for parent. It
    // is attached only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_paycost_adapter_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is iv_tag while the field is ivTag, so renaming either one in the layout
      // changes this lookup, not the field.
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ModulePaycostAdapterBillBinding((ConstraintLayout) rootView, ivTag, tvCost, tvType);
    }
    // id still holds whichever lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
