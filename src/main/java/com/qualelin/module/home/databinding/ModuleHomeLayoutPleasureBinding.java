/*
 * Gives typed access to the views of the pleasure layout: a ConstraintLayout root holding two
 * images, a list, and three text views. The inflate overloads build the tree from
 * R.layout.module_home_layout_pleasure and delegate to bind. bind resolves each child by id under
 * the given root and builds the binding only if all six are present. Otherwise it throws, naming
 * the resource of the first missing id. Callers read the public final fields and put getRoot into
 * their screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

/**
 * Holds references only; it keeps the views from a single inflate or bind call and never looks
 * them up again.
 */
public final class ModuleHomeLayoutPleasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView lvPleasureList;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMorePleasure;

  @NonNull
  public final TextView tvParentTitle;

  private ModuleHomeLayoutPleasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnglishTitle, @NonNull ImageView ivPlay,
      @NonNull RecyclerView lvPleasureList, @NonNull TextView tvChildTitle,
      @NonNull TextView tvMorePleasure, @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.ivEnglishTitle = ivEnglishTitle;
    this.ivPlay = ivPlay;
    this.lvPleasureList = lvPleasureList;
    this.tvChildTitle = tvChildTitle;
    this.tvMorePleasure = tvMorePleasure;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutPleasureBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches, so the returned root is detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutPleasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding the view happens in the next step, so
    // the root is never attached twice.
    View root = inflater.inflate(R.layout.module_home_layout_pleasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutPleasureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Children are checked in the order ivEnglishTitle, ivPlay, lvPleasureList, tvChildTitle,
    // tvMorePleasure, tvParentTitle; the first null lookup breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lvPleasureList;
      RecyclerView lvPleasureList = rootView.findViewById(id);
      if (lvPleasureList == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvMorePleasure;
      TextView tvMorePleasure = rootView.findViewById(id);
      if (tvMorePleasure == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root view itself to be a
      // ConstraintLayout.
      return new ModuleHomeLayoutPleasureBinding((ConstraintLayout) rootView, ivEnglishTitle,
          ivPlay, lvPleasureList, tvChildTitle, tvMorePleasure, tvParentTitle);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/ivPlay, so the
    // exception says which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
