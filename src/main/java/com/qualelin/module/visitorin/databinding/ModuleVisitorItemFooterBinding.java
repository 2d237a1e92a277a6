/*
 * Wraps a footer item layout whose root is a LinearLayout and has no child references, so the
 * binding only gives typed access to that root. Both inflate overloads inflate it and go through
 * bind.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.visitorin.R;

public final class ModuleVisitorItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleVisitorItemFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVisitorItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVisitorItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_visitor_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVisitorItemFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unnoticed, and the check turns it
    // into an immediate NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root, and any other type fails with ClassCastException.
    return new ModuleVisitorItemFooterBinding((LinearLayout) rootView);
  }
}
