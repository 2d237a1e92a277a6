/*
 * Holds typed references to the views of the equity details layout: a LinearLayout root with an
 * image, a bottom bar, an expiry row, a nested title binding, a RecyclerView and five text views.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each required view and fails with
 * the missing view's resource name if any lookup returns null. Fields are final and set once in
 * the private constructor, so a binding always refers to one view tree.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.equity.R;

public final class ModuleEquityDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutExpiredTime;

  /**
   * Wraps the included title layout in its own binding, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerTops;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  private ModuleEquityDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgView, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutExpiredTime, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerTops, @NonNull TextView tvDesc, @NonNull TextView tvNameValue,
      @NonNull TextView tvRules, @NonNull TextView tvSubmit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.layoutBottom = layoutBottom;
    this.layoutExpiredTime = layoutExpiredTime;
    this.layoutTitle = layoutTitle;
    this.recyclerTops = recyclerTops;
    this.tvDesc = tvDesc;
    this.tvNameValue = tvNameValue;
    this.tvRules = tvRules;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  /**
   * Returns the top-level LinearLayout of the bound tree; the other fields were found under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means the parent only supplies layout
    // params during inflation; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.module_equity_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityDetailsActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the return with id still holding the
    // resource id of the view that was not found.
    missingId: {
      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutExpiredTime;
      LinearLayout layoutExpiredTime = rootView.findViewById(id);
      if (layoutExpiredTime == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBinding.bind is never handed a null
      // view.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerTops;
      RecyclerView recyclerTops = rootView.findViewById(id);
      if (recyclerTops == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException.
      return new ModuleEquityDetailsActivityBinding((LinearLayout) rootView, imgView, layoutBottom,
          layoutExpiredTime, binding_layoutTitle, recyclerTops, tvDesc, tvNameValue, tvRules,
          tvSubmit, tvTime);
    }
    // Turns the last tried id into a name of the form package:id/tvRules, so if tvRules is missing
    // the message ends with that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
