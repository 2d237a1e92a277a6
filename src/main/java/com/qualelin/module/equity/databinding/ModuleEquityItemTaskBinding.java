/*
 * Binds the task item layout: a RelativeLayout root with two ImageViews and three TextViews. Both
 * inflate methods produce the view and pass it to bind, which checks the five ids one by one and
 * throws a NullPointerException naming the first missing one. Otherwise it returns a binding whose
 * final fields stay fixed for its life.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;

public final class ModuleEquityItemTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNumber;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToFinish;

  private ModuleEquityItemTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageNumber, @NonNull ImageView imgView, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvToFinish) {
    this.rootView = rootView;
    this.imageNumber = imageNumber;
    this.imgView = imgView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvToFinish = tvToFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attachment, if asked for, is done by
    // addView below with the same parent.
    View root = inflater.inflate(R.layout.module_equity_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityItemTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // With imgView missing but imageNumber present, the block breaks with id set to R.id.imgView,
    // and the message names imgView.
    missingId: {
      id = R.id.imageNumber;
      ImageView imageNumber = rootView.findViewById(id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToFinish;
      TextView tvToFinish = rootView.findViewById(id);
      if (tvToFinish == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // RelativeLayout.
      return new ModuleEquityItemTaskBinding((RelativeLayout) rootView, imageNumber, imgView,
          tvSubtitle, tvTitle, tvToFinish);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
