/*
 * Binds the layout_divider layout, whose root is itself the ImageView exposed as ivDivider. As a
 * result, getRoot and ivDivider return the same object. No child lookup takes place, so bind only
 * checks for null and casts.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class LayoutDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivDivider;

  private LayoutDividerBinding(@NonNull ImageView rootView, @NonNull ImageView ivDivider) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ImageView itself; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is an ImageView; that one object then fills both
    // constructor arguments.
    ImageView ivDivider = (ImageView) rootView;

    return new LayoutDividerBinding(ivDivider, ivDivider);
  }
}
