/*
 * Binds the payment cost layout, exposing a guideline, a title image, a code row, several text
 * labels and the LinearLayout root. inflate inflates the resource and passes the root to bind.
 * bind resolves eight children by id in a fixed order and throws, naming the first one absent.
 * Unlike the other fields, llRoot is not looked up: it is the root view itself, so it always
 * refers to the same object as getRoot.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeLayoutPayCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final LinearLayout llCode;

  /**
   * This holds the same object as rootView. Changes made through llRoot, such as visibility or
   * padding, affect the whole bound layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ModuleHomeLayoutPayCostBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivEnglishTitle, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llRoot, @NonNull TextView tvChildTitle, @NonNull TextView tvCode,
      @NonNull TextView tvCost, @NonNull TextView tvParentTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivEnglishTitle = ivEnglishTitle;
    this.llCode = llCode;
    this.llRoot = llRoot;
    this.tvChildTitle = tvChildTitle;
    this.tvCode = tvCode;
    this.tvCost = tvCost;
    this.tvParentTitle = tvParentTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutPayCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutPayCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root can get the parent's layout params. Attachment happens
    // in the branch below, and that branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_home_layout_pay_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutPayCostBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // A Guideline must be found like any other child. A layout without one fails here, before
      // any of the text views are checked.
      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      // The root is taken directly and needs no lookup, so this step cannot fail and never breaks
      // out of the block. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llRoot receive the same view, cast twice to LinearLayout. Both point to one
      // object, so the binding stores two references to a single view.
      return new ModuleHomeLayoutPayCostBinding((LinearLayout) rootView, guideLine, ivEnglishTitle,
          llCode, llRoot, tvChildTitle, tvCode, tvCost, tvParentTitle, tvTime, tvTitle);
    }
    // For example, if tv_cost alone is missing, the lookups up to tv_code succeed, id is
    // R.id.tv_cost, and tvParentTitle, tv_time and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
