/*
 * Binds the equity section layout, exposing a title image, three item images, their three labels,
 * two heading labels and a "more" label under a ConstraintLayout root. inflate turns the layout
 * resource into views and passes the root to bind. bind performs ten lookups in a fixed order, and
 * the binding exists only if every lookup succeeds. Fields are final and set only by the private
 * constructor, so a binding's views never change after bind returns.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

/**
 * All ten child fields are public and non-null. Callers read them directly and need no null checks
 * once a binding exists.
 */
public final class ModuleHomeLayoutEquityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivStay;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvFoodParentTitle;

  @NonNull
  public final TextView tvMoreEquity;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvStayParentTitle;

  @NonNull
  public final TextView tvTravelParentTitle;

  private ModuleHomeLayoutEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnglishTitle, @NonNull ImageView ivFood, @NonNull ImageView ivStay,
      @NonNull ImageView ivTravel, @NonNull TextView tvChildTitle,
      @NonNull TextView tvFoodParentTitle, @NonNull TextView tvMoreEquity,
      @NonNull TextView tvParentTitle, @NonNull TextView tvStayParentTitle,
      @NonNull TextView tvTravelParentTitle) {
    this.rootView = rootView;
    this.ivEnglishTitle = ivEnglishTitle;
    this.ivFood = ivFood;
    this.ivStay = ivStay;
    this.ivTravel = ivTravel;
    this.tvChildTitle = tvChildTitle;
    this.tvFoodParentTitle = tvFoodParentTitle;
    this.tvMoreEquity = tvMoreEquity;
    this.tvParentTitle = tvParentTitle;
    this.tvStayParentTitle = tvStayParentTitle;
    this.tvTravelParentTitle = tvTravelParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true, the next line adds it,
    // and it then calls parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_home_layout_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutEquityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookups run in the order the constructor's arguments are listed, and a break skips all
    // later ones. If several views are absent, only the earliest in this sequence is reported. For
    // example, with both ivStay and tvMoreEquity missing, the message names ivStay.
    missingId: {
      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.ivFood;
      ImageView ivFood = rootView.findViewById(id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.ivStay;
      ImageView ivStay = rootView.findViewById(id);
      if (ivStay == null) {
        break missingId;
      }

      id = R.id.ivTravel;
      ImageView ivTravel = rootView.findViewById(id);
      if (ivTravel == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvFoodParentTitle;
      TextView tvFoodParentTitle = rootView.findViewById(id);
      if (tvFoodParentTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreEquity;
      TextView tvMoreEquity = rootView.findViewById(id);
      if (tvMoreEquity == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tvStayParentTitle;
      TextView tvStayParentTitle = rootView.findViewById(id);
      if (tvStayParentTitle == null) {
        break missingId;
      }

      id = R.id.tvTravelParentTitle;
      TextView tvTravelParentTitle = rootView.findViewById(id);
      if (tvTravelParentTitle == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout. A root of another type passes every lookup
      // above and then fails with ClassCastException.
      return new ModuleHomeLayoutEquityBinding((ConstraintLayout) rootView, ivEnglishTitle, ivFood,
          ivStay, ivTravel, tvChildTitle, tvFoodParentTitle, tvMoreEquity, tvParentTitle,
          tvStayParentTitle, tvTravelParentTitle);
    }
    // The NullPointerException carries the resource name from getResourceName, so the message
    // shows the readable name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
