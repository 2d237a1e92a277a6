/*
 * Binds layout_swipe_btn_delete, whose LinearLayout root is the very view published as llDelete.
 * The same object therefore backs both getRoot and llDelete. bind does no id lookup, only a null
 * check and a cast, and both inflate variants end there.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class LayoutSwipeBtnDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  private LayoutSwipeBtnDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeBtnDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeBtnDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to the parent only on request. This keeps the
    // root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.layout_swipe_btn_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeBtnDeleteBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, because Java casts of null
    // succeed, and would end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException here.
    LinearLayout llDelete = (LinearLayout) rootView;

    return new LayoutSwipeBtnDeleteBinding(llDelete, llDelete);
  }
}
