/*
 * Binds the choice item layout: a RelativeLayout root with a background image, a LinearLayout
 * holding the number views, a ProgressBar and two text views. Both inflate overloads end in bind.
 * It finds the five views in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException with that view's resource name. The private constructor is reached only
 * from bind, so every instance has all five references set.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;

public final class ModuleEquityItemChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutNumParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvGetBonus;

  @NonNull
  public final TextView tvProgress;

  private ModuleEquityItemChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackground, @NonNull LinearLayout layoutNumParent,
      @NonNull ProgressBar progress, @NonNull TextView tvGetBonus, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutNumParent = layoutNumParent;
    this.progress = progress;
    this.tvGetBonus = tvGetBonus;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without container layout params; use the three-argument form
    // to size it for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root after inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_equity_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityItemChoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in declaration order, so if both progress and tvProgress are missing, the
    // message reports progress, the first failure.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutNumParent;
      LinearLayout layoutNumParent = rootView.findViewById(id);
      if (layoutNumParent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvGetBonus;
      TextView tvGetBonus = rootView.findViewById(id);
      if (tvGetBonus == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new ModuleEquityItemChoiceBinding((RelativeLayout) rootView, imgBackground,
          layoutNumParent, progress, tvGetBonus, tvProgress);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
