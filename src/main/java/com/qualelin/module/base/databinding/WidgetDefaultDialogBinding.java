/*
 * Binds widget_default_dialog: a LinearLayout root that must contain an ImageView ivDivider and
 * TextViews tvContent, tvNegative, tvPositive and tvTitle. bind resolves all five once, in that
 * fixed order, and the fields then stay fixed for the binding's lifetime. The two inflate
 * overloads create the view tree and always end in bind. A returned binding therefore never holds
 * a null view.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class WidgetDefaultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private WidgetDefaultDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivider,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves layout attributes on the root
    // element without a parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached, so the root
    // itself is returned. It is then added only when attachToParent is true, which fails in
    // addView if parent is null.
    View root = inflater.inflate(R.layout.widget_default_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefaultDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the reported view. If ivDivider and tvContent are found but
    // tvNegative is absent, id stays R.id.tvNegative, the message names it, and tvPositive and
    // tvTitle are never searched.
    missingId: {
      id = R.id.ivDivider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new WidgetDefaultDialogBinding((LinearLayout) rootView, ivDivider, tvContent,
          tvNegative, tvPositive, tvTitle);
    }
    // getResourceName builds the package:type/name text used in the message, and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
