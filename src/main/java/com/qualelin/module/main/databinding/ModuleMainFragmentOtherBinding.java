/*
 * View binding for module_main_fragment_other. It keeps only the root ConstraintLayout and exposes
 * no child views, so binding never fails over a missing id.
 */
package com.qualelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.main.R;

public final class ModuleMainFragmentOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleMainFragmentOtherBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainFragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainFragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent; the view is added afterwards only when the flag is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_main_fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainFragmentOtherBinding bind(@NonNull View rootView) {
    // This is the only failure bind can raise, apart from a ClassCastException when the root is
    // not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleMainFragmentOtherBinding((ConstraintLayout) rootView);
  }
}
