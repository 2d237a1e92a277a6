/*
 * Binds layout_title_text_back: a ConstraintLayout root that must contain four TextViews, namely
 * tvBack, tvChildTitle, tvMore and tvTitle. bind resolves them once and keeps them in final
 * fields. It either returns a complete binding or throws, naming the first view it could not find.
 * The inflate overloads only create the tree and add it to a parent when asked.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class LayoutTitleTextBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleTextBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvChildTitle, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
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
  public static LayoutTitleTextBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the layout's root attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTextBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so bind receives the root itself; when attachToParent is
    // true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_text_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTextBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which view is reported. For example, if tvBack is missing, the block
    // ends at once with id set to R.id.tvBack, even if the other three are missing too.
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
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

      // The cast to ConstraintLayout is checked only after every child has been found.
      return new LayoutTitleTextBackBinding((ConstraintLayout) rootView, tvBack, tvChildTitle,
          tvMore, tvTitle);
    }
    // The numeric id becomes a readable package:type/name string here, so the exception names the
    // view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
