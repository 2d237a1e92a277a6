/*
 * Wraps the main content layout, whose root NestedScrollView is its only bound view, so the
 * binding exposes no child fields. Both inflate methods end in bind, which checks the root and
 * casts it.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;

public final class ModuleEquityMainContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ModuleEquityMainContentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_equity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityMainContentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name; a root
    // of another type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleEquityMainContentBinding((NestedScrollView) rootView);
  }
}
