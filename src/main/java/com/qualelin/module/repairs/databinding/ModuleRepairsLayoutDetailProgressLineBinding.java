/*
 * Wraps the progress line layout by its LinearLayout root alone, since it exposes no children by
 * id. bind only checks for null and casts, which is how the progress entry binding wraps its
 * included line part.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

public final class ModuleRepairsLayoutDetailProgressLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleRepairsLayoutDetailProgressLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsLayoutDetailProgressLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsLayoutDetailProgressLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so bind gets the line root; attachToParent true adds it to parent by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_repairs_layout_detail_progress_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsLayoutDetailProgressLineBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only way bind can fail apart from the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the line layout's root is not a LinearLayout.
    return new ModuleRepairsLayoutDetailProgressLineBinding((LinearLayout) rootView);
  }
}
