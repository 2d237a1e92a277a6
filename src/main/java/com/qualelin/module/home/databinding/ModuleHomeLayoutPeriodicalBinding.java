/*
 * Gives typed access to the views of the periodical layout, so callers do not have to look each
 * one up by id. Both inflate overloads build the tree from R.layout.module_home_layout_periodical
 * and pass its root to bind. bind finds each required child by id and either returns a filled
 * binding or throws, naming the first id it could not find. A binding holds references only to the
 * views of one inflation, and getRoot returns the top ConstraintLayout that callers add to the
 * screen.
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
 * All fields are set once, in the private constructor, so a binding can only come from inflate or
 * bind.
 */
public final class ModuleHomeLayoutPeriodicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnglishTitle;

  @NonNull
  public final RecyclerView lvPeriodicalList;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMorePeriodical;

  @NonNull
  public final TextView tvParentTitle;

  private ModuleHomeLayoutPeriodicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnglishTitle, @NonNull RecyclerView lvPeriodicalList,
      @NonNull TextView tvChildTitle, @NonNull TextView tvMorePeriodical,
      @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.ivEnglishTitle = ivEnglishTitle;
    this.lvPeriodicalList = lvPeriodicalList;
    this.tvChildTitle = tvChildTitle;
    this.tvMorePeriodical = tvMorePeriodical;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutPeriodicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element have no parent to resolve against, so
    // the caller must supply the layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutPeriodicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout params from it
    // without adding the view; the view is added below only if the caller asks.
    View root = inflater.inflate(R.layout.module_home_layout_periodical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutPeriodicalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first absent view, so every failure reaches the
    // single throw after this labeled block.
    missingId: {
      id = R.id.ivEnglishTitle;
      ImageView ivEnglishTitle = rootView.findViewById(id);
      if (ivEnglishTitle == null) {
        break missingId;
      }

      id = R.id.lvPeriodicalList;
      RecyclerView lvPeriodicalList = rootView.findViewById(id);
      if (lvPeriodicalList == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvMorePeriodical;
      TextView tvMorePeriodical = rootView.findViewById(id);
      if (tvMorePeriodical == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ModuleHomeLayoutPeriodicalBinding((ConstraintLayout) rootView, ivEnglishTitle,
          lvPeriodicalList, tvChildTitle, tvMorePeriodical, tvParentTitle);
    }
    // For example, if lvPeriodicalList is absent, id still equals R.id.lvPeriodicalList and the
    // message ends with a name of the form package:id/lvPeriodicalList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
