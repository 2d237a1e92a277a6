/*
 * Binds layout_title: a ConstraintLayout root that must hold ImageViews ivBack and ivMore and
 * TextViews tvChildTitle, tvMore and tvTitle. bind searches for all five views once and fails fast
 * on the first one that is absent. As a result, a returned binding always carries every view. Both
 * inflate overloads create the tree, optionally attach it to a parent, and delegate to bind.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class LayoutTitleBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull TextView tvChildTitle, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvChildTitle = tvChildTitle;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no parent to be resolved against, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root matching layout params while still
    // returning the root itself. It is then attached only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order. If ivBack and ivMore are found but tvChildTitle is not, id
    // is left as R.id.tvChildTitle, the message names it, and tvMore and tvTitle are never
    // searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new LayoutTitleBinding((ConstraintLayout) rootView, ivBack, ivMore, tvChildTitle,
          tvMore, tvTitle);
    }
    // Resolves the numeric id to its package:type/name form for the message; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
