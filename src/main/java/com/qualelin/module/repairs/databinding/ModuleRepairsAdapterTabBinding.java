/*
 * Wraps one tab item with a ConstraintLayout root, exposing the item itself, a line image and a
 * title text. bind takes the root as the item without a lookup, then finds the two children by id
 * and throws a NullPointerException naming the first one absent.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

public final class ModuleRepairsAdapterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, both set from the cast of rootView in bind.
   */
  @NonNull
  public final ConstraintLayout itemTab;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvTitle;

  private ModuleRepairsAdapterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTab, @NonNull ImageView ivLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemTab = itemTab;
    this.ivLine = ivLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsAdapterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsAdapterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned and bound; when attachToParent is true it is also added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.module_repairs_adapter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsAdapterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here, so this step cannot break out; a root of another type fails with
      // ClassCastException instead.
      ConstraintLayout itemTab = (ConstraintLayout) rootView;

      // Only ivLine and tvTitle can break out, in that order, so the reported name is always one
      // of those two.
      id = R.id.ivLine;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleRepairsAdapterTabBinding((ConstraintLayout) rootView, itemTab, ivLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
