/*
 * Binds module_custom_error_view, a FrameLayout holding two text views, into a holder with typed
 * fields. inflate builds the tree, optionally adds it to a parent and passes the root to bind.
 * bind looks up the message view first and the status button second, and creates the holder only
 * when both exist.
 */
package com.qualelin.module.skyeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.skyeye.R;

public final class ModuleCustomErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView statusBtn;

  private ModuleCustomErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull TextView statusBtn) {
    this.rootView = rootView;
    this.message = message;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_custom_error_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCustomErrorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      return new ModuleCustomErrorViewBinding((FrameLayout) rootView, message, statusBtn);
    }
    // This is reached only through break, with id left at the lookup that failed. For example, if
    // message exists but status_btn does not, the exception names the status_btn resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
