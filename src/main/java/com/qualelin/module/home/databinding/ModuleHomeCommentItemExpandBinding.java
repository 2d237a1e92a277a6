/*
 * Binds a ConstraintLayout row with an arrow image, a text view and a line view. Both inflate
 * overloads build the tree and call bind, which looks up the three children by ID in order. bind
 * throws a NullPointerException naming the first missing ID, or else builds the binding through
 * the private constructor.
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

public final class ModuleHomeCommentItemExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvCommentItemExpand;

  /**
   * Typed as plain View, so whatever view type carries the v_line ID satisfies the lookup without
   * a narrowing cast.
   */
  @NonNull
  public final View vLine;

  private ModuleHomeCommentItemExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvCommentItemExpand, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvCommentItemExpand = tvCommentItemExpand;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeCommentItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeCommentItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the root is added by addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_home_comment_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeCommentItemExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup below breaks to the error path with id still set to that lookup's ID.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_expand;
      TextView tvCommentItemExpand = rootView.findViewById(id);
      if (tvCommentItemExpand == null) {
        break missingId;
      }

      // No cast is involved here, so this check can fail only if no view with the ID exists.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ModuleHomeCommentItemExpandBinding((ConstraintLayout) rootView, ivRightArrow,
          tvCommentItemExpand, vLine);
    }
    // Converts the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
