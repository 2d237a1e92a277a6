/*
 * Binds module_myroom_adapter_appeal_tab, a ConstraintLayout root holding an ImageView and a
 * TextView. bind treats the root itself as itemTab, so only ivLine and tvTitle are looked up and
 * can fail. inflate creates the view and passes the root to bind.
 */
package com.qualelin.module.myroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.myroom.R;

public final class ModuleMyroomAdapterAppealTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemTab;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvTitle;

  private ModuleMyroomAdapterAppealTabBinding(@NonNull ConstraintLayout rootView,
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
  public static ModuleMyroomAdapterAppealTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMyroomAdapterAppealTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_myroom_adapter_appeal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToRoot was false above, so root is this layout's ConstraintLayout, which the casts in
    // bind require.
    return bind(root);
  }

  @NonNull
  public static ModuleMyroomAdapterAppealTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemTab is the root itself, so itemTab and getRoot return the same object; it is not found
      // by ID and has no null check, and a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout itemTab = (ConstraintLayout) rootView;

      // Only ivLine and tvTitle can trigger the missing-ID path; if ivLine is absent, tvTitle is
      // never looked up.
      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time, for the private root field, which holds the same object as
      // itemTab.
      return new ModuleMyroomAdapterAppealTabBinding((ConstraintLayout) rootView, itemTab, ivLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
