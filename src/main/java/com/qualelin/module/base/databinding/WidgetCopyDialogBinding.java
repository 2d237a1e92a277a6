/*
 * Binds widget_copy_dialog: a LinearLayout root that must hold TextViews tvButton1, tvContent and
 * tvTitle. bind looks each one up in that order and stops at the first absence. Any binding it
 * returns therefore has every field set. The inflate overloads build the tree and hand its root to
 * bind.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class WidgetCopyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private WidgetCopyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButton1,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvButton1 = tvButton1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attributes set on the root element of the layout have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching there would make it return the parent.
    // The root is instead added manually when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_copy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCopyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps past the return, with id still holding that view's id. For example, a tree
    // missing only tvTitle gets through two lookups and then reports tvTitle.
    missingId: {
      id = R.id.tvButton1;
      TextView tvButton1 = rootView.findViewById(id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type.
      return new WidgetCopyDialogBinding((LinearLayout) rootView, tvButton1, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
